/*
 * Binds one reply in a comment's full reply list into a row and turns a tap on that row into a
 * reply request. setData chooses official or user styling from getIsOfficial and builds the
 * content text. It also installs a click listener that reads the accessToken field only when
 * tapped, so setAccessToken changes what later taps do without rebinding. A tap with no token
 * opens the login screen. Otherwise, for non-official replies, a dialog collects text and posts a
 * ReplyRequest on the EventBus under a string tag that a subscriber must match exactly.
 */
package com.solrotra.client.app.app.detail.comment.allreply;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.app.app.widget.dialog.CommentReplyDialog;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.StringUtils;
import com.sunfusheng.glideimageview.GlideImageView;

import org.simple.eventbus.EventBus;

/**
 * 全部评论回复列表 Holder
 */

public class AllReplyViewHolder extends BaseViewHolder<CommentAllReplyListBean.CommentReplyBean> {

    private LinearLayout llItem;
    private GlideImageView ivUserAvatar;
    private TextView tvUserName;
    private ImageView ivMedal;
    private TextView tvUserTime;
    private TextView tvUserContent;
    /**
     * Token checked on every tap; null or empty sends the user to the login screen instead of
     * opening the reply dialog.
     */
    private String accessToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public AllReplyViewHolder(ViewGroup parent, String accessToken) {
        super(parent, R.layout.item_game_detail_comment_all_reply);
        llItem = $(R.id.ll_item);
        ivUserAvatar = $(R.id.iv_user_avatar);
        tvUserName = $(R.id.tv_user_name);
        ivMedal = $(R.id.iv_medal);
        tvUserTime = $(R.id.tv_user_time);
        tvUserContent = $(R.id.tv_user_content);

        this.accessToken = accessToken;
    }

    @Override
    public void setData(final CommentAllReplyListBean.CommentReplyBean item) {
        // Only the exact string "1" selects the official look: a fixed local avatar, a fixed name
        // string and color, and a visible medal. Null or any other value falls through to the
        // user's own avatar and nickname.
        if ("1".equals(item.getIsOfficial())) {
            ivUserAvatar.loadLocalCircleImage(R.mipmap.ic_avatar_manager, R.mipmap.ic_avatar_manager);
            tvUserName.setText(ResourceUtils.getString(R.string.gamedetail_comment_manager));
            tvUserName.setTextColor(ResourceUtils.getColor(R.color.page_import));
            // Visibility is set in both branches because holders are recycled for other rows;
            // dropping either call could leave a medal from an earlier binding.
            ivMedal.setVisibility(View.VISIBLE);
        } else {
            ivUserAvatar.loadCircleImage(item.getAvatar(), R.mipmap.ic_avatar_default);
            tvUserName.setText(item.getNickName());
            tvUserName.setTextColor(ResourceUtils.getColor(R.color.body_supply));
            ivMedal.setVisibility(View.GONE);
        }
        tvUserTime.setText(item.getCreateTime());
        // A sub-level of exactly "2" marks a reply to another reply. The text becomes a gray
        // prefix, then the replied-to nickname in blue, then a colon and the unescaped content in
        // gray. Any other level shows only the unescaped content.
        if ("2".equals(item.getSubLevel())) {
            tvUserContent.setText(new SimplifySpanBuild()
                    .append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(" 回复 ", ResourceUtils.getColor(R.color.text_gamedetail_details_user_sub_content_gray)))
                    .append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(item.getReplyNickName(), ResourceUtils.getColor(R.color.text_gamedetail_details_user_sub_content_blue)))
                    .append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(" :" + StringUtils.unescape(item.getContent()), ResourceUtils.getColor(R.color.text_gamedetail_details_user_sub_content_gray)))
                    .build()
            );
        } else {
            tvUserContent.setText(StringUtils.unescape(item.getContent()));
        }
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(accessToken)) {
                    getContext().startActivity(new Intent(getContext(), LoginH5Activity.class));
                } else {
                    // Only an isOfficial of exactly "0" opens the reply dialog; "1", null or any
                    // other value makes a logged-in tap do nothing.
                    if ("0".equals(item.getIsOfficial())) {
                        CommentReplyDialog dialog = new CommentReplyDialog(getContext(), item.getNickName(), new CommentReplyDialog.ReplyListener() {
                            @Override
                            public void onReply(String content) {
                                // The new request is a second-level reply. It keeps the thread's
                                // parent through this item's pid and points replyId at this item's
                                // id, and it goes out on the EventBus under a fixed tag rather
                                // than to a presenter directly.
                                EventBus.getDefault().post(new ReplyRequest()
                                        .setContent(content)
                                        .setSubLevel("2")
                                        .setPid(item.getPid())
                                        .setReplyId(item.getId()), "game_comment_all_reply_reply_subcomment");
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
    }
}
