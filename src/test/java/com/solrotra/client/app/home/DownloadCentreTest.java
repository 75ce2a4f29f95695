/*
 * Checks the download centre, which lists the download tasks saved in the OkDownload store and
 * leaves out games that are already installed. Tests save tasks the way other screens would, and
 * set the active network and the installed packages through Robolectric shadows. They then open
 * the centre and press its buttons. An install is simulated by mapping the downloaded file to a
 * package, installing that package in the shadow package manager and broadcasting
 * ACTION_PACKAGE_ADDED, after which the centre drops the row. The centre field keeps the last
 * opened activity so a test can check its empty view.
 */
package com.solrotra.client.app.home;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.home.mine.downloadcenter.DownloadCenterActivity;
import com.solrotra.client.app.function.download.ClickEventBuilder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class DownloadCentreTest extends HomeTest {

    /**
     * Download address of game n on the test server; the same string is the task's tag, so it is
     * also the key for looking tasks up.
     */
    private String url(int game) {
        return server.url() + "/download/game_" + game + ".apk";
    }

    /** A download another screen has made (a game card, the detail page): a task with the game's info. */
    private void downloadMadeElsewhere(int game, String name) {
        // The URL is also the task tag, and extra1 holds the name, address and package name the
        // row shows; save() only stores the task, and nothing downloads until a start.
        OkDownload.request(url(game), OkGo.<File>get(url(game))).extra1(new ClickEventBuilder().setName(name)
                .setDownloadUrl(url(game)).setPackageName("com.solrotra.game.g" + game)).save();
    }

    /**
     * A bare PackageInfo whose package name matches the one downloadMadeElsewhere gives game n.
     */
    private static PackageInfo game(int game) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.solrotra.game.g" + game;
        return info;
    }

    /** The network the app finds connected (null: none). */
    private static void network(NetworkInfo active) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The shadow makes getActiveNetworkInfo return this value, so null means no connection.
        shadowOf(manager).setActiveNetworkInfo(active);
    }

    private DownloadCenterActivity centre;

    private RecyclerView showCentre() {
        centre = open(DownloadCenterActivity.class);
        return ((EasyRecyclerView) centre.findViewById(R.id.rv_download_center)).getRecyclerView();
    }

    @Test
    public void continuesPausesInstallsAndDeletesTheDownloads() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        downloadMadeElsewhere(7, "三国霸业");
        downloadMadeElsewhere(9, "星海物语");
        downloadMadeElsewhere(10, "已装游戏");
        packages.installPackage(game(10));   // an installed game is not listed
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));   // Wi-Fi
        final RecyclerView list = showCentre();
        // Three tasks were saved but game 10 is installed, so two rows show, in the order they
        // were saved.
        assertEquals(2, rows(list));
        assertEquals("三国霸业", text(row(list, 0), R.id.tv_game_name));

        View first = row(list, 0);
        synchronized (OkDownload.getInstance().getTask(url(7))) {   // the download can't begin before the pause
            // The first click starts game 7's download, and the click on the progress bar pauses
            // it.
            first.findViewById(R.id.btn_game_download).performClick();
            first.findViewById(R.id.pb_game_downloading).performClick();
        }
        await(() -> "已暂停".equals(text(row(list, 0), R.id.tv_game_download_progress)));
        // Resuming lets the download run to the end.
        row(list, 0).findViewById(R.id.btn_game_download).performClick();
        await(() -> "下载完成".equals(text(row(list, 0), R.id.tv_game_download_progress)));
        row(list, 0).findViewById(R.id.btn_game_install).performClick();
        // Installing hands the file to the system through a view intent.
        assertEquals(Intent.ACTION_VIEW, started().getAction());

        row(list, 1).findViewById(R.id.rl_item).performLongClick();   // delete the other one
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Confirming the dialog removes both the row and the stored task for game 9.
        assertEquals(1, rows(list));
        assertFalse(OkDownload.getInstance().hasTask(url(9)));

        // the system installs the game: it leaves the list
        packages.setPackageArchiveInfo(OkDownload.getInstance().getTask(url(7)).progress.filePath, game(7));
        packages.installPackage(game(7));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.solrotra.game.g7")));
        await(() -> rows(list) == 0);
        // With no rows left, the centre shows its empty view.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void installingAGamePassesOverAFailedDownload() {
        downloadMadeElsewhere(7, "三国霸业");
        String lost = server.url() + "/lost/game_9.apk";   // no such file: it fails before its first byte
        OkDownload.request(lost, OkGo.<File>get(lost)).extra1(new ClickEventBuilder().setName("星海物语")).save().start();
        OkDownload.getInstance().getTask(url(7)).start();
        // Both tasks must reach a final state before the centre opens, so the list shows one error
        // row and one finished row.
        await(() -> OkDownload.getInstance().getTask(lost).progress.status == Progress.ERROR
                && OkDownload.getInstance().getTask(url(7)).progress.status == Progress.FINISH);
        final RecyclerView list = showCentre();
        row(list, 1).findViewById(R.id.btn_game_install).performClick();   // 三国霸业, listed after the failed one
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.setPackageArchiveInfo(OkDownload.getInstance().getTask(url(7)).progress.filePath, game(7));
        packages.installPackage(game(7));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.solrotra.game.g7")));
        // Only the failed download's row is left, which shows the install button acted on game 7
        // and not on the row above it.
        await(() -> rows(list) == 1);
        assertEquals("星海物语", text(row(list, 0), R.id.tv_game_name));
    }

    @Test
    public void withoutNetworkItSaysSo() {
        downloadMadeElsewhere(7, "三国霸业");
        network(null);
        RecyclerView list = showCentre();
        row(list, 0).findViewById(R.id.btn_game_download).performClick();
        // With no active network, a download click shows this toast and nothing starts.
        assertEquals("网络连接失败，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
