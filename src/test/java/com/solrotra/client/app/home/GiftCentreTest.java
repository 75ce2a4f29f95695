/*
 * Checks the gift centre: a ViewPager with a recommended first tab and then one tab per game, each
 * page holding a gift list. The tests wait until the adapter reaches the expected tab count, read
 * tab titles from the SmartTabLayout, and reach each page's list through the fragment the pager
 * adapter holds for that page. When logged out, claiming a gift or adding a game leads to login.
 * When logged in, adding a game on the add page and returning gives the centre a tab for that
 * game.
 */
package com.solrotra.client.app.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.home.gift.AddGameActivity;
import com.solrotra.client.app.app.home.gift.GiftCenterFragment;
import com.solrotra.client.app.app.home.gift.GiftDetailsActivity;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.CommonJavaScriptInterface;
import com.solrotra.client.app.app.login.LoginH5Activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GiftCentreTest extends HomeTest {

    /**
     * Set by showCentre; tab and gifts both read these fields, so showCentre has to run first.
     */
    private GiftCenterFragment centre;
    private ViewPager pager;

    private void showCentre(final int tabs) {
        centre = showTab(new GiftCenterFragment());
        pager = (ViewPager) centre.getView().findViewById(R.id.vp_pager);
        // The adapter is only set once the tabs have loaded, so the poll checks both that it
        // exists and its count.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == tabs);
    }

    private String tab(int position) {
        SmartTabLayout tabs = (SmartTabLayout) centre.getView().findViewById(R.id.stl_tab);
        return ((TextView) tabs.getTabAt(position)).getText().toString();
    }

    private EasyRecyclerView gifts(int tab) {
        // getPage gives the fragment for that tab, and its view holds the gift list.
        return (EasyRecyclerView) ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(tab).getView()
                .findViewById(R.id.rv_gift);
    }

    @Test
    public void showsATabPerGameWithGiftsAndOpensAGift() {
        showCentre(5);
        assertEquals("推荐", tab(0));
        assertEquals("星辰传说", tab(1));
        final RecyclerView all = gifts(0).getRecyclerView();
        final RecyclerView game1 = gifts(1).getRecyclerView();
        // Tab 0 shows five gifts, and tab 1, for game 1, shows two.
        await(() -> rows(all) == 5 && rows(game1) == 2);

        View soldOut = row(game1, 1);
        assertEquals("星辰传说周年礼包", text(soldOut, R.id.tv_gift_name));
        assertEquals("抢完了", text(soldOut, R.id.tv_get_gift));
        soldOut.findViewById(R.id.rl_item).performClick();
        Intent detail = assertStarted(GiftDetailsActivity.class);
        // The detail page gets both the gift id and the id of the tab's game.
        assertEquals("12", detail.getStringExtra("gift_id"));
        assertEquals("1", detail.getStringExtra("game_id"));
        row(all, 0).findViewById(R.id.rl_item).performClick();   // "推荐" does not name the game
        assertEquals("-1", started().getStringExtra("game_id"));

        row(all, 0).findViewById(R.id.tv_get_gift).performClick();   // claiming needs a login
        assertStarted(LoginH5Activity.class);
        centre.getView().findViewById(R.id.iv_add_game).performClick();
        assertStarted(LoginH5Activity.class);
    }

    @Test
    public void aGameAddedOnTheAddPageGetsItsTabAndPullingReloads() throws Exception {
        // logIn returns the account's values with the access token first.
        String token = logIn()[0];
        showCentre(5);
        centre.getView().findViewById(R.id.iv_add_game).performClick();
        AddGameActivity add = openStarted(AddGameActivity.class);
        assertEquals("https://m.portal.example/android/#/gift/add",
                shadowOf((android.webkit.WebView) add.findViewById(R.id.wv_add_game)).getLastLoadedUrl());

        get("/h5/addGiftGame/6?access_token=" + token);   // what the add page does
        ((CommonJavaScriptInterface) bridge(add, R.id.wv_add_game)).returnBack();
        // Just above, the test makes the add page's server call itself and then ends the page
        // through its bridge, which has to finish the activity.
        assertTrue(add.isFinishing());
        // On return the centre reloads its tabs, now six, with the added game last.
        await(() -> pager.getAdapter().getCount() == 6);
        assertEquals("空白之书", tab(5));

        final EasyRecyclerView game1 = gifts(1);
        await(() -> rows(game1.getRecyclerView()) == 2);
        pull(game1.getSwipeToRefresh());
        // Pulling reloads the same two gifts, and the spinner stops.
        await(() -> rows(game1.getRecyclerView()) == 2 && !game1.getSwipeToRefresh().isRefreshing());
    }
}
