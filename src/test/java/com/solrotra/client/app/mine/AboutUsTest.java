/*
 * Opens the About Us screen, checks the app name and version text it shows, then taps the user
 * agreement and checks the address loaded by the H5 screen it starts.
 */
package com.solrotra.client.app.mine;

import android.webkit.WebView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.ServerTest;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.mine.aboutus.AboutUsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutUsTest extends ServerTest {

    @Test
    public void aboutUsShowsTheAppAndOpensTheUserAgreement() {
        AboutUsActivity about = open(AboutUsActivity.class);
        assertEquals("Solrotra", text(about, R.id.tv_app_name));
        assertEquals("版本：1.0.4", text(about, R.id.tv_version_name));

        click(about.findViewById(R.id.tv_user_agreement));
        // openStarted takes the screen the tap asked for, which must be an H5WebPageActivity.
        H5WebPageActivity agreement = openStarted(H5WebPageActivity.class);
        assertEquals("https://m.gamestore.example/dist/mine/protocol",
                shadowOf((WebView) agreement.findViewById(R.id.wv_h5_web_page)).getLastLoadedUrl());
    }
}
