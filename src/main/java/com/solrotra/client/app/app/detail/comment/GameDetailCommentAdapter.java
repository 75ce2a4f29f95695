/*
 * Shows a game's popular comments as RecyclerView rows, each with its author, star rating, time,
 * expandable text, follow and reply counts, and up to three nested replies handed to a
 * SubCommentAdapter. The comment list, the session token and an optional colour scheme are kept as
 * adapter state. Changing any of them through the public methods triggers a full rebind, and the
 * token and colours are passed to each row's nested adapter at bind time. Follow and reply taps
 * are posted to the default EventBus under the tags "game_detail_comment_follow" and
 * "game_detail_comment_reply". An empty token sends either tap to LoginActivity instead.
 */
package com.solrotra.client.app.app.detail.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.solrotra.client.app.app.detail.GameDetailData;
import com.solrotra.client.app.app.detail.comment.GameDetailCommentData.GameDetailComment;
import com.solrotra.client.app.app.detail.comment.allreply.GameDetailCommentAllReplyActivity;
import com.solrotra.client.app.app.login.LoginActivity;
import com.solrotra.client.app.app.widget.ExpandableTextView;
import com.solrotra.client.app.app.widget.dialog.ReplyDialog;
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

/**
 * 游戏详情 - 热门评价适配器
 */

public class GameDetailCommentAdapter extends RecyclerView.Adapter<GameDetailCommentAdapter.ViewHolder> {

    /**
     * Starts empty with room for three and is filled by the constructor through addComments.
     * getComments returns this same list, so edits made through it skip the notify calls that the
     * mutators below make.
     */
    private List<GameDetailComment> comments = new ArrayList<>(3);
    /**
     * Optional colour scheme. While it is null, onBindViewHolder leaves the layout's own colours
     * untouched.
     */
    private GameDetailData.GameDetailInfo.ColorConfBean colors;
    private String gameId;
    /**
     * Null or empty means signed out, and the follow and reply taps then open LoginActivity.
     */
    private String token;

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first row is created.
     * The all-replies click casts it to Activity, which means the list must sit in an Activity
     * context.
     */
    private Context context;

    public GameDetailCommentAdapter(String gameId, @NonNull List<GameDetailComment> comments) {
        this.gameId = gameId;
        addComments(comments);
        // This registration is undone by unregisterFromBus, which the owner calls when the adapter
        // is no longer used.
        EventBus.getDefault().register(this);
    }

    public void setToken(String token) {
        this.token = token;
        // The token is copied into each row's nested adapter and checked by the click handlers, so
        // every row is rebound.
        notifyDataSetChanged();
    }

    public void setColors(GameDetailData.GameDetailInfo.ColorConfBean colors) {
        // The colours style every row and every nested adapter, hence the full rebind.
        this.colors = colors;
        notifyDataSetChanged();
    }

    public List<GameDetailComment> getComments() {
        return comments;
    }

    public void insertComment(int position, GameDetailComment comment) {
        // The position may equal size, which appends. An out-of-range position or a null comment
        // is ignored without any error.
        if (position >= 0 && position <= comments.size() && comment != null) {
            comments.add(position, comment);
            notifyDataSetChanged();
        }
    }

    public void addComment(GameDetailComment comment) {
        if (comment != null) {
            comments.add(comment);
            notifyDataSetChanged();
        }
    }

    public void addComments(Collection<? extends GameDetailComment> comments) {
        // A null collection is ignored despite the constructor's @NonNull. The constructor uses
        // this same path for its initial list.
        if (comments != null) {
            this.comments.addAll(comments);
            notifyDataSetChanged();
        }
    }

    public void clearComments() {
        comments.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_detail_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GameDetailComment comment = comments.get(position);
        holder.ivUserAvatar.c(comment.getAvatar(), R.mipmap.ic_avatar_default);
        holder.tvUserName.setText(comment.getUserName());
        try {
            // A rating that is null or not a float string is only logged. The star bar then keeps
            // whatever value the recycled row last showed.
            holder.srbUserEvaluation.setRating(Float.valueOf(comment.getRating()));
        } catch (Exception e) {
            LogUtils.e(e);
        }
        holder.tvUserTime.setText(comment.getTime());
        holder.tvUserContent.setText(StringUtils.formatContent(comment.getContent()));
        // "1" marks a comment the user already follows. Any other value, including null, shows the
        // unfollowed icon.
        if ("1".equals(comment.getFollowStatus())) {
            holder.ivUserFollow.setImageResource(R.mipmap.ic_gamedetail_follow_small);
        } else {
            holder.ivUserFollow.setImageResource(R.mipmap.ic_gamedetail_unfollow_small);
        }
        holder.tvUserFollow.setText(NumberUtils.formatCount(comment.getFollowCount()));
        holder.tvUserComment.setText(NumberUtils.formatCount(comment.getCommentCount()));

        List subComments = comment.getSubComments();
        // For example, 5 replies show the first 3 plus the all-replies link, whose number comes
        // from commentCount rather than from the list size. One to three replies show all of them
        // with no link, and null or empty hides the whole block.
        if (subComments != null && !subComments.isEmpty()) {
            holder.rlSubPopularEvaluation.setVisibility(View.VISIBLE);
            if (subComments.size() <= 3) {
                holder.tvAllReply.setVisibility(View.GONE);
            } else {
                // subList is a view onto the comment's own list, not a copy.
                subComments = subComments.subList(0, 3);
                holder.tvAllReply.setVisibility(View.VISIBLE);
                holder.tvAllReply.setText(String.format("全部%s条回复", NumberUtils.formatCount(comment.getCommentCount())));
            }
        } else {
            holder.rlSubPopularEvaluation.setVisibility(View.GONE);
        }
        // A fresh layout manager and adapter are set on every bind because the holder may be
        // recycled from another comment. Nested scrolling is turned off so that the inner list
        // does not join the outer list's nested scrolling.
        holder.rvSubPopularEvaluation.setNestedScrollingEnabled(false);
        holder.rvSubPopularEvaluation.setLayoutManager(new LinearLayoutManager(context));
        holder.rvSubPopularEvaluation.setAdapter(new SubCommentAdapter(colors, token, subComments));

        // Listeners are replaced on every bind and capture this row's comment, so a tap acts on
        // the comment currently shown.
        holder.tvAllReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // These two keys carry the game and the top-level comment to the all-replies
                // screen.
                bundle.putString("game_id", gameId);
                bundle.putString("game_main_comment_id", comment.getId());
                ActivityNavigator.startActivity(bundle, (Activity) context, GameDetailCommentAllReplyActivity.class);
            }
        });
        holder.llUserFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(token)) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // The event is posted before the local flip, so its action code matches the
                    // tap: 1 to follow and 2 to unfollow.
                    EventBus.getDefault().post(
                            new CommentFollowEvent(comment.getId(), "1".equals(comment.getFollowStatus()) ? 2 : 1),
                            "game_detail_comment_follow");
                    // The row updates at once without waiting for any result. For example, status
                    // "1" with count "10" becomes status "2" with count "9". Long.valueOf requires
                    // the count to be a decimal integer string.
                    if ("1".equals(comment.getFollowStatus())) {
                        comment.setFollowStatus("2");
                        comment.setFollowCount(String.valueOf(Long.valueOf(comment.getFollowCount()) - 1));
                    } else {
                        comment.setFollowStatus("1");
                        comment.setFollowCount(String.valueOf(Long.valueOf(comment.getFollowCount()) + 1));
                    }
                    // The position is read at tap time, so the right row is refreshed even after
                    // rows were inserted above it.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
        holder.llUserComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(token)) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    new ReplyDialog(context, comment.getUserName(), new ReplyDialog.OnReplyListener() {
                        @Override
                        public void onReply(String reply) {
                            // The reply targets this comment directly, so the main-comment id and
                            // the comment id are the same value. A cancelled dialog posts nothing.
                            EventBus.getDefault().post(
                                    new ReplyRequest()
                                            .setContent(reply)
                                            .setType("1")
                                            .setMainCommentId(comment.getId())
                                            .setCommentId(comment.getId()), "game_detail_comment_reply");
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
            }
        });

        try {
            if (colors != null) {
                // All seven colours are parsed before any view is touched. A null or malformed
                // string therefore throws here, and the row keeps its earlier colours entirely.
                int subBackgroundColor = Color.parseColor(colors.getSubBackgroundColor());
                int itemBackgroundColor = Color.parseColor(colors.getItemBackgroundColor());
                int extraColor = Color.parseColor(colors.getExtraColor());
                int accentColor = Color.parseColor(colors.getAccentColor());
                int contentColor = Color.parseColor(colors.getContentColor());
                int nameColor = Color.parseColor(colors.getNameColor());
                int secondaryColor = Color.parseColor(colors.getSecondaryColor());

                holder.rlItem.setBackgroundColor(itemBackgroundColor);
                // The sub-reply block's background must be a GradientDrawable. Otherwise the cast
                // throws and the rest of the styling is skipped, with only the item background
                // already applied.
                GradientDrawable gradientDrawable = (GradientDrawable) holder.rlSubPopularEvaluation.getBackground();
                gradientDrawable.setColor(subBackgroundColor);
                holder.rlSubPopularEvaluation.setBackground(gradientDrawable);

                DrawableUtils.tintImageView(holder.ivUserComment, secondaryColor);

                // The empty and filled star drawables are tinted separately, with the secondary
                // and accent colours, before the rating bar receives them.
                Drawable emptyStarDrawable = DrawableUtils.mutate(ResourceUtils.getDrawable(R.mipmap.ic_star_gray_big));
                DrawableCompat.setTint(emptyStarDrawable, secondaryColor);
                holder.srbUserEvaluation.setEmptyDrawable(emptyStarDrawable);

                Drawable starDrawable = DrawableUtils.mutate(ResourceUtils.getDrawable(R.mipmap.ic_star_blue_big));
                DrawableCompat.setTint(starDrawable, accentColor);
                holder.srbUserEvaluation.setFilledDrawable(starDrawable);

                holder.tvUserName.setTextColor(nameColor);
                holder.tvUserTime.setTextColor(secondaryColor);
                holder.tvUserContent.setTextColor(contentColor);
                holder.tvExpandCollapse.setTextColor(accentColor);
                holder.tvUserComment.setTextColor(secondaryColor);
                holder.tvUserFollow.setTextColor(secondaryColor);
                holder.tvAllReply.setTextColor(accentColor);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every comment. Only the nested replies are cut to three; the top-level list is
        // not capped.
        return comments == null ? 0 : comments.size();
    }

    public void unregisterFromBus() {
        // Removes the registration made in the constructor.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through
     * GameDetailCommentAdapter$ViewHolder_ViewBinding, looking each id up in the inflated
     * item_game_detail_comment row.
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
        @BindView(R.id.rl_expand_collapse)
        RelativeLayout rlExpandCollapse;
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
        @BindView(R.id.rv_sub_popular_evaluation)
        RecyclerView rvSubPopularEvaluation;
        @BindView(R.id.tv_all_reply)
        TextView tvAllReply;
        @BindView(R.id.rl_sub_popular_evaluation)
        RelativeLayout rlSubPopularEvaluation;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor because onBindViewHolder dereferences these
            // fields directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
