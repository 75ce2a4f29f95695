/*
 * Binds one news article to a list row: thumbnail, title, creation time and a formatted comment
 * count. Tapping the thumbnail or the row opens the article screen with the article's id. When a
 * theme was supplied at creation, each bind also recolors the row background, the comment icon and
 * the texts. If any theme color fails to parse or the background is not a GradientDrawable, the
 * error is logged and the row keeps its layout styling.
 */
package com.solrotra.client.app.app.detail.news;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.solrotra.client.app.app.home.information.InformationResponse;
import com.solrotra.client.framework.utils.DrawableUtils;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.NumberUtils;
import com.sunfusheng.glideimageview.GlideImageView;

/**
 * <p>功能：新闻列表项</p>
 */

public class NewsItemHolder extends BaseViewHolder<InformationResponse.InformationItem> {

    private RelativeLayout itemLayout = $(R.id.rl_item);

    private GlideImageView pictureView = $(R.id.iv_picture);
    private TextView titleView = $(R.id.tv_title);
    private TextView timeView = $(R.id.tv_create_time);
    private TextView commentCountView = $(R.id.tv_comment_num);

    private GameDetailsBean.GameDetailData.ColorConfBean theme;

    NewsItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_detail_information);
    }

    @Override
    public void setData(final InformationResponse.InformationItem news) {
        pictureView.loadImage(news.getIconUrl(), R.drawable.pic_loading_landscape);
        titleView.setText(news.getTitle());
        timeView.setText(news.getCreateTime());
        commentCountView.setText(NumberUtils.formatCount(news.getCommentNum()));

        // Listeners are set on every bind because holders are reused for other rows. Each one
        // captures the current item, so a tap opens the article being shown.
        pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetail(news);
            }
        });

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetail(news);
            }
        });

        try {
            if (theme != null) {
                int bgMain = Color.parseColor(theme.getBgMain());

                int bgSupply = Color.parseColor(theme.getBgSupply());
                int pageImport = Color.parseColor(theme.getPageImport());
                int secondPageImport = Color.parseColor(theme.getPageSecondImport());
                int bodyMain = Color.parseColor(theme.getBodyMain());
                int bodySupply = Color.parseColor(theme.getBodySupply());
                int bodySecondSupply = Color.parseColor(theme.getBodySecondSupply());

                // Changes the row's own background drawable, so the layout must give rl_item a
                // shape background. The result of DrawableUtils.wrap is then set back on the view.
                GradientDrawable bgDrawable = (GradientDrawable) itemLayout.getBackground();
                bgDrawable.setColor(bgSupply);

                itemLayout.setBackground(DrawableUtils.wrap(bgDrawable));

                // Index 0 is the left compound drawable. It is tinted through a wrapped drawable
                // and put back at its intrinsic size, so the comment text needs an icon on its
                // left.
                Drawable commentDrawable = commentCountView.getCompoundDrawables()[0];
                commentDrawable = DrawableUtils.wrap(commentDrawable);
                DrawableCompat.setTint(commentDrawable, bodySecondSupply);
                commentCountView.setCompoundDrawablesWithIntrinsicBounds(commentDrawable, null, null, null);

                titleView.setTextColor(bodySupply);
                timeView.setTextColor(bodySecondSupply);
                commentCountView.setTextColor(bodySecondSupply);
            }
        } catch (Exception ex) {
            LogUtils.e(ex);
        }

    }

    /**
     * 打开新闻详情页
     */
    private void openDetail(InformationResponse.InformationItem news) {
        Intent intent = new Intent(getContext(), InformationDetailsActivity.class);
        // The article screen receives the id under the "information_id" extra.
        intent.putExtra("information_id", news.getId());
        getContext().startActivity(intent);
    }

    /**
     * The fragment calls this when creating the holder, so each holder keeps the theme it was
     * created with. A null theme skips recoloring in setData.
     */
    public NewsItemHolder setColorConf(GameDetailsBean.GameDetailData.ColorConfBean colorConf) {
        this.theme = colorConf;
        return this;
    }
}
