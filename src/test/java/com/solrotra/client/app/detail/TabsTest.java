/*
 * Tests the gifts, news and forum tabs of a game's detail screen. Lists are read through their
 * EasyRecyclerView and polled with await until loaded, and empty data shows each tab's empty
 * layout. The forum tab is a WebView; the test calls its JavaScript bridge methods directly, as
 * the page would, and checks the URLs loaded and the posts badge on the tab strip.
 */
package com.solrotra.client.app.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.detail.forum.GameDetailForumFragment;
import com.solrotra.client.app.app.detail.gift.GameDetailGiftFragment;
import com.solrotra.client.app.app.detail.news.GameDetailNewsFragment;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.gift.GiftDetailsActivity;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.CommonJavaScriptInterface;
import com.solrotra.client.app.app.interfaces.javascriptinterfaces.GameDetailForumJavaScriptInterface;
import com.solrotra.client.app.app.login.LoginH5Activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gifts, news and forum tabs. */
public class TabsTest extends DetailTestBase {

    @Test
    public void showsTheGameGiftsAndOpensAGift() {
        GameDetailActivity detail = openGame("1");
        final RecyclerView gifts = ((EasyRecyclerView) tab(detail, GameDetailGiftFragment.class).getView()
                .findViewById(R.id.rv_gift)).getRecyclerView();
        // Game 1 has two gifts; the second is sold out, and the first's name is drawn in white.
        await(() -> gifts.getChildCount() == 2);
        assertEquals("抢完了", text(gifts.getChildAt(1), R.id.tv_get_gift));
        assertEquals(Color.parseColor("#ffffffff"), ((TextView) gifts.getChildAt(0).findViewById(R.id.tv_gift_name)).getCurrentTextColor());
        // Claiming a gift while logged out starts the login page; the row itself opens the gift's
        // details with gift_id 11.
        click(gifts.getChildAt(0).findViewById(R.id.tv_get_gift));
        assertStarted(LoginH5Activity.class);
        click(gifts.getChildAt(0).findViewById(R.id.rl_item));
        Intent gift = assertStarted(GiftDetailsActivity.class);
        assertEquals("11", gift.getStringExtra("gift_id"));

        // Game 6 has no gifts, so the tab shows its empty layout.
        final View noGifts = tab(openGame("6"), GameDetailGiftFragment.class).getView();
        await(() -> noGifts.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theGiftsAndNewsOfARestoredScreenShow() {
        openGame("1");
        // Recreating swaps in a new activity with new fragments, so the tabs are looked up on the
        // restored instance, and both lists must load again there.
        screens.get(0).recreate();
        GameDetailActivity restored = (GameDetailActivity) screens.get(0).get();
        final RecyclerView gifts = ((EasyRecyclerView) tab(restored, GameDetailGiftFragment.class).getView()
                .findViewById(R.id.rv_gift)).getRecyclerView();
        final RecyclerView news = ((EasyRecyclerView) tab(restored, GameDetailNewsFragment.class).getView()
                .findViewById(R.id.rv_news)).getRecyclerView();
        await(() -> gifts.getChildCount() == 2 && news.getChildCount() > 0);
    }

    @Test
    public void showsTheNewsByCategoryAndOpensAnArticle() {
        GameDetailActivity detail = openGame("1");
        View tab = tab(detail, GameDetailNewsFragment.class).getView();
        final RecyclerView chips = ((EasyRecyclerView) tab.findViewById(R.id.rv_news_category)).getRecyclerView();
        final RecyclerView news = ((EasyRecyclerView) tab.findViewById(R.id.rv_news)).getRecyclerView();
        final RecyclerArrayAdapter<?> items = (RecyclerArrayAdapter<?>) news.getAdapter();
        // News pages load as the list scrolls; all 12 items and the 3 category chips are in once
        // the end is reached.
        scrollToEnd(news);
        await(() -> chips.getChildCount() == 3);
        assertEquals(12, items.getCount());

        // A category with no news shows the empty layout but keeps the chips visible so another
        // can be picked.
        click(find(chips, "公告"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rv_news_category).getVisibility());
        // Another category narrows the list to its 2 items; the first of them opens article 14.
        click(find(chips, "攻略"));
        assertEquals(2, items.getCount());
        assertEquals(View.GONE, tab.findViewById(R.id.empty_layout).getVisibility());
        // Scrolling back to the top makes the first item's view exist so it can be clicked.
        news.scrollToPosition(0);
        await(() -> news.getChildCount() > 0);
        click(news.getChildAt(0).findViewById(R.id.rl_item));
        Intent article = assertStarted(InformationDetailsActivity.class);
        assertEquals("14", article.getStringExtra("information_id"));
    }

    @Test
    public void theForumTabShowsTheBoardAndPostsUpdateItsBadge() throws Exception {
        logIn();
        GameDetailActivity detail = openGame("1");
        WebView board = (WebView) tab(detail, GameDetailForumFragment.class).getView().findViewById(R.id.wv_web);
        assertTrue(shadowOf(board).getLastLoadedUrl().endsWith("/android/#/androidBbs/1"));
        // The board's bridge is registered under RSStarClient, and its color config string must
        // hold the expected color.
        GameDetailForumJavaScriptInterface boardBridge = (GameDetailForumJavaScriptInterface) shadowOf(board).getJavascriptInterface("RSStarClient");
        assertTrue(boardBridge.getColorConfBean().contains("#ff1b1f3b"));

        ViewGroup tabs = tabs(detail);
        // Selecting the forum tab relabels the bottom button for posting, and it opens the
        // add-topic page with 101 at the end of its URL.
        click(tabs.getChildAt(4));
        assertEquals("发帖", text(detail, R.id.tv_bottom_comment));
        click(detail.findViewById(R.id.ll_bottom_comment));
        Activity addTopic = openStarted(H5WebPageActivity.class);
        assertEquals("https://m.game-portal.example/android/#/addTopic/101",
                shadowOf((WebView) addTopic.findViewById(R.id.wv_h5_web_page)).getLastLoadedUrl());
        ((CommonJavaScriptInterface) bridge(addTopic, R.id.wv_h5_web_page)).publishPostSuccess();
        // Reporting a published post through the page's bridge finishes the page, raises the badge
        // from 36 to 37 and reloads the board once.
        assertTrue(addTopic.isFinishing());
        assertEquals("37", text(tabs.getChildAt(4), R.id.tv_corner_mark));
        assertEquals(1, shadowOf(board).getReloadInvocations());

        // Opening a post from the board and reporting it deleted brings the badge back to 36,
        // while the detail screen stays open.
        boardBridge.startPostDetails("7", "2");
        Activity post = openStarted(H5WebPageActivity.class);
        assertEquals("https://m.gamesite.example/android/#/topic/7/2",
                shadowOf((WebView) post.findViewById(R.id.wv_h5_web_page)).getLastLoadedUrl());
        ((CommonJavaScriptInterface) bridge(post, R.id.wv_h5_web_page)).deletePostSuccess();
        assertEquals("36", text(tabs.getChildAt(4), R.id.tv_corner_mark));
        assertFalse(detail.isFinishing());
    }
}
