/*
 * Checks the game tab: one RecyclerView that mixes a banner carousel, game cards, an activities
 * strip and a news strip, loaded one page of games at a time. A full first page gives 19 rows: the
 * banner, games 1 to 5, the activities strip, games 6 to 10, the news strip, games 11 to 15 and a
 * loading row. The tests find cards by these positions. The card test first stores a reservation
 * and installs a package so that each button state shows up, then follows what each click starts.
 * Other tests cover pull-to-refresh, a failed refresh, the list of H5-only games and pausing a
 * card's video on the home key.
 */
package com.solrotra.client.app.home;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.h5.H5GameActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.game.GameFragment;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.solrotra.client.framework.account.AccountManager;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameListTest extends HomeTest {

    /**
     * Shows the tab and waits for the full first page of 19 rows.
     */
    private RecyclerView showList() {
        GameFragment tab = showTab(new GameFragment());
        final RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.rv_main);
        await(() -> rows(list) == 19);
        return list;
    }

    @Test
    public void showsBannersCardsAndStripsAndLoadsPagesUntilAShortOne() {
        RecyclerView list = showList();
        // banner, games 1-5, activities, games 6-10, news, games 11-15, loading row
        assertNotNull(row(list, 0).findViewById(R.id.rpv_game_banner));
        assertEquals("雷霆战机", text(row(list, 2), R.id.tv_game_name));
        assertNotNull(row(list, 6).findViewById(R.id.rv_special_activity));
        assertEquals("空白之书", text(row(list, 7), R.id.tv_game_name));
        assertNotNull(row(list, 12).findViewById(R.id.rv_latest_news));

        // Scrolling far past the end reaches the loading row, which asks for page 2.
        list.scrollBy(0, 100000);
        await(() -> rows(list) == 24);   // page 2 holds the last 5 games: load-more ends with the footer
        // The row count goes from 19 to 24: the loading row is dropped and five games and the end
        // footer are added, so the footer sits at index 23.
        assertEquals("—— 我是有底线的 ——", ((TextView) row(list, 23)).getText().toString());
        // A second scroll to the end must not load anything more, so the count stays at 24.
        list.scrollBy(0, 100000);
        idle();
        assertEquals(24, rows(list));
    }

    @Test
    public void aShortFirstPageShowsAllItsGames() {
        // Twelve games is fewer than the 15 on a full page, so the first page is also the last.
        server.keepGames(12);
        GameFragment tab = showTab(new GameFragment());
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.rv_main);
        await(() -> rows(list) == 16);   // banner, games 1-5, activities, games 6-10, news, games 11-12, footer
        // Row 14 is game 12, the last card before the footer.
        assertEquals("武侠江湖", text(row(list, 14), R.id.tv_game_name));
    }

    @Test
    public void pullToRefreshShowsTheFirstPageAgain() throws Exception {
        RecyclerView list = showList();
        list.scrollBy(0, 100000);
        await(() -> rows(list) == 24);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        pull(refresh);
        // The refresh replaces both pages with the first page again: 19 rows, with game 6 back at
        // row 7.
        await(() -> rows(list) == 19 && !refresh.isRefreshing());
        assertEquals("空白之书", text(row(list, 7), R.id.tv_game_name));
    }

    @Test
    public void aFailedRefreshStopsTheSpinnerAndSaysWhy() throws Exception {
        RecyclerView list = showList();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        serverDown();
        pull(refresh);
        await(() -> !refresh.isRefreshing());
        // Only that a toast appeared is checked, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCardsButtonActsByItsState() {
        // Stores a phone number for game 4 in the store named appoint_game, so its card counts as
        // reserved.
        new AccountManager(RuntimeEnvironment.getApplication(), "appoint_game").put("4", "13800138000");
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.solrotra.game.g10";
        // With game 10's package installed in the shadow manager, its card offers to launch the
        // game.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        RecyclerView list = showList();

        assertEquals("进入", text(row(list, 3), R.id.btn_game_status));   // game 3 is played as a web page
        row(list, 3).findViewById(R.id.btn_game_status).performClick();
        Intent page = assertStarted(H5WebPageActivity.class);
        assertTrue(page.getStringExtra("web_url").endsWith("/h5game/3/index.html"));

        assertEquals("已预约", text(row(list, 4), R.id.btn_game_status));   // game 4 has no download: reserve
        row(list, 4).findViewById(R.id.btn_game_status).performClick();
        Intent detail = assertStarted(GameDetailActivity.class);
        assertEquals("4", detail.getStringExtra("game_id"));
        // Clicking a reserved game opens its detail page and passes the appointment status.
        assertEquals("game_status_appointment", detail.getStringExtra("game_status"));

        assertEquals("预约", text(row(list, 5), R.id.btn_game_status));   // game 5 reserves on its own page
        row(list, 5).findViewById(R.id.btn_game_status).performClick();
        assertTrue(started().getStringExtra("web_url").endsWith("/dist/subscribe/5"));

        assertEquals("启动", text(row(list, 11), R.id.btn_game_status));   // game 10 is installed

        assertEquals("下载", text(row(list, 8), R.id.btn_game_status));   // game 7: download, not on Wi-Fi
        row(list, 8).findViewById(R.id.btn_game_status).performClick();
        // Off Wi-Fi, the download waits until the user confirms in a dialog.
        confirmNoWifiDownload();
        // The button changes once the file has downloaded, and the next click sends the file to
        // the installer.
        await(() -> "安装".equals(text(row(list, 8), R.id.btn_game_status)));
        row(list, 8).findViewById(R.id.btn_game_status).performClick();
        Intent installer = started();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void bannerAndStripItemsOpenWhatTheirTypeSays() {
        RecyclerView list = showList();
        bannerPage((ViewGroup) row(list, 0).findViewById(R.id.rpv_game_banner)).performClick();   // banner 1: game 1
        Intent detail = assertStarted(GameDetailActivity.class);
        assertEquals("1", detail.getStringExtra("game_id"));

        RecyclerView activities = ((EasyRecyclerView) row(list, 6).findViewById(R.id.rv_special_activity)).getRecyclerView();
        row(activities, 0).findViewById(R.id.iv_special_activity).performClick();   // activity 1: a web page
        assertTrue(started().getStringExtra("web_url").endsWith("/dist/activity/1"));

        // Registers the test so the subscriber method below gets the view-more event; the field is
        // read after unregistering, so the event must arrive during the click.
        EventBus.getDefault().register(this);
        row(list, 6).findViewById(R.id.tv_view_more).performClick();   // the main screen switches to the activities tab
        EventBus.getDefault().unregister(this);
        assertEquals(Integer.valueOf(1), viewMoreActivities);

        RecyclerView news = ((EasyRecyclerView) row(list, 12).findViewById(R.id.rv_latest_news)).getRecyclerView();
        row(news, 0).findViewById(R.id.iv_latest_news).performClick();
        Intent article = assertStarted(InformationDetailsActivity.class);
        assertNotNull(article.getStringExtra("information_id"));
    }

    /**
     * Set by onViewMoreActivities; it stays null until an event with that tag arrives.
     */
    private Integer viewMoreActivities;

    /**
     * EventBus calls this for posts tagged game_view_more_activity while the test is registered.
     */
    @Subscriber(tag = "game_view_more_activity")
    void onViewMoreActivities(Integer tile) {
        viewMoreActivities = tile;
    }

    /** The banner image on the page the carousel shows. */
    private static View bannerPage(ViewGroup carousel) {
        // Looks through the carousel's children for its ViewPager, then for the page whose left
        // edge equals the pager's scroll offset, which is the page on screen; the test fails if no
        // page lines up.
        for (int i = 0; i < carousel.getChildCount(); i++) {
            if (carousel.getChildAt(i) instanceof ViewPager) {
                ViewPager pager = (ViewPager) carousel.getChildAt(i);
                for (int j = 0; j < pager.getChildCount(); j++) {
                    if (pager.getChildAt(j).getLeft() == pager.getScrollX()) {
                        return pager.getChildAt(j).findViewById(R.id.iv_game_banner);
                    }
                }
            }
        }
        throw new AssertionError("no banner shown");
    }

    @Test
    public void theH5GamesListShowsTheGamesPlayedAsWebPages() {
        GameFragment tab = showTab(new GameFragment());
        // This entry opens a separate screen that lists only the games played as web pages.
        tab.getView().findViewById(R.id.tv_h5_only).performClick();
        H5GameActivity games = openStarted(H5GameActivity.class);
        final RecyclerView list = (RecyclerView) games.findViewById(R.id.rv_h5_game);
        // Game 3 is the only web-page game, so a single row shows.
        await(() -> rows(list) == 1);
        assertEquals("口袋农场", text(row(list, 0), R.id.tv_game_name));
        row(list, 0).findViewById(R.id.btn_game_status).performClick();
        assertTrue(started().getStringExtra("web_url").endsWith("/h5game/3/index.html"));
    }

    @Test
    public void theHomeKeyPausesTheListVideo() {
        RecyclerView list = showList();
        NiceVideoPlayer player = (NiceVideoPlayer) row(list, 2).findViewById(R.id.nvp_game_video);
        player.start();
        assertTrue(player.isPlaying());
        // This broadcast, with the reason homekey, stands for a press of the home key.
        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        RuntimeEnvironment.getApplication().sendBroadcast(home);
        idle();
        // The host activity is then paused, and the player must have stopped.
        host.pause();
        assertFalse(player.isPlaying());
    }
}
