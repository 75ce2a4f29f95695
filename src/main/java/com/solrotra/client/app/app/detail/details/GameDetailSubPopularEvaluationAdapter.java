/*
 * Renders each reply under a comment as one styled line of text and opens a reply dialog when that
 * line is tapped. bindSubContent builds the line with SimplifySpanBuild in three parts. First
 * comes the author: the manager label plus a medal for official replies, otherwise the nick name.
 * Next comes either a reply connector with the replied-to nick name for level "2", or a bare
 * colon. Last comes the formatted content. Colors come from colorConfig strings when a config
 * exists, and from app color resources otherwise. A tap sends users without a token to the login
 * screen. For non-official replies, it opens a dialog whose text is posted on the default EventBus
 * as a tagged ReplyRequest.
 */
package com.solrotra.client.app.app.detail.details;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailsBean.GameDetailData.ColorConfBean;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.app.app.widget.dialog.CommentReplyDialog;
import com.solrotra.client.framework.utils.DrawableUtils;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.StringUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialImageUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

public class GameDetailSubPopularEvaluationAdapter extends BaseQuickAdapter<GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean.GameDetailPopularEvaluationSubMentBean, BaseViewHolder> {

    /**
     * Null selects the resource-color branch in bindSubContent; non-null selects the parsed-color
     * branch.
     */
    private ColorConfBean colorConfig;

    /**
     * Null or empty means the user is logged out, so a tap opens the login screen instead of the
     * reply dialog.
     */
    private String token;

    public GameDetailSubPopularEvaluationAdapter(ColorConfBean colorConfig, String token, @Nullable List<GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean.GameDetailPopularEvaluationSubMentBean> list) {
        super(R.layout.item_game_detail_sub_popular_evaluation, list);
        this.colorConfig = colorConfig;
        this.token = token;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean.GameDetailPopularEvaluationSubMentBean item) {
        bindSubContent(helper, item);
    }

    /**
     * item is final so the click listener and dialog callback can read its pid, id and nick name
     * later.
     */
    protected void bindSubContent(BaseViewHolder helper, final GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean.GameDetailPopularEvaluationSubMentBean item) {
        if (colorConfig != null) {
            // Only bgMain, bgSupply, pageSecondImport, pageImport and bodyMain are read into
            // locals for the line; pageImport colors the manager label.
            String bgMain = colorConfig.getBgMain();
            String bgSupply = colorConfig.getBgSupply();
            String pageImportColor = colorConfig.getPageImport();
            String pageSecondImportColor = colorConfig.getPageSecondImport();
            String bodyMainColor = colorConfig.getBodyMain();
            String bodySupplyColor = colorConfig.getBodySupply();
            String bodySecondSupplyColor = colorConfig.getBodySecondSupply();
            // Color.parseColor throws on a color string it cannot parse. The catch logs the error
            // and skips setText, so tv_sub_content keeps whatever text the view already had.
            try {
                SimplifySpanBuild spanBuilder = new
                        SimplifySpanBuild();

                // Only "1" is treated as official here. The click handler below opens the dialog
                // only for "0", so other values are neither styled as official nor replyable.
                if ("1".equals(item.getIsOfficial())) {
                    spanBuilder.append(new SpecialTextUnit(ResourceUtils.getString(R.string.gamedetail_comment_manager)
                            + " ", Color.parseColor(pageImportColor)))
                            .append(new SpecialImageUnit(mContext, DrawableUtils.decodeResource(mContext.getResources(), R.mipmap.ic_medal)));
                }else{
                    spanBuilder.append(new SpecialTextUnit(item.getNickName(), Color.parseColor(pageSecondImportColor)));
                }
                // Example: nick A, level "2", reply nick B and content x give A, the connector,
                // "B：", then x. Level "1" gives A, "：", then x.
                if ("2".equals(item.getSubLevel())) {
                    spanBuilder.append(new SpecialTextUnit(" 回复 ", Color.parseColor(bodyMainColor)))
                    .append(new SpecialTextUnit(item.getReplyNickName() + "：", Color.parseColor(pageSecondImportColor)));
                }else{
                    spanBuilder.append(new SpecialTextUnit("：", Color.parseColor(pageSecondImportColor)));
                }
                // Content that formats to exactly "+1" uses the name color instead of the body
                // color, so it stands out from ordinary text.
                if ("+1".equals(StringUtils.formatContent(item.getContent()))) {
                    spanBuilder.append(new SpecialTextUnit(StringUtils.formatContent(item.getContent()), Color.parseColor(pageSecondImportColor)));
                }else{
                    spanBuilder.append(new SpecialTextUnit(StringUtils.formatContent(item.getContent()), Color.parseColor(bodyMainColor)));
                }
                helper.setText(R.id.tv_sub_content, spanBuilder.build());
            } catch (Exception e) {
                LogUtils.e(e);
            }
        } else {
            // The fallback branch has no try block because resource colors need no parsing; it
            // mirrors the structure of the configured branch.
            SimplifySpanBuild spanBuilder = new
                    SimplifySpanBuild();
            if ("1".equals(item.getIsOfficial())) {
                spanBuilder.append(new SpecialTextUnit(ResourceUtils.getString(R.string.gamedetail_comment_manager)
                        + " ", ResourceUtils.getColor(R.color.text_gamedetail_details_user_name_red)))
                        .append(new SpecialImageUnit(mContext, DrawableUtils.decodeResource(mContext.getResources(), R.mipmap.ic_medal)));
            }else{
                spanBuilder.append(new SpecialTextUnit(item.getNickName(), ResourceUtils.getColor(R.color.text_gamedetail_details_user_name_blue)));
            }
            if ("2".equals(item.getSubLevel())) {
                spanBuilder.append(new SpecialTextUnit(" 回复 ", ResourceUtils.getColor(R.color.text_gamedetail_details_user_sub_content_gray)))
                .append(new SpecialTextUnit(item.getReplyNickName()+ "：", ResourceUtils.getColor(R.color.text_gamedetail_details_user_sub_content_blue)));
            }else{
                spanBuilder.append(new SpecialTextUnit("：", ResourceUtils.getColor(R.color.text_gamedetail_details_user_sub_content_blue)));
            }
            if ("+1".equals(StringUtils.formatContent(item.getContent()))) {
                spanBuilder.append(new SpecialTextUnit(StringUtils.formatContent(item.getContent()), ResourceUtils.getColor(R.color.text_gamedetail_details_user_sub_content_blue)));
            }else{
                spanBuilder.append(new SpecialTextUnit(StringUtils.formatContent(item.getContent()), ResourceUtils.getColor(R.color.text_gamedetail_details_user_sub_content_gray)));
            }
            helper.setText(R.id.tv_sub_content, spanBuilder.build());
        }
        // A new listener is set on every bind and replaces the one from the view's previous item,
        // so taps always act on the item bound most recently.
        helper.getView(R.id.tv_sub_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(token)){
                    mContext.startActivity(new Intent(mContext, LoginH5Activity.class));
                }else{
                    // The dialog opens only for "0"; official replies and any other value make a
                    // tap do nothing once the user is logged in.
                    if("0".equals(item.getIsOfficial())){
                        new CommentReplyDialog(mContext, item.getNickName(), new CommentReplyDialog.ReplyListener() {
                            @Override
                            public void onReply(String content) {
                                // The request uses sub level "2", the item's pid as pid and the
                                // item's id as replyId. Only subscribers registered with the tag
                                // "game_detail_subevaluation_reply" receive it.
                                EventBus.getDefault().post(new ReplyRequest().setContent(content)
                                        .setSubLevel("2").setPid(item.getPid()).setReplyId(item.getId()), "game_detail_subevaluation_reply");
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
