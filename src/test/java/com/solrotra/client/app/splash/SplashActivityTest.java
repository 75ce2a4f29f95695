/*
 * Starts SplashActivity as the launcher does and checks, per server reply, how it reaches the main
 * screen: the countdown running out, the skip, a tap on the image, a dead server, another reply
 * code, missing parts of the reply, and the forced and optional update dialogs with the download
 * that ends in the installer. countDown and updateDialog wait with await because the countdown and
 * the dialog appear only after the reply or image arrives. The server object lets each test change
 * the splash reply before launch.
 */
package com.solrotra.client.app.splash;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.ServerTest;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.app.app.splash.SplashActivity;
import com.solrotra.client.app.app.splash.SplashBean;
import com.solrotra.client.app.app.widget.dialog.VersionUpdateDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The splash as the launcher starts it: its image and countdown, the ways on to the main screen, the update dialogs.
 */
public class SplashActivityTest extends ServerTest {

    private SplashActivity launch() {
        return open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private static TextView countDown(SplashActivity splash) {
        TextView countDown = (TextView) splash.findViewById(R.id.tv_count_down);
        await(() -> countDown.getVisibility() == View.VISIBLE);   // shown once the image has loaded
        return countDown;
    }

    private static Dialog updateDialog() {
        // Polls until the newest dialog is the update dialog; another dialog shown before it does
        // not satisfy the wait.
        await(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheImageAndCountdownThenOpensTheMainScreenWithTheAdvertisement() {
        SplashActivity splash = launch();
        // The countdown has already been running while the image loaded, so any second from 0 to 4
        // is accepted, for example "3s | 跳过".
        assertTrue(countDown(splash).getText().toString().matches("[0-4]s \\| 跳过"));
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable());
        // Nothing is tapped here: the intent awaited is the one the splash starts when the
        // countdown ends.
        Intent main = awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen gets the reply's win entry as a parcelable extra, whose image path ends
        // in /img/win.png.
        SplashBean.DataBean.WinBean advertisement = main.getExtras().getParcelable("advertisement");
        assertTrue(advertisement.getImgUrl().endsWith("/img/win.png"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensTheMainScreenAtOnce() {
        SplashActivity splash = launch();
        // The countdown text is also the skip button.
        countDown(splash).performClick();
        assertStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aTapOnTheImageOpensTheMainScreenAndThenTheGame() {
        SplashActivity splash = launch();
        countDown(splash);
        splash.findViewById(R.id.iv_splash).performClick();
        Intent game = assertStarted(GameDetailActivity.class);   // the last one started: on top of the main screen
        // The game id from the reply is passed as the string "1".
        assertEquals("1", game.getStringExtra("game_id"));
        assertStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutTheServerItStillOpensTheMainScreen() {
        serverDown();
        launch();
        Intent main = awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // With no reply the main screen still opens, with no advertisement extra.
        assertNull(main.getExtras().getParcelable("advertisement"));
    }

    @Test
    public void aReplyWithAnotherCodeStillOpensTheMainScreen() {
        // A reply code of 500 in place of the usual one must not keep the splash up.
        server.setSplashCode(500);
        launch();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void withoutASplashImageItStillOpensTheMainScreenWithTheAdvertisement() {
        // Without flick_info there is no image to show, yet the win entry still reaches the main
        // screen.
        server.leaveOutOfSplash("flick_info");
        launch();
        Intent main = awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNotNull(main.getExtras().getParcelable("advertisement"));
    }

    @Test
    public void withoutVersionInfoSkipOpensTheMainScreen() {
        // With version_info missing, the skip still leads on, with no update dialog in the way.
        server.leaveOutOfSplash("version_info");
        SplashActivity splash = launch();
        countDown(splash).performClick();
        assertStarted(MainActivity.class);
    }

    @Test
    public void aForcedUpdateOnlyDownloadsAndDismissingItEndsTheApp() {
        // Update type 1 is the forced case: the dialog shows the lone force button and hides the
        // ordinary row.
        server.setUpdateType(1);
        SplashActivity splash = launch();
        Dialog update = updateDialog();
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_force_update).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.rl_ordinary_update).getVisibility());
        click(countDown(splash));   // no skipping a forced update
        // The countdown tap is ignored: started() stays null, so no activity has been started.
        assertNull(started());
        update.cancel();
        // Cancelling the forced dialog finishes the splash and starts nothing.
        idle();
        assertTrue(splash.isFinishing());
        assertNull(started());
    }

    @Test
    public void anOptionalUpdateCanBeCancelledToGoOn() {
        // Update type 2 is optional: its cancel button leads on to the main screen.
        server.setUpdateType(2);
        SplashActivity splash = launch();
        click(updateDialog().findViewById(R.id.tv_cancel));
        assertStarted(MainActivity.class);
        assertNull(started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theUpdateDownloadsThroughOkServerAndEndsInTheInstaller() {
        File folder = new File("/storage/emulated/0/download");   // the splash's own download folder (.ci/run makes it)
        server.setUpdateType(1);
        SplashActivity splash = launch();
        updateDialog().findViewById(R.id.tv_force_update).performClick();
        confirmNoWifiDownload();
        // The downloaded file is handed to an ACTION_VIEW intent with the APK MIME type, and the
        // splash finishes.
        Intent installer = awaitStarted();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(splash.isFinishing());
        // The file name carries the version number from the update reply.
        File apk = new File(folder, "solrotra-1.0.5.apk");
        assertTrue(apk.isFile());

        // once the new version is installed, the splash drops its download
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                Uri.parse("package:" + RuntimeEnvironment.getApplication().getPackageName())));
        idle();
        assertFalse(apk.exists());
    }
}
