/*
 * Looks up the seventeen views of one popular evaluation row by resource id and assigns them to
 * the matching ViewHolder fields, checking each against its declared class. unbind nulls every
 * field and then the target, so a second unbind throws IllegalStateException.
 */
package com.solrotra.client.app.app.detail.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.ExpandableTextView;
import com.sunfusheng.glideimageview.GlideImageView;
import com.willy.ratingbar.ScaleRatingBar;

public class GameDetailPopularEvaluationAdapter$ViewHolder_ViewBinding<T extends GameDetailPopularEvaluationAdapter.ViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public GameDetailPopularEvaluationAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The avatar must be a GlideImageView and the content view an ExpandableTextView; a plain
        // ImageView or TextView under those ids fails the class check here.
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", GlideImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.srbUserEvaluation = Utils.findRequiredViewAsType(source, R.id.srb_user_evaluation, "field 'srbUserEvaluation'", ScaleRatingBar.class);
        target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
        target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tvUserContent'", ExpandableTextView.class);
        // The expand/collapse label, its container and the reply list are all required, so the row
        // layout must carry them even for rows that never show replies.
        target.tvExpandCollapse = Utils.findRequiredViewAsType(source, R.id.tv_expand_collapse, "field 'tvExpandCollapse'", TextView.class);
        target.ivUserComment = Utils.findRequiredViewAsType(source, R.id.iv_user_comment, "field 'ivUserComment'", ImageView.class);
        target.tvUserComment = Utils.findRequiredViewAsType(source, R.id.tv_user_comment, "field 'tvUserComment'", TextView.class);
        target.llUserComment = Utils.findRequiredViewAsType(source, R.id.ll_user_comment, "field 'llUserComment'", LinearLayout.class);
        target.ivUserFollow = Utils.findRequiredViewAsType(source, R.id.iv_user_follow, "field 'ivUserFollow'", ImageView.class);
        target.tvUserFollow = Utils.findRequiredViewAsType(source, R.id.tv_user_follow, "field 'tvUserFollow'", TextView.class);
        target.llUserFollow = Utils.findRequiredViewAsType(source, R.id.ll_user_follow, "field 'llUserFollow'", LinearLayout.class);
        target.rlExpandCollapse = Utils.findRequiredViewAsType(source, R.id.rl_expand_collapse, "field 'rlExpandCollapse'", RelativeLayout.class);
        // Only the reference to the nested RecyclerView is captured here; its adapter and layout
        // manager are set during row binding.
        target.rvSubPopularEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_sub_popular_evaluation, "field 'rvSubPopularEvaluation'", RecyclerView.class);
        target.tvAllReply = Utils.findRequiredViewAsType(source, R.id.tv_all_reply, "field 'tvAllReply'", TextView.class);
        target.rlSubPopularEvaluation = Utils.findRequiredViewAsType(source, R.id.rl_sub_popular_evaluation, "field 'rlSubPopularEvaluation'", RelativeLayout.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before the check lets the method clear the fields through one
        // reference and drop this.target last.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.ivUserAvatar = null;
        target.tvUserName = null;
        target.srbUserEvaluation = null;
        target.tvUserTime = null;
        target.tvUserContent = null;
        target.tvExpandCollapse = null;
        target.ivUserComment = null;
        target.tvUserComment = null;
        target.llUserComment = null;
        target.ivUserFollow = null;
        target.tvUserFollow = null;
        target.llUserFollow = null;
        target.rlExpandCollapse = null;
        target.rvSubPopularEvaluation = null;
        target.tvAllReply = null;
        target.rlSubPopularEvaluation = null;
        // After unbind, any use of these fields fails with a NullPointerException instead of
        // touching views from a torn-down row.
        target.rlItem = null;

        this.target = null;
    }
}
