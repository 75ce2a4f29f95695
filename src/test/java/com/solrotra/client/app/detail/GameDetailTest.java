/*
 * Tests the header of a game's detail screen and the actions around it: pull to refresh,
 * following, reserving, and the button that moves from download to install to start, or to enter
 * for a web game. Because the screen reloads its GameDetailData after refreshes and logins, the
 * tests wait until getGameDetailBean returns a different object before acting on the new state.
 * Toasts, started intents and the test server's records confirm each step.
 */
package com.solrotra.client.app.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okserver.OkDownload;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.framework.account.AccountManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The game's header, follow, reservation and the download/install/start/enter buttons. */
public class GameDetailTest extends DetailTestBase {

    @Test
    public void opensTheDetailsOfAGameFromItsId() {
        final GameDetailActivity detail = openGame("1");
        assertEquals("星辰传说", text(detail, R.id.tv_game_name));
        assertEquals("0.19 MB", text(detail, R.id.tv_game_apk_size));
        // The time line joins the opening time and the server name.
        assertEquals("2017-07-20 10:00 星海12服", text(detail, R.id.tv_game_time));
        assertTrue(shown(detail, R.id.tv_follow));
        assertEquals(Color.parseColor("#ffffffff"), ((TextView) detail.findViewById(R.id.tv_game_name)).getCurrentTextColor());
        ViewGroup tabs = tabs(detail);
        // Five tabs; the corner marks on tab 1 and tab 4 count 13 comments and 36 posts.
        assertEquals(5, tabs.getChildCount());
        assertEquals("13", text(tabs.getChildAt(1), R.id.tv_corner_mark));
        assertEquals("36", text(tabs.getChildAt(4), R.id.tv_corner_mark));

        PtrFrameLayout pull = (PtrFrameLayout) detail.findViewById(R.id.pfl_pull_to_refresh);
        // The pull handler is private to the layout, so reflection reads it and the test calls it
        // as a pull gesture would; a finished refresh replaces the bean, so comparing references
        // detects the reload.
        PtrHandler pullHandler = ReflectionHelpers.getField(pull, "mPtrHandler");
        assertTrue(pullHandler.checkCanDoRefresh(pull, null, null));
        final GameDetailsBean.GameDetailData shown = detail.getGameDetailBean();
        pullHandler.onRefreshBegin(pull);
        await(() -> detail.getGameDetailBean() != shown);
    }

    @Test
    public void followNeedsALoginThenFollowsAndUnfollows() throws Exception {
        final GameDetailActivity detail = openGame("1");
        // Logged out, following starts the login page instead.
        click(detail.findViewById(R.id.tv_follow));
        assertStarted(LoginH5Activity.class);

        final GameDetailsBean.GameDetailData loggedOut = detail.getGameDetailBean();
        logIn();
        // Logging in reloads the game's data; waiting for the new bean keeps the next click from
        // acting on the logged-out state.
        await(() -> detail.getGameDetailBean() != loggedOut);
        click(detail.findViewById(R.id.tv_follow));
        await(() -> shown(detail, R.id.tv_followed));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // A freshly opened detail screen for the same game reports it as concerned, so the follow
        // reached the server.
        assertEquals("1", openGame("1").getGameDetailBean().getConcerned());

        // The bottom bar's followed button unfollows, bringing back the bottom follow button and
        // hiding the header's followed mark.
        click(detail.findViewById(R.id.tv_bottom_followed));
        await(() -> shown(detail, R.id.tv_bottom_follow) && !shown(detail, R.id.tv_followed));
    }

    @Test
    public void reservesWithAPhoneNumberTheDialogAccepts() {
        // Game 4 is the one offering a reservation.
        final GameDetailActivity detail = openGame("4");
        assertTrue(shown(detail, R.id.ll_game_appointment));
        click(detail.findViewById(R.id.ll_game_appointment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = (EditText) dialog.findViewById(R.id.et_phone);
        // A five-digit number fails the phone check: a toast, and the dialog stays open for
        // another try.
        phone.setText("12345");
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        phone.setText("13912345678");
        click(dialog.findViewById(R.id.tv_confirm));
        await(() -> "已预约".equals(text(detail, R.id.tv_game_appointment)));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The number reaches the server with the subscription and is saved locally under the game
        // id in the appoint_game store.
        assertEquals("13912345678", server.lastSubscription().phone);
        assertEquals("13912345678", new AccountManager(RuntimeEnvironment.getApplication(), "appoint_game").getString("4"));
    }

    @Test
    public void downloadsInstallsStartsAndEntersTheGame() {
        final GameDetailActivity detail = openGame("1");
        // The download asks for confirmation when not on Wi-Fi; once it finishes the install
        // button shows, and clicking it sends an APK view intent to the installer.
        click(detail.findViewById(R.id.ll_game_download));
        confirmNoWifiDownload();
        await(() -> shown(detail, R.id.ll_game_install));
        click(detail.findViewById(R.id.ll_game_install));
        Intent installer = started();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());

        // The package-added broadcast for the game's package moves the button from install to
        // start.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.solrotra.game.g1")));
        await(() -> shown(detail, R.id.ll_game_start));
        assertFalse(shown(detail, R.id.ll_game_install));
        String url = detail.getGameDetailBean().getAndroidDownloadUrl();
        // Destroying the detail screen, the first in screens, must remove its listener from the
        // download task kept under the download URL.
        screens.remove(0).pause().stop().destroy();
        assertFalse(((Map<?, ?>) ReflectionHelpers.getField(OkDownload.getInstance().getTask(url), "listeners")).containsKey(url));

        // Game 3 is a web game: enter starts the web page with its index URL and the H5 game type.
        GameDetailActivity h5Game = openGame("3");
        click(h5Game.findViewById(R.id.ll_game_enter));
        Intent page = assertStarted(H5WebPageActivity.class);
        assertTrue(page.getStringExtra("web_url").endsWith("/h5game/3/index.html"));
        assertEquals("game_type_h5", page.getStringExtra("game_type"));
    }
}
