/*
 * Shows the top-level user evaluations of one game, each with avatar, name, stars, date, text,
 * like and reply counts, plus a preview of up to three replies drawn by a nested
 * GameDetailSubPopularEvaluationAdapter. Likes and replies are posted to the default EventBus
 * under game_detail_evaluation_follow and game_detail_evaluation_reply for a subscriber to send,
 * while the like state flips locally at once; without an access token both open LoginH5Activity
 * instead. Token and colour scheme are set after construction and each forces a full rebind, and
 * release must undo the constructor's EventBus registration.
 */
package com.solrotra.client.app.app.detail.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.allreply.GameDetailCommentAllReplyActivity;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.app.app.widget.ExpandableTextView;
import com.solrotra.client.app.app.widget.dialog.CommentReplyDialog;
import com.solrotra.client.framework.utils.ActivityNavigator;
import com.solrotra.client.framework.utils.DrawableUtils;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.NumberUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.StringUtils;
import com.sunfusheng.glideimageview.GlideImageView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GameDetailPopularEvaluationAdapter extends RecyclerView.Adapter<GameDetailPopularEvaluationAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used by the click handlers, the nested
     * layout manager and navigation; it is null until the first holder is created.
     */
    private Context context;
    /**
     * Never null; the initial capacity of three only sizes the backing array and does not limit
     * the list.
     */
    private List<GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean> evaluations = new ArrayList<>(3);
    private String gameId;
    private String accessToken;
    private GameDetailsBean.GameDetailData.ColorConfBean colorScheme;

    /**
     * A null items list leaves the adapter empty, because addEvaluations ignores null.
     */
    public GameDetailPopularEvaluationAdapter(String gameId, @Nullable List<GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean> items) {
        this.gameId = gameId;
        addEvaluations(items);
        EventBus.getDefault().register(this);
    }

    /**
     * Click handlers read this field at click time, but each nested reply adapter receives the
     * token when its row is bound, so a full rebind is needed for those adapters to see it.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        notifyDataSetChanged();
    }

    public void setColorScheme(GameDetailsBean.GameDetailData.ColorConfBean colorScheme) {
        this.colorScheme = colorScheme;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so a caller that modifies it must notify the adapter itself.
     */
    public List<GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean> getEvaluations() {
        return evaluations;
    }

    /**
     * A null item is ignored without a refresh; a non-null one is appended at the end.
     */
    public void addEvaluation(GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean item) {
        if (item != null) {
            this.evaluations.add(item);
            notifyDataSetChanged();
        }
    }

    public void addEvaluations(Collection<? extends GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean> items) {
        if (items != null) {
            this.evaluations.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        evaluations.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_game_detail_popular_evaluation, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean item = evaluations.get(position);

        holder.ivUserAvatar.loadCircleImage(item.getAvatar(), R.mipmap.ic_avatar_default);
        holder.tvUserName.setText(item.getNickName());

        try {
            // Stars arrive as text; a non-numeric value is logged and the bar keeps whatever
            // rating it last showed, which in a recycled holder is the previous row's.
            holder.srbUserEvaluation.setRating(Float.valueOf(item.getStar()));
        } catch (NumberFormatException e) {
            LogUtils.e(e);
        }

        holder.tvUserTime.setText(item.getCreateTime());
        holder.tvUserContent.setText(StringUtils.formatContent(item.getContent()));

        // Only the exact string "1" counts as liked; any other value, including null, shows the
        // unliked icon.
        if ("1".equals(item.getIsLike())) {
            holder.ivUserFollow.setImageResource(R.mipmap.ic_gamedetail_follow_small);
        } else {
            holder.ivUserFollow.setImageResource(R.mipmap.ic_gamedetail_unfollow_small);
        }
        holder.tvUserFollow.setText(NumberUtils.formatCount(item.getLike()));
        holder.tvUserComment.setText(NumberUtils.formatCount(item.getReplies()));

        List<GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean.GameDetailPopularEvaluationSubMentBean> subMents = item.getSubMents();
        List<GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean.GameDetailPopularEvaluationSubMentBean> newSubMents;
        if (subMents != null && !subMents.isEmpty()) {
            holder.rlSubPopularEvaluation.setVisibility(View.VISIBLE);

            // At most three replies are previewed. With five replies, for example, subList(0, 3)
            // shows the first three, and the link shows the total from getReplies rather than the
            // list size.
            if (subMents.size() <= 3) {
                holder.tvAllReply.setVisibility(View.GONE);
                newSubMents = subMents;
            } else {
                // subList returns a view backed by subMents, so the nested adapter sees later
                // changes to the item's reply list.
                newSubMents = subMents.subList(0, 3);
                holder.tvAllReply.setVisibility(View.VISIBLE);
                holder.tvAllReply.setText(String.format(
                        "全部%s条回复",
                        NumberUtils.formatCount(item.getReplies())
                ));
            }
        } else {
            holder.rlSubPopularEvaluation.setVisibility(View.GONE);

            // The null or empty list is still passed on, so the nested adapter must accept it; the
            // section around it is hidden anyway.
            newSubMents = subMents;
        }

        // A fresh nested adapter and layout manager are created on every bind, so the preview
        // reflects the current scheme, token and replies of this row.
        holder.rvSubPopularEvaluation.setNestedScrollingEnabled(false);
        holder.rvSubPopularEvaluation.setLayoutManager(new LinearLayoutManager(context));
        holder.rvSubPopularEvaluation.setAdapter(
                new GameDetailSubPopularEvaluationAdapter(
                        colorScheme,
                        accessToken,
                        newSubMents
                )
        );

        holder.tvAllReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two extras identify the game and the parent evaluation for the all-replies
                // screen; context must be an Activity for the cast below to succeed.
                Bundle bundle = new Bundle();
                bundle.putString("game_id", gameId);
                bundle.putString("game_main_comment_id", item.getId());
                ActivityNavigator.startActivity(
                        bundle,
                        (Activity) context,
                        GameDetailCommentAllReplyActivity.class
                );
            }
        });
        holder.llUserFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(accessToken)) {
                    context.startActivity(
                            new Intent(context, LoginH5Activity.class)
                    );
                } else {
                    // The requested action is 2 when the item is currently liked and 1 otherwise,
                    // read before the local state flips below.
                    EventBus.getDefault().post(
                            new GameDetailLikeResult(item.getId(), "1".equals(item.getIsLike()) ? 2 : 1),
                            "game_detail_evaluation_follow");

                    // The row is toggled locally without waiting: a liked item with like "10"
                    // becomes isLike "2" with like "9", and an unliked one with "10" becomes "1"
                    // with "11".
                    if ("1".equals(item.getIsLike())) {
                        item.setIsLike("2");
                        item.setLike(String.valueOf(
                                Long.valueOf(item.getLike()) - 1
                        ));
                    } else {
                        item.setIsLike("1");
                        item.setLike(String.valueOf(
                                Long.valueOf(item.getLike()) + 1
                        ));
                    }
                    // getAdapterPosition is used because the position passed to onBindViewHolder
                    // may be stale by the time of the click.
                    GameDetailPopularEvaluationAdapter.this.notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
        holder.llUserComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(accessToken)) {
                    context.startActivity(
                            new Intent(context, LoginH5Activity.class)
                    );
                } else {
                    new CommentReplyDialog(context, item.getNickName(), new CommentReplyDialog.ReplyListener() {
                        @Override
                        public void onReply(String content) {
                            // The reply targets the top-level evaluation: sub level "1", with both
                            // pid and replyId set to the evaluation's id.
                            EventBus.getDefault().post(
                                    new ReplyRequest()
                                            .setContent(content)
                                            .setSubLevel("1")
                                            .setPid(item.getId())
                                            .setReplyId(item.getId()),
                                    "game_detail_evaluation_reply"
                            );
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
            }
        });

        // All colours are parsed up front, so a single unreadable string skips all row styling and
        // leaves the holder with its layout colours or its previously bound colours.
        try {
            if (colorScheme != null) {
                int bgMain;
                int bgSupply;
                int pageImport;
                int pageSecondImport;
                int bodyMain;
                int bodySupply;
                int bodySecondSupply;

                bgMain = Color.parseColor(colorScheme.getBgMain());
                bgSupply = Color.parseColor(colorScheme.getBgSupply());
                pageImport = Color.parseColor(colorScheme.getPageImport());
                pageSecondImport = Color.parseColor(colorScheme.getPageSecondImport());
                bodyMain = Color.parseColor(colorScheme.getBodyMain());
                bodySupply = Color.parseColor(colorScheme.getBodySupply());
                bodySecondSupply = Color.parseColor(colorScheme.getBodySecondSupply());

                holder.rlItem.setBackgroundColor(bgSupply);

                // The container's background is cast to GradientDrawable; any other type throws
                // ClassCastException, which is caught and logged below.
                GradientDrawable gradientDrawable = (GradientDrawable) holder.rlSubPopularEvaluation.getBackground();
                gradientDrawable.setColor(bgMain);
                holder.rlSubPopularEvaluation.setBackground(
                        DrawableUtils.wrap(gradientDrawable)
                );

                DrawableUtils.tintImageView(
                        holder.ivUserComment,
                        bodySecondSupply
                );

                // Star drawables are reloaded and tinted on every bind: empty stars take
                // bodySecondSupply and filled stars take pageSecondImport.
                Drawable srb_normal = ResourceUtils.getDrawable(R.mipmap.ic_star_gray_big);
                srb_normal = DrawableUtils.wrap(srb_normal);
                DrawableCompat.setTint(srb_normal, bodySecondSupply);
                holder.srbUserEvaluation.setEmptyDrawable(srb_normal);

                Drawable srb_select = ResourceUtils.getDrawable(R.mipmap.ic_star_blue_big);
                srb_select = DrawableUtils.wrap(srb_select);
                DrawableCompat.setTint(srb_select, pageSecondImport);
                holder.srbUserEvaluation.setFilledDrawable(srb_select);

                holder.tvUserName.setTextColor(bodySupply);
                holder.tvUserTime.setTextColor(bodySecondSupply);
                holder.tvUserContent.setTextColor(bodyMain);
                holder.tvExpandCollapse.setTextColor(pageSecondImport);
                holder.tvUserComment.setTextColor(bodySecondSupply);
                holder.tvUserFollow.setTextColor(bodySecondSupply);
                holder.tvAllReply.setTextColor(pageSecondImport);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public int getItemCount() {
        return evaluations == null ? 0 : evaluations.size();
    }

    /**
     * Undoes the constructor's EventBus registration; call it when the list is discarded.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind in the constructor; the field names must
     * match the fields the binding class assigns.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        @BindView(R.id.iv_user_avatar)
        GlideImageView ivUserAvatar;

        @BindView(R.id.tv_user_name)
        TextView tvUserName;

        @BindView(R.id.srb_user_evaluation)
        ScaleRatingBar srbUserEvaluation;

        @BindView(R.id.tv_user_time)
        TextView tvUserTime;

        @BindView(R.id.tv_user_content)
        ExpandableTextView tvUserContent;

        @BindView(R.id.tv_expand_collapse)
        TextView tvExpandCollapse;

        @BindView(R.id.iv_user_comment)
        ImageView ivUserComment;

        @BindView(R.id.tv_user_comment)
        TextView tvUserComment;

        @BindView(R.id.ll_user_comment)
        LinearLayout llUserComment;

        @BindView(R.id.iv_user_follow)
        ImageView ivUserFollow;

        @BindView(R.id.tv_user_follow)
        TextView tvUserFollow;

        @BindView(R.id.ll_user_follow)
        LinearLayout llUserFollow;

        @BindView(R.id.rl_expand_collapse)
        RelativeLayout rlExpandCollapse;

        @BindView(R.id.rv_sub_popular_evaluation)
        RecyclerView rvSubPopularEvaluation;

        @BindView(R.id.tv_all_reply)
        TextView tvAllReply;

        @BindView(R.id.rl_sub_popular_evaluation)
        RelativeLayout rlSubPopularEvaluation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
