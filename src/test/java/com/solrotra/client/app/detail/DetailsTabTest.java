package com.solrotra.client.app.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.detail.details.GameDetailDetailsFragment;
import com.solrotra.client.app.app.detail.details.gallery.ImagesActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.gift.GiftDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15–J16: the details tab and its popular evaluations. */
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

        click(tab.findViewById(R.id.btn_join));
        Intent activityPage = shadowOf(detail).getNextStartedActivity();
        assertEquals(H5WebPageActivity.class.getName(), activityPage.getComponent().getClassName());
        assertTrue(activityPage.getStringExtra("web_url").endsWith("/dist/activity/1"));

        click(tab.findViewById(R.id.btn_get));
        Activity gift = openStarted(detail);
        assertEquals(GiftDetailsActivity.class, gift.getClass());
        assertTrue(shadowOf((android.webkit.WebView) gift.findViewById(R.id.wv_gift_details)).getLastLoadedUrl().endsWith("/#/gift/11/1"));

        click(tab.findViewById(R.id.rl_service));
        assertEquals("tel:400-800-1234", shadowOf(detail).getNextStartedActivity().getDataString());

        RecyclerView media = (RecyclerView) tab.findViewById(R.id.rv_advertise);
        click(media.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_advertise_image));
        Activity gallery = openStarted(detail);
        assertEquals(ImagesActivity.class, gallery.getClass());
        ViewPager pages = (ViewPager) gallery.findViewById(R.id.vp_images);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void likesAndRepliesToAPopularEvaluationWhenLoggedIn() throws Exception {
        logIn();
        GameDetailActivity detail = openGame("1");
        final View tab = tab(detail, GameDetailDetailsFragment.class).getView();
        final RecyclerView evaluations = (RecyclerView) tab.findViewById(R.id.rv_popular_evaluation);
        await(() -> evaluations.getChildCount() > 0 && !text(evaluations.getChildAt(0), R.id.tv_user_name).isEmpty());
        View first = evaluations.getChildAt(0);
        assertEquals("7", text(first, R.id.tv_user_follow));

        click(first.findViewById(R.id.ll_user_follow));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(Arrays.asList("点赞成功", "感谢你的赞~", "你的赞让TA很开心", "赞已送达").contains(ShadowToast.getTextOfLatestToast()));
        assertEquals("8", text(evaluations.getChildAt(0), R.id.tv_user_follow));

        click(evaluations.getChildAt(0).findViewById(R.id.ll_user_comment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reply_content)).setText("同意楼主");
        click(dialog.findViewById(R.id.btn_reply));
        await(() -> evaluations.getChildCount() > 0 && "13".equals(text(evaluations.getChildAt(0), R.id.tv_user_comment)));
    }
}
