/*
 * Shows each H5 home tab alone in the plain host screen, checks the address its WebView loaded,
 * then takes the object the page reaches as "RSStarClient" and calls its methods directly, as the
 * page's script would. Each call should ask for a new screen. opened starts that screen and reads
 * back the address its own WebView loaded, so each assertion checks both which screen was asked
 * for and how the bridge built its URL from the arguments. The special topic screen is checked
 * only for opening with its layout.
 */
package com.solrotra.client.app.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.activity.ActivityFragment;
import com.solrotra.client.app.app.home.game.specialtopic.SpecialTopicDetailsActivity;
import com.solrotra.client.app.app.home.gift.AddGameActivity;
import com.solrotra.client.app.app.home.gift.GiftDetailsActivity;
import com.solrotra.client.app.app.home.gift.GiftFragment;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.solrotra.client.app.app.home.information.InformationFragment;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.ActivityJavaScriptInterface;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.GiftJavaScriptInterface;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.InformationJavaScriptInterface;
import com.solrotra.client.app.app.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The H5 versions of the gift, activity and news tabs, their bridges called as the pages do, and the special topic screen. */
public class H5TabsTest extends HomeTest {

    /** The tab's page must be loaded; returns the bridge the page calls. */
    private static Object bridge(Fragment tab, int webView, String url) {
        // getView is non-null only once the fragment's view exists. showTab's synchronous commit
        // and idle provide it before this runs.
        WebView page = (WebView) tab.getView().findViewById(webView);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Returned as Object so each test casts to the bridge type it expects. A tab that
        // registered another type fails the test with a ClassCastException.
        return shadowOf(page).getJavascriptInterface("RSStarClient");
    }

    /** Starts the screen the app asked for (it must be of that class) and returns the page it loads. */
    private String opened(Class<? extends Activity> screen, int webView) {
        return shadowOf((WebView) openStarted(screen).findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void theGiftPageOpensAddGameGiftDetailsAndTheLoginScreen() {
        GiftJavaScriptInterface bridge = (GiftJavaScriptInterface) bridge(showTab(new GiftFragment()), R.id.wv_gift,
                "https://m.client.example/android/#/gift");
        bridge.startAddGame();
        assertEquals("https://m.portal.example/android/#/gift/add", opened(AddGameActivity.class, R.id.wv_add_game));
        // The two arguments become the last two path segments: 11 and "1" give .../gift/11/1.
        bridge.startGiftDetails(11, "1");
        assertEquals("https://m.portal.example/android/#/gift/11/1", opened(GiftDetailsActivity.class, R.id.wv_gift_details));
        bridge.loginRightNow();
        assertStarted(LoginActivity.class);
        // No further start is pending after the login screen was taken, so the login call asked
        // for just that one screen.
        assertNull(started());
    }

    @Test
    public void theActivityPageOpensGamesWebPagesAndNews() {
        ActivityJavaScriptInterface bridge = (ActivityJavaScriptInterface) bridge(showTab(new ActivityFragment()),
                R.id.wv_activity, "https://m.client.example/android/#/activity");
        // The true flag shows up as the appointment game status, and the id is passed through
        // unchanged as the "game_id" extra.
        bridge.startGameDetails("4", true);
        Intent game = assertStarted(GameDetailActivity.class);
        assertEquals("4", game.getStringExtra("game_id"));
        assertEquals("game_status_appointment", game.getStringExtra("game_status"));
        // The address is handed on as given, so the opened page loads exactly the string passed.
        bridge.startWebPage("https://m.client.example/dist/event/summer");
        assertEquals("https://m.client.example/dist/event/summer", opened(H5WebPageActivity.class, R.id.wv_h5_web_page));
        // The news id is appended to the news path on the host the news screen uses: "18" gives
        // .../news/18.
        bridge.startInformationDetails("18");
        assertEquals("https://m.gamestudio.example/android/#/news/18",
                opened(InformationDetailsActivity.class, R.id.wv_information_details));
    }

    @Test
    public void theNewsPageOpensNews() {
        InformationJavaScriptInterface bridge = (InformationJavaScriptInterface) bridge(showTab(new InformationFragment()),
                R.id.wv_information, "https://m.client.example/android/#/news");
        bridge.startInformationDetails("13");
        assertEquals("https://m.gamestudio.example/android/#/news/13",
                opened(InformationDetailsActivity.class, R.id.wv_information_details));
    }

    @Test
    public void theSpecialTopicScreenOpens() {
        SpecialTopicDetailsActivity screen = open(SpecialTopicDetailsActivity.class);
        // isFinishing being false means the screen did not close itself while it was created.
        assertFalse(screen.isFinishing());
        assertEquals(R.layout.activity_special_topic, screen.getLayoutId());
    }
}
