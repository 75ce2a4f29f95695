/*
 * Renders each sub-comment as one line of styled text and turns a tap on it into a reply. The text
 * is built in order: the author (an official label plus medal icon when isOfficial is "1",
 * otherwise the nickname), then either " 回复 " with the replied-to nickname when subLevel is "2" or
 * a plain colon, then the content. Colors come from the game's color scheme when one was given and
 * from app color resources otherwise. A tap opens the login page when there is no access token; on
 * a non-official sub-comment it opens a reply dialog and posts the reply text on the
 * "game_detail_subcomment_reply" EventBus tag.
 */
package com.solrotra.client.app.app.detail.comment;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.app.app.widget.dialog.CommentReplyDialog;
import com.solrotra.client.framework.utils.DrawableUtils;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.StringUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class GameDetailSubCommentAdapter extends BaseQuickAdapter<CommentListResponse.Comment.SubComment, BaseViewHolder> {

    /**
     * Null selects the resource-color branch in bindSubComment; set only in the constructor, so it
     * is fixed for the adapter's lifetime.
     */
    private GameDetailsBean.GameDetailData.ColorConfBean colorScheme;
    /**
     * Captured at construction; a null or empty value sends taps to the login screen.
     */
    private String accessToken;

    public GameDetailSubCommentAdapter(GameDetailsBean.GameDetailData.ColorConfBean colorConf, String accessToken, @Nullable List<CommentListResponse.Comment.SubComment> data) {
        super(R.layout.item_game_detail_sub_comment, data);
        this.colorScheme = colorConf;
        this.accessToken = accessToken;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListResponse.Comment.SubComment item) {
        bindSubComment(helper, item);
    }

    protected void bindSubComment(BaseViewHolder holder, final CommentListResponse.Comment.SubComment subComment) {

        if (colorScheme != null) {
            colorScheme.getBgMain();
            colorScheme.getBgSupply();
            String pageImport = colorScheme.getPageImport();
            String pageSecondImport = colorScheme.getPageSecondImport();
            String bodyMain = colorScheme.getBodyMain();
            colorScheme.getBodySupply();
            colorScheme.getBodySecondSupply();

            // Scheme colors are strings parsed for every row; if any parse fails, the error is
            // only logged and tv_sub_content keeps its previous text.
            try {
                SimplifySpanBuild builder = new SimplifySpanBuild();
                // 用户名
                if ("1".equals(subComment.getIsOfficial())) {
                    // Official entries show the manager label in the pageImport color, followed by
                    // the medal icon, in place of the nickname.
                    builder.append(new SpecialTextUnit(ResourceUtils.getString(R.string.gamedetail_comment_manager) + " ", Color.parseColor(pageImport)))
                            .append(new SpecialImageUnit(mContext, DrawableUtils.decodeResource(mContext.getResources(), R.mipmap.ic_medal)));
                } else {
                    builder.append(new SpecialTextUnit(subComment.getNickName(), Color.parseColor(pageSecondImport)));
                }

                // Only subLevel "2" shows a reply target; any other value, including null, gets a
                // colon after the name.
                if ("2".equals(subComment.getSubLevel())) {

                    // 回复
                    builder.append(new SpecialTextUnit(" 回复 ", Color.parseColor(bodyMain)))
                            .append(new SpecialTextUnit(subComment.getReplyNickName() + "：", Color.parseColor(pageSecondImport)));
                } else {

                    // ：
                    builder.append(new SpecialTextUnit("：", Color.parseColor(pageSecondImport)));
                }

                // 内容
                if ("+1".equals(StringUtils.formatContent(subComment.getContent()))) {
                    // Content that formats to exactly "+1" takes the name color (pageSecondImport)
                    // instead of the body color.
                    builder.append(new SpecialTextUnit(StringUtils.formatContent(subComment.getContent()), Color.parseColor(pageSecondImport)));
                } else {
                    builder.append(new SpecialTextUnit(StringUtils.formatContent(subComment.getContent()), Color.parseColor(bodyMain)));
                }

                holder.setText(R.id.tv_sub_content, builder.build());
            } catch (Exception e) {
                LogUtils.e(e);
            }
        } else {
            // With no scheme, fixed resource colors are used and no try is needed, since nothing
            // here is parsed from strings.
            SimplifySpanBuild builder = new SimplifySpanBuild();
            // 用户名
            if ("1".equals(subComment.getIsOfficial())) {
                builder.append(new SpecialTextUnit(ResourceUtils.getString(R.string.gamedetail_comment_manager) + " ",
                        ResourceUtils.getColor(R.color.text_gamedetail_details_user_name_red)))
                        .append(new SpecialImageUnit(mContext, DrawableUtils.decodeResource(mContext.getResources(), R.mipmap.ic_medal)));
            } else {
                builder.append(new SpecialTextUnit(subComment.getNickName(),
                        ResourceUtils.getColor(R.color.text_gamedetail_details_user_name_blue)));
            }


            if ("2".equals(subComment.getSubLevel())) {

                // 回复
                builder.append(new SpecialTextUnit(" 回复 ", ResourceUtils.getColor(R.color.text_gamedetail_details_user_sub_content_gray)))
                        .append(new SpecialTextUnit(subComment.getReplyNickName() + "：", ResourceUtils.getColor(R.color.text_gamedetail_details_user_sub_content_blue)));
            } else {

                // ：
                builder.append(new SpecialTextUnit("：", ResourceUtils.getColor(R.color.text_gamedetail_details_user_sub_content_blue)));
            }


            // 内容
            if ("+1".equals(StringUtils.formatContent(subComment.getContent()))) {
                builder.append(new SpecialTextUnit(StringUtils.formatContent(subComment.getContent()),
                        ResourceUtils.getColor(R.color.text_gamedetail_details_user_sub_content_blue)));
            } else {
                builder.append(new SpecialTextUnit(StringUtils.formatContent(subComment.getContent()),
                        ResourceUtils.getColor(R.color.text_gamedetail_details_user_sub_content_gray)));
            }


            holder.setText(R.id.tv_sub_content, builder.build());
        }

        holder.getView(R.id.tv_sub_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check uses the token captured at construction.
                if (TextUtils.isEmpty(accessToken)) {
                    mContext.startActivity(new Intent(mContext, LoginH5Activity.class));
                } else {
                    // Only sub-comments whose isOfficial is exactly "0" open the dialog; official
                    // entries and any other value ignore the tap.
                    if ("0".equals(subComment.getIsOfficial())) {
                        // 回复评论
                        new CommentReplyDialog(mContext, subComment.getNickName(), new CommentReplyDialog.ReplyListener() {
                            @Override
                            public void onReply(String reply) {
                                // Builds a level-2 reply carrying this sub-comment's pid and its
                                // id as replyId; GameDetailCommentFragment.onSubCommentReplied
                                // adds the game id and passes it to the presenter.
                                EventBus.getDefault().post(new ReplyRequest()
                                        .setContent(reply)
                                        .setSubLevel("2")
                                        .setPid(subComment.getPid())
                                        .setReplyId(subComment.getId()), "game_detail_subcomment_reply");
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                    }
                }
            }
        });
    }
}
