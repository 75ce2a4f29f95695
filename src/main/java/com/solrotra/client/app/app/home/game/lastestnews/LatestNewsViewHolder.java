/*
 * Shows one LatestNewsBean as an image with its title text, and opens InformationDetailsActivity
 * with the entry's id when the image is tapped.
 */
package com.solrotra.client.app.app.home.game.lastestnews;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.sunfusheng.glideimageview.GlideImageView;

public class LatestNewsViewHolder extends BaseViewHolder<LatestNewsBean> {

    private GlideImageView image;
    private TextView descText;

    public LatestNewsViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_item_latest_news);

        // $ looks up a view by id inside this holder's item_item_latest_news layout.
        image = $(R.id.iv_latest_news);
        descText = $(R.id.tv_latest_news_desc);

    }

    @Override
    public void setData(final LatestNewsBean bean) {

        image.loadImage(bean.getImgUrl(), R.drawable.pic_loading_landscape);
        descText.setText(bean.getTitle());

        // The listener is replaced on every setData, so a recycled holder opens the entry it
        // currently shows. bean is final so the anonymous listener can capture it.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 游戏动态详情
                Intent intent = new Intent(getContext(), InformationDetailsActivity.class);
                intent.putExtra("information_id", bean.getId());
                getContext().startActivity(intent);

            }
        });
    }
}
