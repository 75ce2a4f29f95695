/*
 * Draws one news category as a tab and reports taps on it to a listener. Each bind first picks a
 * filled or outlined background and a text color from resources, based on the tab's selected flag.
 * With a theme, that same background and the text are then recolored from the theme, and any parse
 * or cast failure is only logged.
 */
package com.solrotra.client.app.app.detail.news;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.framework.utils.DrawableUtils;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.ResourceUtils;

/**
 * <p>功能：新闻分类列表项</p>
 */

public class NewsTabHolder extends BaseViewHolder<GameDetailNewsTabBean.TabItem> {

    TextView tabText = $(R.id.tv_tab_text);

    private OnTabClickListener tabClickListener;
    private GameDetailsBean.GameDetailData.ColorConfBean theme;

    public NewsTabHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_detail_news_tab);
    }

    @Override
    public void setData(final GameDetailNewsTabBean.TabItem tab) {
        // The background resource is reset on every bind because the theme block below edits
        // whatever background is set here, and a reused holder may have shown the other state.
        if (tab.isSelected()) {
            tabText.setBackgroundResource(R.drawable.shape_background_red_cornersten);
            tabText.setTextColor(ResourceUtils.getColor(R.color.gamedetail_bg_supply));
        } else {
            tabText.setBackgroundResource(R.drawable.shape_background_strokered_cornersten);
            tabText.setTextColor(ResourceUtils.getColor(R.color.gamedetail_page_import));
        }

        tabText.setText(tab.getName());

        tabText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tabClickListener != null) {
                    // The position is read at tap time, not bind time, so it matches the tab's
                    // current place in the adapter. The fragment uses it as the selected index and
                    // as the cache key.
                    tabClickListener.onTabClick(tab.getId(), NewsTabHolder.this.getAdapterPosition());
                }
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

                // Selected tabs get a pageImport fill with bgSupply text. Other tabs get a 1-pixel
                // pageImport outline with pageImport text.
                if(tab.isSelected()){
                    GradientDrawable bgDrawable = (GradientDrawable) tabText.getBackground();
                    bgDrawable.setColor(pageImport);
                    tabText.setBackground(DrawableUtils.wrap(bgDrawable));

                    tabText.setTextColor(bgSupply);
                }else{
                    GradientDrawable bgDrawable = (GradientDrawable) tabText.getBackground();
                    bgDrawable.setStroke(1, pageImport);
                    tabText.setBackground(DrawableUtils.wrap(bgDrawable));

                    tabText.setTextColor(pageImport);
                }
            }
        } catch (Exception ex) {
            LogUtils.e(ex);
        }
    }

    /**
     * Implemented by GameDetailNewsFragment, which receives the tab's category id and adapter
     * position.
     */
    public interface OnTabClickListener {
        void onTabClick(String id, int adapterPosition);
    }

    public NewsTabHolder setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.tabClickListener = onTabClickListener;
        return this;
    }

    public NewsTabHolder setColorConf(GameDetailsBean.GameDetailData.ColorConfBean colorConf) {
        this.theme = colorConf;
        return this;
    }
}
