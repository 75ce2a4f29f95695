/*
 * Shows one SpecialActivityItemBean as an image. On a tap, it opens the screen picked by the
 * bean's android_dst_type and passes the matching id or address as an extra.
 */
package com.solrotra.client.app.app.home.game.specialactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.solrotra.client.framework.utils.ActivityNavigator;
import com.sunfusheng.glideimageview.GlideImageView;

public class SpecialActivityItemViewHolder extends BaseViewHolder<SpecialActivityItemBean> {

    private GlideImageView image;

    public SpecialActivityItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_item_special_activity);

        image = $(R.id.iv_special_activity);
    }

    @Override
    public void setData(final SpecialActivityItemBean bean) {

        image.loadImage(bean.getImgUrl(), R.drawable.pic_loading_landscape);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Case 1 reads the app id from android_dst_info, case 2 passes web_dst_url and
                // case 3 passes news_id. Any other type matches no case, so the tap does nothing.
                // For example, a bean with type 2 opens H5WebPageActivity with its web_dst_url
                // under "web_url".
                switch (bean.getAndroidDstType()) {
                case 1:// 游戏详情
                    Bundle bundle = new Bundle();
                    bundle.putString("game_id", bean.getAndroidDstInfo().getAppId());
                    // The cast needs this holder's context to be an Activity. Cases 2 and 3 start
                    // their activity straight from the context and need no cast.
                    ActivityNavigator.startActivity(bundle, (Activity) getContext(), GameDetailActivity.class);

                    break;
                case 2://网页
                    Intent intent = new Intent(getContext(), H5WebPageActivity.class);
                    intent.putExtra("web_url", bean.getWebDstUrl());
                    getContext().startActivity(intent);

                    break;
                case 3://游戏动态详情
                    Intent intent1 = new Intent(getContext(), InformationDetailsActivity.class);
                    intent1.putExtra("information_id", bean.getNewsId());
                    getContext().startActivity(intent1);
                    break;
                }
            }
        });
    }
}
