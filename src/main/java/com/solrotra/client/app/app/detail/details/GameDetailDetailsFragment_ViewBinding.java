/*
 * Wires a GameDetailDetailsFragment to its layout. The constructor looks up every view field by id
 * and casts it, and it sets debounced click listeners on six of them that all forward to
 * target.onViewClicked. The six clickable views are also kept in this object's own fields, because
 * unbind nulls the fragment's fields first and still needs those views afterwards to detach the
 * listeners. Binding happens once in the constructor, on the UI thread, and unbind may run only
 * once; a null target marks the bindings as cleared.
 */
package com.solrotra.client.app.app.detail.details;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.ExpandableTextView;
import com.willy.ratingbar.ScaleRatingBar;

public class GameDetailDetailsFragment_ViewBinding<T extends GameDetailDetailsFragment>
        implements Unbinder {
    /**
     * The fragment being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Kept apart from the fragment's fields so unbind can remove this view's listener after those
     * fields are nulled; the five fields below do the same for their views.
     */
    private View btnJoinView;
    private View btnGetView;
    private View rlQqView;
    private View rlServiceView;
    private View rlHouseofhelloView;
    private View tvPopularEvaluationMoreView;

    /**
     * source must be the inflated fragment layout containing every id below; the first missing or
     * wrongly typed view throws, leaving the later fields unset.
     */
    @UiThread
    public GameDetailDetailsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The message string names the field, so a failed lookup reports which binding broke.
        target.rvAdvertise = Utils.findRequiredViewAsType(source, R.id.rv_advertise, "field 'rvAdvertise'", RecyclerView.class);
        target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'",
                TextView.class);
        target.tvGameDesc = Utils.findRequiredViewAsType(source, R.id.tv_game_desc, "field 'tvGameDesc'",
                TextView.class);
        target.tvExpandable = Utils.findRequiredViewAsType(source, R.id.tv_expandable, "field 'tvExpandable'",
                TextView.class);
        target.tvExpandCollapse = Utils.findRequiredViewAsType(source, R.id.tv_expand_collapse, "field 'tvExpandCollapse'",
                TextView.class);
        target.tvGameDescription = Utils.findRequiredViewAsType(source, R.id.tv_game_description, "field 'tvGameDescription'",
                ExpandableTextView.class);
        // Separator lines are bound as plain View with no cast, so any view type with that id is
        // accepted.
        target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
        target.llSupportOs = Utils.findRequiredViewAsType(source, R.id.ll_support_os, "field 'llSupportOs'",
                LinearLayout.class);
        target.ivSupportIos = Utils.findRequiredViewAsType(source, R.id.iv_support_ios, "field 'ivSupportIos'",
                ImageView.class);
        target.tvSupportIos = Utils.findRequiredViewAsType(source, R.id.tv_support_ios, "field 'tvSupportIos'",
                TextView.class);
        target.llSupportIos = Utils.findRequiredViewAsType(source, R.id.ll_support_ios, "field 'llSupportIos'",
                LinearLayout.class);
        target.ivSupportAndroid = Utils.findRequiredViewAsType(source, R.id.iv_support_android, "field 'ivSupportAndroid'",
                ImageView.class);
        target.tvSupportAndroid = Utils.findRequiredViewAsType(source, R.id.tv_support_android, "field 'tvSupportAndroid'",
                TextView.class);
        target.llSupportAndroid = Utils.findRequiredViewAsType(source, R.id.ll_support_android, "field 'llSupportAndroid'",
                LinearLayout.class);
        target.ivSupportWeb = Utils.findRequiredViewAsType(source, R.id.iv_support_web, "field 'ivSupportWeb'",
                ImageView.class);
        target.tvSupportWeb = Utils.findRequiredViewAsType(source, R.id.tv_support_web, "field 'tvSupportWeb'",
                TextView.class);
        target.llSupportWeb = Utils.findRequiredViewAsType(source, R.id.ll_support_web, "field 'llSupportWeb'",
                LinearLayout.class);
        target.vLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
        target.rvGameServer = Utils.findRequiredViewAsType(source, R.id.rv_game_server, "field 'rvGameServer'",
                RecyclerView.class);
        target.vLine3 = Utils.findRequiredView(source, R.id.v_line_3, "field 'vLine3'");
        target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'",
                ImageView.class);
        target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'",
                TextView.class);
        // Clickable views are looked up once as a View and then cast, so the same object serves as
        // the typed field and as the listener host; the message names both the field and the
        // onViewClicked method that depend on it.
        View viewBtnJoin = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
        target.btnJoin = Utils.castView(viewBtnJoin, R.id.btn_join, "field 'btnJoin'",
                TextView.class);
        btnJoinView = viewBtnJoin;
        // DebouncingOnClickListener drops repeat taps that come before it re-enables itself on the
        // main thread, so a fast double tap reaches onViewClicked once.
        viewBtnJoin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // One handler serves all six clickable views; it receives the clicked View so it
                // can tell them apart by id.
                target.onViewClicked(v);
            }
        });
        target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
        target.vLine4 = Utils.findRequiredView(source, R.id.v_line_4, "field 'vLine4'");
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'",
                ImageView.class);
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'",
                TextView.class);
        // Same find-then-cast pattern as btnJoin, with btnGetView keeping the view for unbind.
        View viewBtnGet = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
        target.btnGet = Utils.castView(viewBtnGet, R.id.btn_get, "field 'btnGet'",
                TextView.class);
        btnGetView = viewBtnGet;
        viewBtnGet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlGift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
        target.vLine5 = Utils.findRequiredView(source, R.id.v_line_5, "field 'vLine5'");
        target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'",
                ImageView.class);
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'",
                TextView.class);
        target.ivArrowQq = Utils.findRequiredViewAsType(source, R.id.iv_arrow_qq, "field 'ivArrowQq'",
                ImageView.class);
        // The RelativeLayout rl_qq itself, not ivQq or tvQq, carries this listener.
        View viewRlQq = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
        target.rlQq = Utils.castView(viewRlQq, R.id.rl_qq, "field 'rlQq'",
                RelativeLayout.class);
        rlQqView = viewRlQq;
        viewRlQq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vLine6 = Utils.findRequiredView(source, R.id.v_line_6, "field 'vLine6'");
        target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'",
                ImageView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'",
                TextView.class);
        // rlService is bound the same way as rlQq, and rlServiceView is saved for unbind.
        View viewRlService = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
        target.rlService = Utils.castView(viewRlService, R.id.rl_service, "field 'rlService'",
                RelativeLayout.class);
        rlServiceView = viewRlService;
        viewRlService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vLine7 = Utils.findRequiredView(source, R.id.v_line_7, "field 'vLine7'");
        target.ivHouseofhello = Utils.findRequiredViewAsType(source, R.id.iv_houseofhello, "field 'ivHouseofhello'",
                ImageView.class);
        target.tvHouseofhello = Utils.findRequiredViewAsType(source, R.id.tv_houseofhello, "field 'tvHouseofhello'",
                TextView.class);
        target.ivArrowHouseofhello = Utils.findRequiredViewAsType(source, R.id.iv_arrow_houseofhello, "field 'ivArrowHouseofhello'",
                ImageView.class);
        // Also a row layout as click target; unbind detaches it through rlHouseofhelloView, not
        // through the fragment's field.
        View viewRlHouseofhello = Utils.findRequiredView(source, R.id.rl_houseofhello, "field 'rlHouseofhello' and method 'onViewClicked'");
        target.rlHouseofhello = Utils.castView(viewRlHouseofhello, R.id.rl_houseofhello, "field 'rlHouseofhello'",
                RelativeLayout.class);
        rlHouseofhelloView = viewRlHouseofhello;
        viewRlHouseofhello.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vLine8 = Utils.findRequiredView(source, R.id.v_line_8, "field 'vLine8'");
        target.vLine9 = Utils.findRequiredView(source, R.id.v_line_9, "field 'vLine9'");
        target.tvPopularEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_popular_evaluation, "field 'tvPopularEvaluation'",
                TextView.class);
        target.srbPopularEvaluation = Utils.findRequiredViewAsType(source, R.id.srb_popular_evaluation, "field 'srbPopularEvaluation'",
                ScaleRatingBar.class);
        // The sixth and last clickable view; the remaining lookups only set fields.
        View viewTvPopularEvaluationMore = Utils.findRequiredView(source, R.id.tv_popular_evaluation_more, "field 'tvPopularEvaluationMore' and method 'onViewClicked'");
        target.tvPopularEvaluationMore = Utils.castView(viewTvPopularEvaluationMore, R.id.tv_popular_evaluation_more, "field 'tvPopularEvaluationMore'",
                TextView.class);
        tvPopularEvaluationMoreView = viewTvPopularEvaluationMore;
        viewTvPopularEvaluationMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlPopularEvaluation = Utils.findRequiredViewAsType(source, R.id.rl_popular_evaluation, "field 'rlPopularEvaluation'",
                RelativeLayout.class);
        target.rvPopularEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_popular_evaluation, "field 'rvPopularEvaluation'",
                RecyclerView.class);
        // nsvGameDetailDetails and the three empty views below are required like the rest, so the
        // layout must contain them.
        target.nsvGameDetailDetails = Utils.findRequiredViewAsType(source, R.id.nsv_game_detail_details, "field 'nsvGameDetailDetails'", NestedScrollView.class);
        // emptyImage, emptyText and emptyLayout are the final lookups; a missing one throws after
        // all earlier fields were already set.
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'",
                ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'",
                TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'",
                LinearLayout.class);
    }

    /**
     * Nulls every bound field on the fragment, then detaches the six click listeners, then drops
     * the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call lands here because this.target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Releases the fragment's references to its views so the fragment no longer holds them.
        target.rvAdvertise = null;
        target.tvSlogan = null;
        target.tvGameDesc = null;
        target.tvExpandable = null;
        target.tvExpandCollapse = null;
        target.tvGameDescription = null;
        target.vLine1 = null;
        target.llSupportOs = null;
        target.ivSupportIos = null;
        target.tvSupportIos = null;
        target.llSupportIos = null;
        target.ivSupportAndroid = null;
        target.tvSupportAndroid = null;
        target.llSupportAndroid = null;
        target.ivSupportWeb = null;
        target.tvSupportWeb = null;
        target.llSupportWeb = null;
        target.vLine2 = null;
        target.rvGameServer = null;
        target.vLine3 = null;
        target.ivActivity = null;
        target.tvActivity = null;
        target.btnJoin = null;
        target.rlActivity = null;
        target.vLine4 = null;
        target.ivGift = null;
        target.tvGift = null;
        target.btnGet = null;
        target.rlGift = null;
        target.vLine5 = null;
        target.ivQq = null;
        target.tvQq = null;
        target.ivArrowQq = null;
        target.rlQq = null;
        target.vLine6 = null;
        target.ivService = null;
        target.tvService = null;
        target.rlService = null;
        target.vLine7 = null;
        target.ivHouseofhello = null;
        target.tvHouseofhello = null;
        target.ivArrowHouseofhello = null;
        target.rlHouseofhello = null;
        target.vLine8 = null;
        target.vLine9 = null;
        target.tvPopularEvaluation = null;
        target.srbPopularEvaluation = null;
        target.tvPopularEvaluationMore = null;
        target.rlPopularEvaluation = null;
        target.rvPopularEvaluation = null;
        target.nsvGameDetailDetails = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.emptyLayout = null;

        // Listeners are cleared through the views saved in the constructor, since target.btnJoin
        // and the others were nulled just above; without this step each view would still call into
        // the fragment when tapped.
        btnJoinView.setOnClickListener(null);
        btnJoinView = null;
        btnGetView.setOnClickListener(null);
        btnGetView = null;
        rlQqView.setOnClickListener(null);
        rlQqView = null;
        rlServiceView.setOnClickListener(null);
        rlServiceView = null;
        rlHouseofhelloView.setOnClickListener(null);
        rlHouseofhelloView = null;
        tvPopularEvaluationMoreView.setOnClickListener(null);
        tvPopularEvaluationMoreView = null;

        // Cleared last; the null check at the top of unbind relies on it.
        this.target = null;
    }
}
