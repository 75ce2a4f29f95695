/*
 * Checks the details tab of a game's detail screen: its texts, the rows that start other screens,
 * the media gallery, and liking and replying to the first popular evaluation when logged in.
 * Starts are read from the intents sent, except where openStarted opens the started screen so its
 * views can be inspected.
 */
package com.solrotra.client.app.detail;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.detail.details.GameDetailDetailsFragment;
import com.solrotra.client.app.app.detail.details.gallery.ImagesActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.gift.GiftDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The details tab and its popular evaluations. */
public class DetailsTabTest extends DetailTestBase {

    @Test
    public void showsTheDetailsTabAndOpensItsRows() throws Exception {
        GameDetailActivity detail = openGame("1");
        View tab = tab(detail, GameDetailDetailsFragment.class).getView();
        assertEquals("穿越星海的史诗冒险", text(tab, R.id.tv_slogan));
        assertTrue(text(tab, R.id.tv_expandable).startsWith("《星辰传说》"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_support_web).getVisibility());
        assertEquals("星海12服", text(((RecyclerView) tab.findViewById(R.id.rv_game_server)).getChildAt(0), R.id.tv_server));
        assertEquals("星辰传说周年庆", text(tab, R.id.tv_activity));
        assertEquals("玩家Q群:800012345", text(tab, R.id.tv_qq));

        // Join starts a web page for the game's activity, whose URL ends in the path for activity
        // 1.
        click(tab.findViewById(R.id.btn_join));
        Intent activityPage = assertStarted(H5WebPageActivity.class);
        assertTrue(activityPage.getStringExtra("web_url").endsWith("/dist/activity/1"));

        click(tab.findViewById(R.id.btn_get));
        GiftDetailsActivity gift = openStarted(GiftDetailsActivity.class);
        assertTrue(shadowOf((android.webkit.WebView) gift.findViewById(R.id.wv_gift_details)).getLastLoadedUrl().endsWith("/#/gift/11/1"));

        // The service row sends a dial intent carrying the support number as a tel URI.
        click(tab.findViewById(R.id.rl_service));
        assertEquals("tel:400-800-1234", started().getDataString());

        RecyclerView media = (RecyclerView) tab.findViewById(R.id.rv_advertise);
        // Adapter position 2 opens the gallery on page 1 of its 2 pages, so the gallery index
        // differs from the list position.
        click(media.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_advertise_image));
        ImagesActivity gallery = openStarted(ImagesActivity.class);
        ViewPager pages = (ViewPager) gallery.findViewById(R.id.vp_images);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());

        // When the activity points at another game, join opens that game's detail instead of a web
        // page.
        View other = tab(openGame("5"), GameDetailDetailsFragment.class).getView();   // its activity opens game 2
        click(other.findViewById(R.id.btn_join));
        assertEquals("2", assertStarted(GameDetailActivity.class).getStringExtra("game_id"));
    }

    @Test
    public void likesAndRepliesToAPopularEvaluationWhenLoggedIn() throws Exception {
        logIn();
        final RecyclerView evaluations = popularEvaluations(openGame("1"));
        View first = evaluations.getChildAt(0);
        // The evaluation starts with 7 likes; a like raises it to 8 and shows one of the random
        // LIKED toasts, so the test waits for any toast before checking which.
        assertEquals("7", text(first, R.id.tv_user_follow));

        click(first.findViewById(R.id.ll_user_follow));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(LIKED.contains(ShadowToast.getTextOfLatestToast()));
        assertEquals("8", text(evaluations.getChildAt(0), R.id.tv_user_follow));

        click(evaluations.getChildAt(0).findViewById(R.id.ll_user_comment));
        reply("同意楼主");
        // The evaluation has 12 replies, so sending one brings the count to 13; the poll rereads
        // child 0 because the list is redrawn.
        await(() -> evaluations.getChildCount() > 0 && "13".equals(text(evaluations.getChildAt(0), R.id.tv_user_comment)));
    }
}
