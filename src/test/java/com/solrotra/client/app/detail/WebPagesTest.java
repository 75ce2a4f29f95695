/*
 * Drives the two web screens in a simulated Android runtime and calls their JavaScript bridges
 * directly, as page script would. Each test opens an activity with its intent extras, reads the
 * WebView's last loaded URL from its shadow, takes the bridge out of the view and checks what each
 * bridge call starts or finishes. A page served from the test server gets a bridge, an outside
 * address gets none, and links away from the server go to the system. The article test runs game
 * details, reserve, enter and download in turn, and checks each one by the screen, dialog or toast
 * it leaves behind.
 */
package com.solrotra.client.app.detail;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.CommonJavaScriptInterface;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.InformationDetailsJavaScriptInterface;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.app.app.widget.dialog.PhoneInputDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The generic web page with the common bridge, and the news article's bridge. */
public class WebPagesTest extends DetailTestBase {

    @Test
    public void theWebPageOpensItsUrlWithTheCommonBridge() {
        String url = server.url() + "/dist/event/summer";
        Activity page = open(H5WebPageActivity.class, new Intent().putExtra("web_url", url));
        // The shadow records the URL passed to the WebView, so this checks that the web_url extra
        // reaches it as given.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_h5_web_page)).getLastLoadedUrl());
        CommonJavaScriptInterface bridge = (CommonJavaScriptInterface) bridge(page, R.id.wv_h5_web_page);
        // Comparing exact classes rules out a subclass, such as the article bridge, being attached
        // here.
        assertEquals(CommonJavaScriptInterface.class, bridge.getClass());
        // With nobody logged in, the bridge gives the page an empty token.
        assertEquals("", bridge.getAccessToken());
        bridge.loginRightNow();
        assertStarted(LoginH5Activity.class);
        bridge.returnBack();
        // returnBack finishes the activity that hosts the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void anotherSiteGetsNoBridgeAndLinksToItLeaveTheApp() {
        Activity site = open(H5WebPageActivity.class, new Intent().putExtra("web_url", "http://www.solrotra.example/xingchen"));
        // An address off the test server loads with no bridge attached.
        assertNull(bridge(site, R.id.wv_h5_web_page));

        WebView page = (WebView) open(H5WebPageActivity.class, new Intent().putExtra("web_url", server.url() + "/dist/event/summer"))
                .findViewById(R.id.wv_h5_web_page);
        // A true result means the WebView does not load the link itself, and the app starts a view
        // intent for it instead.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.solrotra.example/xingchen"));
        assertEquals(Intent.ACTION_VIEW, started().getAction());
    }

    @Test
    public void theNewsArticleOpensReservesDownloadsAndEntersGames() throws Exception {
        Activity article = open(InformationDetailsActivity.class, new Intent().putExtra("information_id", "5"));
        assertTrue(shadowOf((WebView) article.findViewById(R.id.wv_information_details)).getLastLoadedUrl().endsWith("/android/#/news/5"));
        InformationDetailsJavaScriptInterface bridge = (InformationDetailsJavaScriptInterface) bridge(article, R.id.wv_information_details);

        bridge.startGameDetails("1");
        Intent detail = assertStarted(GameDetailActivity.class);
        assertEquals("1", detail.getStringExtra("game_id"));

        bridge.appointGame("4");
        openStarted(GameDetailActivity.class);
        // Reserving goes through the game's detail page, which has to be opened before its
        // phone-number dialog can appear.
        await(() -> ShadowDialog.getLatestDialog() instanceof PhoneInputDialog);

        bridge.enterGame(server.url() + "/h5game/3/index.html");
        assertStarted(H5WebPageActivity.class);

        // The page passes the game info as a JSON string, and the package name in it is game 7's.
        fromPage(() -> bridge.downloadGame(server.url() + "/download/game_7.apk",
                "{\"name\":\"三国霸业\",\"android_package_size\":\"0.19\",\"icon_url\":\"\",\"package_name\":\"com.solrotra.game.g7\"}"));
        confirmNoWifiDownload();
        await(() -> "开始下载".equals(ShadowToast.getTextOfLatestToast()));
        // The downloaded file goes to the installer typed as an Android package archive.
        assertEquals("application/vnd.android.package-archive", awaitStarted().getType());
    }
}
