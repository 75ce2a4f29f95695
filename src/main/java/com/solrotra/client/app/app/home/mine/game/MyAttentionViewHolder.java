/*
 * Row holder for the followed-games list. The base class inflates the item layout, the constructor
 * looks up its child views by id, and it then sets how the large game image is drawn. A drawee
 * hierarchy supplies a placeholder, failure and retry picture, a short fade-in and rounded top
 * corners, so a row looks finished before any image arrives.
 */
package com.solrotra.client.app.app.home.mine.game;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.framework.utils.DensityUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.sunfusheng.glideimageview.GlideImageView;

/**
 * 我的关注 ViewHolder
 */
public class MyAttentionViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<GameItem> {

    SimpleDraweeView ivGameImage;
    GlideImageView ivGameIcon;
    TextView tvGameSlogan;
    TextView tvGameStatus;
    RSCProgressBar pbDownloadProgress;
    RelativeLayout rlGameInfo;
    LinearLayout llItem;

    public MyAttentionViewHolder(ViewGroup parent) {
        // The base constructor inflates item_my_attention into parent, and the $ lookups below
        // depend on that having happened.
        super(parent, R.layout.item_my_attention);
        // $ finds a child of the row view by id and casts it to the field's type.
        ivGameImage = $(R.id.iv_game_image);
        ivGameIcon = $(R.id.iv_game_icon);
        tvGameSlogan = $(R.id.tv_game_slogan);
        tvGameStatus = $(R.id.tv_game_status);
        pbDownloadProgress = $(R.id.pb_download_progress);
        rlGameInfo = $(R.id.rl_game_info);
        llItem = $(R.id.ll_item);

        // The loaded image uses FOCUS_CROP, while the placeholder, failure and retry images use
        // CENTER_CROP, and the fade lasts 300 ms. Transparent overlays leave the image unchanged
        // when pressed. The radii run top-left, top-right, bottom-right, bottom-left, so only the
        // two top corners are rounded, by 5 dp each.
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.newInstance(getContext().getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                .setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_gray_topcornersfive))
                .setFadeDuration(300)
                .setFailureImage(R.drawable.pic_loading_landscape)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImage(R.drawable.pic_loading_landscape)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRetryImage(R.drawable.pic_loading_landscape)
                .setRetryImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPressedStateOverlay(new ColorDrawable(ResourceUtils.getColor(R.color.color_transparent)))
                .setOverlay(new ColorDrawable(ResourceUtils.getColor(R.color.color_transparent)))
                .setRoundingParams(RoundingParams.fromCornersRadii(DensityUtils.dp2px(5.0F), DensityUtils.dp2px(5.0F), 0.0F, 0.0F))
                .build();
        // Replaces any hierarchy the view had from its layout with the one built above.
        ivGameImage.setHierarchy(hierarchy);
    }

    @Override
    public void setData(GameItem data) {

    }

}
