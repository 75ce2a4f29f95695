/*
 * Binds one top-level game comment into a list row: avatar, name, star rating, time, expandable
 * text, like and reply counts, and up to three nested replies. Each click handler first checks
 * accessToken and opens the login page when it is empty. Otherwise a like or a reply is posted on
 * the EventBus for another part of the app to send. A like also changes the comment object in
 * place and asks the owning adapter to rebind this row. The theme colours from colorConfig are
 * applied last, on every bind.
 */
package com.solrotra.client.app.app.detail.comment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailsBean.GameDetailData.ColorConfBean;
import com.solrotra.client.app.app.detail.comment.allreply.GameDetailCommentAllReplyActivity;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.app.app.widget.ExpandableTextView;
import com.solrotra.client.app.app.widget.dialog.CommentReplyDialog;
import com.solrotra.client.framework.utils.ActivityNavigator;
import com.solrotra.client.framework.utils.StringUtils;
import com.solrotra.client.framework.utils.DrawableUtils;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.NumberUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.sunfusheng.glideimageview.GlideImageView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 游戏评论
 */
public class GameDetailCommentViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<CommentListResponse.Comment> {

    /**
     * Created fresh for each holder in the constructor and passed to the content view with the
     * adapter position. Expand and collapse state is therefore kept per holder, keyed by position.
     */
    private SparseBooleanArray expandedStates;

    /**
     * These initializers run after the super constructor has inflated item_game_detail_comment, so
     * the $() lookups find views in that layout.
     */
    private GlideImageView avatarView = $(R.id.iv_user_avatar);
    private TextView userNameView = $(R.id.tv_user_name);

    private ScaleRatingBar ratingBar = $(R.id.srb_user_evaluation);

    private TextView timeView = $(R.id.tv_user_time);

    private ExpandableTextView contentView = $(R.id.tv_user_content);

    private TextView expandText = $(R.id.tv_expandable);
    private TextView expandCollapseText = $(R.id.tv_expand_collapse);

    private ImageView commentIcon = $(R.id.iv_user_comment);
    private TextView commentCountText = $(R.id.tv_user_comment);
    private LinearLayout commentLayout = $(R.id.ll_user_comment);

    private ImageView followIcon = $(R.id.iv_user_follow);
    private TextView followCountText = $(R.id.tv_user_follow);
    private LinearLayout followLayout = $(R.id.ll_user_follow);

    private RelativeLayout expandCollapseLayout = $(R.id.rl_expand_collapse);

    private RecyclerView subCommentList = $(R.id.rv_sub_popular_evaluation);

    private TextView allReplyText = $(R.id.tv_all_reply);

    private RelativeLayout subCommentLayout = $(R.id.rl_sub_popular_evaluation);

    private RelativeLayout itemLayout = $(R.id.rl_item);

    /**
     * May be null; in that case the whole theming block at the end of setData is skipped and the
     * layout's own colours stay.
     */
    private ColorConfBean colorConfig;

    private String gameId;
    /**
     * Fixed at construction. An empty value means the user is not logged in, so the like and reply
     * clicks open the login page instead of acting.
     */
    private String accessToken;

    public GameDetailCommentViewHolder(ViewGroup parent, String gameId, String accessToken, ColorConfBean colorConfig) {
        super(parent, R.layout.item_game_detail_comment);

        this.gameId = gameId;
        this.accessToken = accessToken;
        this.colorConfig = colorConfig;

        expandedStates = new SparseBooleanArray();
    }

    @Override
    public void setData(final CommentListResponse.Comment comment) {
        avatarView.loadCircleImage(comment.getAvatar(), R.mipmap.ic_avatar_default);
        userNameView.setText(comment.getNickName());
        // Float.valueOf throws on a null or non-numeric star value. The exception is only logged,
        // so binding goes on and the rating bar keeps whatever value it showed before.
        try {
            ratingBar.setRating(Float.valueOf(comment.getStar()));
        } catch (Exception e) {
            LogUtils.e(e);
        }
        timeView.setText(comment.getCreateTime());

        // The adapter position is the key into expandedStates, so a row that was expanded is
        // restored when it is bound again.
        contentView.setText(StringUtils.formatContent(comment.getContent()), expandedStates, getAdapterPosition());

        // Only the exact string "1" counts as liked. Any other value, including null, shows the
        // unliked icon.
        if ("1".equals(comment.getIsLike())) {
            followIcon.setImageResource(R.mipmap.ic_gamedetail_follow_small);
        } else {
            followIcon.setImageResource(R.mipmap.ic_gamedetail_unfollow_small);
        }
        followCountText.setText(NumberUtils.formatCount(comment.getLike()));
        commentCountText.setText(NumberUtils.formatCount(comment.getReplies()));

        List subments = comment.getSubMents();

        if (subments == null || subments.isEmpty()) {
            subCommentLayout.setVisibility(View.GONE);
        } else {
            subCommentLayout.setVisibility(View.VISIBLE);
            // Example: with 5 sub-comments, only the first 3 go to the nested list. The "all
            // replies" link shows getReplies(), not the list size, so it can read a larger number
            // than 5.
            if (subments.size() <= 3) {
                allReplyText.setVisibility(View.GONE);
            } else {
                // subList returns a view over the comment's own list, not a separate list.
                subments = subments.subList(0, 3);
                allReplyText.setVisibility(View.VISIBLE);
                allReplyText.setText(String.format("全部%s条回复", NumberUtils.formatCount(comment.getReplies())));
            }
        }

        // A new layout manager and adapter are built on every bind. Nested scrolling is turned off
        // so the inner list does not scroll on its own inside the outer one.
        subCommentList.setNestedScrollingEnabled(false);
        subCommentList.setLayoutManager(new LinearLayoutManager(getContext()));
        subCommentList.setAdapter(new GameDetailSubCommentAdapter(colorConfig, accessToken, subments));

        allReplyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These keys are the ones the all-reply activity reads in initData. The cast
                // requires the holder's context to be an Activity.
                Bundle bundle = new Bundle();
                bundle.putString("game_id", gameId);
                bundle.putString("game_main_comment_id", comment.getId());
                ActivityNavigator.startActivity(bundle, (Activity) getContext(), GameDetailCommentAllReplyActivity.class);
            }
        });

        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(accessToken)) {
                    getContext().startActivity(new Intent(getContext(), LoginH5Activity.class));
                } else {
                    // The like type is worked out from the state before the toggle: 2 (unlike)
                    // when currently liked, 1 (like) otherwise.
                    EventBus.getDefault().post(new LikeResult(comment.getId(), "1".equals(comment.getIsLike()) ? 2 : 1), "game_detail_comment_follow");
                    // Optimistic local update. Example: isLike "2" with like "12" posts type 1,
                    // then sets isLike "1" and like "13". Long.valueOf needs the like count to be
                    // a decimal string.
                    if ("1".equals(comment.getIsLike())) {
                        comment.setIsLike("2");
                        comment.setLike(String.valueOf(Long.valueOf(comment.getLike()) - 1));
                    } else {
                        comment.setIsLike("1");
                        comment.setLike(String.valueOf(Long.valueOf(comment.getLike()) + 1));
                    }
                    // notifyItemChanged makes setData run again for this row, which redraws the
                    // icon and the count from the changed comment.
                    if (getOwnerAdapter() != null) {
                        getOwnerAdapter().notifyItemChanged(getAdapterPosition());
                    }
                }
            }
        });

        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(accessToken)) {
                    getContext().startActivity(new Intent(getContext(), LoginH5Activity.class));
                } else {
                    new CommentReplyDialog(getContext(), comment.getNickName(), new CommentReplyDialog.ReplyListener() {
                        @Override
                        public void onReply(String content) {
                            // pid and replyId are both the id of this top-level comment, with
                            // subLevel "1". No appId is set here.
                            EventBus.getDefault().post(new ReplyRequest().setContent(content).setSubLevel("1").setPid(comment.getId()).setReplyId(comment.getId()), "game_detail_comment_reply");
                        }
                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
            }
        });

        // Every colour is parsed before any view is changed. A bad colour string or a background
        // that is not a GradientDrawable ends up in the catch, and this bind then applies none of
        // the theming.
        try {
            if (colorConfig != null) {
                int page_main = Color.parseColor(colorConfig.getBgMain());
                int page_supply = Color.parseColor(colorConfig.getBgSupply());

                Color.parseColor(colorConfig.getPageImport());
                int page_second_import = Color.parseColor(colorConfig.getPageSecondImport());

                int body_main = Color.parseColor(colorConfig.getBodyMain());
                int body_supply = Color.parseColor(colorConfig.getBodySupply());
                int body_second_supply = Color.parseColor(colorConfig.getBodySecondSupply());

                itemLayout.setBackgroundColor(page_supply);

                // The cast requires the sub-comment block's background to be a GradientDrawable.
                GradientDrawable myGrad = (GradientDrawable) subCommentLayout.getBackground();
                myGrad.setColor(page_main);
                subCommentLayout.setBackground(DrawableUtils.wrap(myGrad));

                DrawableUtils.tintImageView(commentIcon, body_second_supply);

                // Empty stars use the same tint as the secondary text. Filled stars use the accent
                // colour that is also used for the links.
                Drawable emptyDrawable = DrawableUtils.wrap(ResourceUtils.getDrawable(R.mipmap.ic_star_gray_big));
                android.support.v4.graphics.drawable.DrawableCompat.setTint(emptyDrawable, body_second_supply);
                ratingBar.setEmptyDrawable(emptyDrawable);

                Drawable filledDrawable = DrawableUtils.wrap(ResourceUtils.getDrawable(R.mipmap.ic_star_blue_big));
                android.support.v4.graphics.drawable.DrawableCompat.setTint(filledDrawable, page_second_import);
                ratingBar.setFilledDrawable(filledDrawable);

                userNameView.setTextColor(body_supply);
                timeView.setTextColor(body_second_supply);
                contentView.setTextColor(body_main);
                expandCollapseText.setTextColor(page_second_import);
                commentCountText.setTextColor(body_second_supply);
                followCountText.setTextColor(body_second_supply);
                allReplyText.setTextColor(page_second_import);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
