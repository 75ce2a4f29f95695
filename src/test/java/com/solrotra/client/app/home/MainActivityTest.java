/*
 * Drives the real main screen through the launcher path. launch opens the splash screen with a
 * launcher Intent, taps its skip view once it appears and then opens the main screen the splash
 * asked for. Tabs are checked through shows, which ties each bottom-bar view in TABS to the page
 * class at the same index in PAGES and to the fragment tagged with the tab's title. Several tests
 * wait for the game list to fill from the server before scrolling or clicking rows. animate
 * advances the main looper so the bar's animation finishes before anything is asserted.
 */
package com.solrotra.client.app.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.app.app.home.activity.ActivityCenterFragment;
import com.solrotra.client.app.app.home.game.GameFragment;
import com.solrotra.client.app.app.home.gift.GiftCenterFragment;
import com.solrotra.client.app.app.home.information.InformationCenterFragment;
import com.solrotra.client.app.app.home.mine.MineH5Fragment;
import com.solrotra.client.app.app.splash.SplashActivity;
import com.solrotra.client.app.app.widget.dialog.AdvertisementDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen as the launcher reaches it (splash skipped): its tabs, bottom bar, back key and advertisement.
 */
public class MainActivityTest extends HomeTest {

    private MainActivity launch() {
        SplashActivity splash = open(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        View skip = splash.findViewById(R.id.tv_count_down);
        // Waits for the skip view to become visible before tapping it; the tap is what makes the
        // splash start the main screen taken below.
        await(() -> skip.getVisibility() == View.VISIBLE);
        skip.performClick();
        return openStarted(MainActivity.class);
    }

    /**
     * TABS and PAGES run in parallel: index i in both is the same tab, and i also indexes the
     * MainActivityTab string array, whose titles are the fragment tags.
     */
    private static final int[] TABS = {R.id.ll_tab_game, R.id.ll_tab_gift, R.id.ll_tab_activity,
            R.id.ll_tab_information, R.id.ll_tab_mine};
    private static final Class<?>[] PAGES = {GameFragment.class, GiftCenterFragment.class, ActivityCenterFragment.class,
            InformationCenterFragment.class, MineH5Fragment.class};

    /** Whether the tab is selected and its page shown. */
    private static boolean shows(MainActivity main, int tab) {
        String title = main.getResources().getStringArray(R.array.MainActivityTab)[tab];
        android.support.v4.app.Fragment page = main.getSupportFragmentManager().findFragmentByTag(title);
        // The order of the && checks matters: a missing fragment fails isInstance, so
        // page.isVisible is never called on null.
        return main.findViewById(TABS[tab]).isSelected() && PAGES[tab].isInstance(page) && page.isVisible();
    }

    /** Lets the bottom bar's 200 ms animation run. */
    private static void animate() {
        // Idling 300 ms leaves 100 ms of margin over the animation, so the translation has reached
        // its final value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void theFiveTabsSwitch() {
        MainActivity main = launch();
        assertTrue(shows(main, 0));
        for (int i = 4; i >= 0; i--) {   // from the last tab back to the first
            click(main.findViewById(TABS[i]));
            // Worked through: i = 4 checks that tab 4 is shown and tab 0 hidden, since (4 + 1) % 5
            // is 0; i = 0 then checks that tab 1 is hidden.
            assertTrue(shows(main, i));
            assertFalse(shows(main, (i + 1) % 5));   // the tab shown before is hidden
        }
    }

    @Test
    public void theBottomBarHidesAndShowsWithTheListsScrolling() {
        MainActivity main = launch();
        View bar = main.findViewById(R.id.ll_bottom_bar);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_main);
        // More than 15 rows leaves enough content below the screen for the 300 px scroll to move
        // the list.
        await(() -> rows(list) > 15);
        animate();
        list.scrollBy(0, 300);
        animate();
        assertTrue(bar.getHeight() > 0);
        // Scrolled down, the bar is pushed out by exactly its own height. The height check just
        // before it rules out a zero-height bar making this pass trivially.
        assertEquals(bar.getHeight(), bar.getTranslationY(), 0);
        list.scrollBy(0, -100);
        animate();
        // A 100 px scroll back up is enough to bring the bar fully back.
        assertEquals(0, bar.getTranslationY(), 0);
    }

    @Test
    public void viewMoreInTheGameListSwitchesToActivitiesOrNews() {
        MainActivity main = launch();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_main);
        await(() -> rows(list) > 15);
        click(row(list, 6).findViewById(R.id.tv_view_more));   // the special-activity strip
        assertTrue(shows(main, 2));
        // Returns to the game tab first, so row 12 of the same list can be clicked.
        click(main.findViewById(R.id.ll_tab_game));
        click(row(list, 12).findViewById(R.id.tv_view_more));   // the latest-news strip
        assertTrue(shows(main, 3));
    }

    @Test
    public void aRecreatedMainScreenShowsOnePageAtATime() {
        click(launch().findViewById(TABS[3]));
        ActivityController<?> screen = screens.get(screens.size() - 1);
        screen.recreate();   // rotation: the fragment manager restores the pages it had
        MainActivity main = (MainActivity) screen.get();
        int shown = 0;
        for (android.support.v4.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            // Null entries in the fragment list are skipped before isVisible is called.
            shown += page != null && page.isVisible() ? 1 : 0;
        }
        assertEquals(1, shown);
        // Although tab 3 was chosen before recreation, the restored screen shows the first tab.
        assertTrue(shows(main, 0));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();   // the advertisement
        main.onBackPressed();
        // The first back press only shows the toast and keeps the screen open; the second, within
        // two seconds, finishes it.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theAdvertisementShowsOnceADayAndOpensItsPage() {
        launch();
        Dialog advertisement = ShadowDialog.getLatestDialog();
        assertTrue(advertisement instanceof AdvertisementDialog && advertisement.isShowing());
        advertisement.findViewById(R.id.iv_advertise_image).performClick();
        Intent page = assertStarted(H5WebPageActivity.class);
        // Only the end of the path is checked, so the host of the advertised page is not pinned.
        assertTrue(page.getStringExtra("web_url").endsWith("/dist/event/summer"));
        assertFalse(advertisement.isShowing());

        launch();   // the same day again: no advertisement
        // The latest dialog is still the one from the first launch, so the second launch created
        // no new dialog.
        assertEquals(advertisement, ShadowDialog.getLatestDialog());
    }
}
