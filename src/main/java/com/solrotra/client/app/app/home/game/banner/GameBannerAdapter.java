/*
 * Builds the pages of a rolling banner pager from a list of banner items. Each page shows the
 * item's image and, when tapped, opens a screen chosen by the item's Android destination type.
 * getRealCount and createItemView override the roll pager adapter, and the list given to the
 * constructor is read at both page creation and click time.
 */
package com.solrotra.client.app.app.home.game.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.solrotra.client.app.app.widget.rollviewpager.RSRollViewPager;
import com.solrotra.client.app.app.widget.rollviewpager.adapter.RollPagerAdapter;
import com.solrotra.client.framework.utils.ActivityNavigator;
import com.sunfusheng.glideimageview.GlideImageView;

import java.util.List;

public class GameBannerAdapter extends RollPagerAdapter {

    private Context context;
    private List<GameBannerItem> items;
    private LayoutInflater inflater;

    public GameBannerAdapter(Context context, List<GameBannerItem> items, RSRollViewPager rollViewPager) {
        super(rollViewPager);
        this.context = context;
        this.items = items;
        // The inflater is created once here and reused for every page.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    protected int getRealCount() {
        // An empty list gives zero pages, and a null list throws here.
        return items.size();
    }

    @Override
    public View createItemView(ViewGroup viewGroup, final int position) {
        View itemView = inflater.inflate(R.layout.item_item_game_banner, viewGroup, false);
        GlideImageView gbBanner = (GlideImageView) itemView.findViewById(R.id.iv_game_banner);
        // The loading drawable stands in until the image has loaded.
        gbBanner.loadImage(items.get(position).getImgUrl(), R.drawable.pic_loading_landscape);
        gbBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again at tap time, so a tap acts on whatever item sits at
                // this index then. The only handled types are 1, 2 and 3, and any other value
                // makes the tap do nothing.
                switch (items.get(position).getAndroidDstType()) {
                    case 1:
                        // Type 1 opens game detail with the app id under "game_id"; a null or
                        // empty id makes the tap do nothing.
                        if (!TextUtils.isEmpty(items.get(position).getAndroidDstInfo().getAppId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("game_id", items.get(position).getAndroidDstInfo().getAppId());
                            // The cast requires the context to be an Activity, or it throws
                            // ClassCastException.
                            ActivityNavigator.startActivity(bundle, (Activity) context, GameDetailActivity.class);
                        }
                        break;
                    case 2:
                        // Type 2 opens the in-app web page with the URL under "web_url", skipped
                        // when the URL is null or empty.
                        if (!TextUtils.isEmpty(items.get(position).getWebDstUrl())) {
                            Intent intent = new Intent(context, H5WebPageActivity.class);
                            intent.putExtra("web_url", items.get(position).getWebDstUrl());
                            context.startActivity(intent);
                        }
                        break;
                    case 3:
                        // Type 3 opens the information detail screen with the news id under
                        // "information_id", skipped when the id is null or empty.
                        if (!TextUtils.isEmpty(items.get(position).getNewsId())) {
                            Intent intent = new Intent(context, InformationDetailsActivity.class);
                            intent.putExtra("information_id", items.get(position).getNewsId());
                            context.startActivity(intent);
                        }
                        break;
                }
            }
        });
        return itemView;
    }
}
