/*
 * Shows the H5 Mine tab in the host screen and drives its "RSStarClient" bridge directly, as the
 * page's script would. showMine must run first in each test: it fills page and bridge, which opens
 * and the assertions then use. opens runs one bridge call, opens the screen that call asked for,
 * and checks both the address that screen's WebView loaded and that this WebView carries the
 * common bridge. The login and logout tests check the stored account values and that the Mine page
 * reloads once after the account changes.
 */
package com.solrotra.client.app.home;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.home.mine.AboutActivity;
import com.solrotra.client.app.app.home.mine.EditActivity;
import com.solrotra.client.app.app.home.mine.GetScoreActivity;
import com.solrotra.client.app.app.home.mine.MineH5Fragment;
import com.solrotra.client.app.app.home.mine.ScoreActivity;
import com.solrotra.client.app.app.home.mine.SecurityActivity;
import com.solrotra.client.app.app.home.mine.downloadcenter.DownloadCenterActivity;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.CommonJavaScriptInterface;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.MineJavaScriptInterface;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.framework.account.AccountManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 Mine tab and its bridge "RSStarClient", called as the Mine page does. */
public class MineTest extends HomeTest {

    /**
     * page and bridge stay null until showMine fills them, and every test calls it before touching
     * either.
     */
    private WebView page;
    private MineJavaScriptInterface bridge;

    private void showMine() {
        page = (WebView) showTab(new MineH5Fragment()).getView().findViewById(R.id.wv_mine);
        bridge = (MineJavaScriptInterface) shadowOf(page).getJavascriptInterface("RSStarClient");
    }

    private void opens(Runnable call, Class<? extends Activity> screen, String url) {
        call.run();
        Activity opened = openStarted(screen);
        assertEquals(url, shadowOf((WebView) opened.findViewById(R.id.wv_h5_web_page)).getLastLoadedUrl());
        // Each H5 screen opened from Mine exposes the common bridge rather than the Mine one.
        assertTrue(bridge(opened, R.id.wv_h5_web_page) instanceof CommonJavaScriptInterface);
    }

    @Test
    public void theMinePageOpensItsPages() {
        showMine();
        assertEquals("https://m.portal.example/android/#/mine", shadowOf(page).getLastLoadedUrl());
        // The download center is only checked for being started; it is not opened through opens.
        bridge.startDownloadCenter();
        assertStarted(DownloadCenterActivity.class);
        opens(bridge::startEdit, EditActivity.class, "https://m.vendor.example/android/#/mine/me");
        opens(bridge::startScore, ScoreActivity.class, "https://m.portal.example/android/#/mine/score");
        opens(bridge::startGetScore, GetScoreActivity.class, "https://m.vendor.example/android/#/mine/getScore");
        opens(bridge::startSecurity, SecurityActivity.class, "https://m.portal.example/android/#/mine/security");
        opens(bridge::startAbout, AboutActivity.class, "https://m.vendor.example/android/#/mine/about");
    }

    @Test
    public void logsInThroughTheH5LoginPage() throws Exception {
        showMine();
        bridge.loginRightNow();
        // The from-Mine flag is read from the Intent, and the same Intent then opens the H5 login
        // screen by hand.
        Intent intent = started();
        assertTrue(intent.getBooleanExtra("login_success_from_mine", false));
        LoginH5Activity login = open(LoginH5Activity.class, intent);
        assertEquals("https://m.portal.example/android/#/login",
                shadowOf((WebView) login.findViewById(R.id.wv_h5_web_page)).getLastLoadedUrl());

        String[] account = logIn(login);   // the login page logs in on the server, then tells the app
        // idle runs what the login left queued on the main thread before the stored values are
        // compared.
        idle();
        // account[0] is the access token and account[1] the xh_u_cl value, in the order logIn
        // returns them.
        assertEquals(account[0], AccountManager.getInstance().getString("access_token"));
        assertEquals(account[1], AccountManager.getInstance().getString("xh_u_cl"));
        assertTrue(login.isFinishing());
        assertEquals(1, shadowOf(page).getReloadInvocations());   // the Mine page shows the account
    }

    @Test
    public void logoutAsksThenClearsTheAccount() throws Exception {
        AccountManager.getInstance().put("access_token", "token");
        showMine();
        fromPage(bridge::logout);
        // Cancelling the first confirmation leaves the stored token untouched.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals("token", AccountManager.getInstance().getString("access_token"));

        bridge.logout();
        // Confirming the second one blanks the token, runs the page's logout script through a
        // javascript: URL and reloads the page once.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("", AccountManager.getInstance().getString("access_token"));
        assertEquals("javascript:logout()", shadowOf(page).getLastLoadedUrl());
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }
}
