/*
 * Custom FrameLayout that inflates the all-replies header layout into itself, shows one
 * CommentAllReplyHeaderBean.DataBean and turns taps into EventBus posts or activity launches. All
 * constructors chain to the three-argument one, which inflates the layout and looks up every child
 * view; bindData and onClick depend on that having run. bindData fills the game row and the
 * comment's author, rating, text, like state and reply count, and keeps the bean for later taps.
 * As a RecyclerArrayAdapter.ItemView it hands the adapter this same instance, and the like toggles
 * update both the kept bean and the labels right after posting their event.
 */
package com.solrotra.client.app.app.detail.comment.allreply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.detail.comment.LikeResult;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.app.app.widget.ExpandableTextView;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.NumberUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.StringUtils;
import com.sunfusheng.glideimageview.GlideImageView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.Locale;

import org.simple.eventbus.EventBus;

/**
 * 全部回复头部
 */

public class CommentAllReplyHeaderView extends FrameLayout implements View.OnClickListener, RecyclerArrayAdapter.ItemView {

    /**
     * Login token set through setToken; while it is null or empty, both like labels open
     * LoginH5Activity instead of posting an event.
     */
    private String token;

    /**
     * Returns this so it can be chained onto construction.
     */
    public CommentAllReplyHeaderView setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * Finds the children of the inflated layout and registers this view as the click listener for
     * the game row, the two game follow labels and the two like labels, the five ids onClick
     * handles.
     */
    private void bindViews(@NonNull View view) {
        rlGameInfo = view.findViewById(R.id.rl_game_info);
        rlGameInfo.setOnClickListener(this);
        ivGameIcon = view.findViewById(R.id.iv_game_icon);
        tvGameName = view.findViewById(R.id.tv_game_name);
        srbGameEvaluation = view.findViewById(R.id.srb_game_evaluation);
        tvFollow = view.findViewById(R.id.tv_follow);
        tvFollow.setOnClickListener(this);
        tvUnfollow = view.findViewById(R.id.tv_unfollow);
        tvUnfollow.setOnClickListener(this);
        ivUserAvatar = view.findViewById(R.id.iv_user_avatar);
        tvUserName = view.findViewById(R.id.tv_user_name);
        srbUserEvaluation = view.findViewById(R.id.srb_user_evaluation);
        tvUserTime = view.findViewById(R.id.tv_user_time);
        tvExpandable = view.findViewById(R.id.tv_expandable);
        tvExpandCollapse = view.findViewById(R.id.tv_expand_collapse);
        tvUserFollow = view.findViewById(R.id.tv_user_follow);
        tvUserFollow.setOnClickListener(this);
        tvUserUnfollow = view.findViewById(R.id.tv_user_unfollow);
        tvUserUnfollow.setOnClickListener(this);
        tvUserContent = view.findViewById(R.id.tv_user_content);
        tvAllReply = view.findViewById(R.id.tv_all_reply);
        tvAllReplyNum = view.findViewById(R.id.tv_all_reply_num);
    }

    /**
     * Bean from the last bindData call; onClick reads its id, like and app_id, so bindData has to
     * run before any tap.
     */
    private CommentAllReplyHeaderBean.DataBean data;
    private Context context;
    private RelativeLayout rlGameInfo;
    private GlideImageView ivGameIcon;
    private TextView tvGameName;
    private ScaleRatingBar srbGameEvaluation;
    private TextView tvFollow;
    private TextView tvUnfollow;
    private GlideImageView ivUserAvatar;
    private TextView tvUserName;
    private ScaleRatingBar srbUserEvaluation;
    private TextView tvUserTime;
    private TextView tvExpandable;
    private TextView tvExpandCollapse;
    private TextView tvUserFollow;
    private TextView tvUserUnfollow;
    private ExpandableTextView tvUserContent;
    private TextView tvAllReply;
    private TextView tvAllReplyNum;

    public CommentAllReplyHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public CommentAllReplyHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as root attaches the layout's views as children of this FrameLayout and
     * returns this, so bindViews searches this view itself.
     */
    public CommentAllReplyHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        View header = LayoutInflater.from(context).
                inflate(R.layout.view_gamedetail_comment_allreply_header, this);
        bindViews(header);
    }

        /**
         * Each view is filled from the bean in turn; a rating that fails to parse is logged and
         * leaves that bar unchanged while the other fields still bind.
         */
        public void bindData(CommentAllReplyHeaderBean.DataBean data) {
        this.data = data;

        //游戏图标
        ivGameIcon.loadImage(data.getGameIcon(), R.drawable
                .ic_gameicon_default);
        //动态bg为transparent
        Glide.with(getContext()).asDrawable().load(data.getGameIcon())
                .into(new SimpleTarget<Drawable>() {
                    // Second, plain Glide load of the same icon URL; only when a drawable arrives
                    // is the icon's background set to transparent, otherwise the background is
                    // left as it was.
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ivGameIcon.setBackgroundColor(ResourceUtils.getColor(R.color
                                .color_transparent));
                    }
                });
        tvGameName.setText(data.getGameName());

        // The text is rounded to one decimal by NumberUtils.formatDecimal and then parsed with
        // Float.valueOf; an exception from either step is logged and the bar keeps its previous
        // rating.
        try {
            //评分
            srbGameEvaluation.setRating(Float.valueOf(NumberUtils.formatDecimal(data.getGameStar(), 1)));
        } catch (Exception e) {
            LogUtils.e(e);
        }

        //判断是否关注
        if ("1".equals(data.getGameConcern())) {
            // tvFollow stands for the followed state and tvUnfollow for the not-followed one;
            // exactly one of the pair is visible after binding.
            tvFollow.setVisibility(View.VISIBLE);
            tvUnfollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.GONE);
            tvUnfollow.setVisibility(View.VISIBLE);
        }

        //用户头像
        ivUserAvatar.loadCircleImage(data.getAvatar(), R.mipmap.ic_avatar_default);

        //用户名称
        tvUserName.setText(data.getNickName());

        //用户评分
        try {
            srbUserEvaluation.setRating(Float.valueOf(NumberUtils.formatDecimal(data.getStar(), 1)));
        } catch (Exception e) {
            LogUtils.e(e);
        }

        //用户评论时间
        tvUserTime.setText(data.getCreateTime());

        //用户评论
        tvUserContent.setText(StringUtils.formatContent(data.getContent()));

        //判断是否点赞
        if ("1".equals(data.getIsLike())) {
            // Same pairing for likes: tvUserFollow means liked, tvUserUnfollow means not liked.
            tvUserFollow.setVisibility(View.VISIBLE);
            tvUserUnfollow.setVisibility(View.GONE);
        } else {
            tvUserFollow.setVisibility(View.GONE);
            tvUserUnfollow.setVisibility(View.VISIBLE);
        }

        //用户评论点赞数
        tvUserFollow.setText(NumberUtils.formatCount(data.getLike()));
        // Both labels get the same count, so switching which one is visible never shows a
        // different number.
        tvUserUnfollow.setText(NumberUtils.formatCount(data.getLike()));

        //所有回复
        tvAllReplyNum.setText(String.format(Locale.getDefault(),"(%s)",data.getReplies()));
    }

    /**
     * Returns this instead of inflating, so the adapter uses the single header built in the
     * constructor.
     */
    @Override
    public View onCreateView(ViewGroup parent) {
        return this;
    }

    /**
     * Empty because all binding goes through bindData rather than the adapter.
     */
    @Override
    public void onBindView(View view) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tap on the liked label: posts a LikeResult with type 2 under the tag
            // game_comment_all_reply_like_main_comment, then switches to the not-liked label and
            // lowers the stored count by one, e.g. "12" to "11", without waiting for a server
            // answer.
            case R.id.tv_user_follow:
                if (TextUtils.isEmpty(token)) {
                    context.startActivity(new Intent(context, LoginH5Activity.class));
                } else {
                    EventBus.getDefault().post(new LikeResult(data.getId(), 2), "game_comment_all_reply_like_main_comment");
                    tvUserFollow.setVisibility(View.GONE);
                    tvUserUnfollow.setVisibility(View.VISIBLE);
                    data.setLike(String.valueOf(Long.valueOf(data.getLike()) - 1));
                    tvUserUnfollow.setText(NumberUtils.formatCount(data.getLike()));
                    tvUserFollow.setText(NumberUtils.formatCount(data.getLike()));
                }
                break;
            // Posts true under the start-game-details tag, opens the game detail for the bean's
            // app_id and then finishes the hosting context, which is cast to Activity.
            case R.id.rl_game_info:
                EventBus.getDefault().post(true, "game_comment_all_reply_start_game_details");
                startGameDetail(context, data.getAppId());
                ((Activity) context).finish();
                break;
            // Game follow taps only post 2 (from the followed label) or 1 (from the not-followed
            // label) under the follow tag; neither label is switched here.
            case R.id.tv_follow:
                EventBus.getDefault().post(2, "game_comment_all_reply_follow_game");
                break;
            case R.id.tv_unfollow:
                EventBus.getDefault().post(1, "game_comment_all_reply_follow_game");
                break;
            // Mirror of the liked case: posts type 1, shows the liked label and raises the count
            // by one, e.g. "11" to "12"; it has no break and runs on into default, which only
            // breaks.
            case R.id.tv_user_unfollow:
                if (TextUtils.isEmpty(token)) {
                    context.startActivity(new Intent(context, LoginH5Activity.class));
                } else {
                    EventBus.getDefault().post(new LikeResult(data.getId(), 1), "game_comment_all_reply_like_main_comment");
                    tvUserFollow.setVisibility(View.VISIBLE);
                    tvUserUnfollow.setVisibility(View.GONE);
                    data.setLike(String.valueOf(Long.valueOf(data.getLike()) + 1));
                    tvUserUnfollow.setText(NumberUtils.formatCount(data.getLike()));
                    tvUserFollow.setText(NumberUtils.formatCount(data.getLike()));
                }
            default:
                break;
        }
    }

    /**
     * <pre>
     *     desc   : 启动游戏详情
     *     param  : [context, app_id]
     *     return : void
     * </pre>
     */
    public void startGameDetail(Context context, String app_id) {
        // The id is put under the key "game_id" in a Bundle, and GameDetailActivity is started
        // from the context passed in, not necessarily this view's own.
        Intent intent = new Intent(context, GameDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("game_id", app_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
