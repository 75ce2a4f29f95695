/*
 * Binds one activity item into a list row. It shows the banner through Fresco and the game icon
 * through a GlideImageView, with the start to end time as text and an "ended" label once the end
 * time has passed. A tap is routed by the item's target type to the game detail, web page or news
 * detail screen. The three open methods are public and build their own intents, each with the
 * extra key the target screen reads.
 */
package com.solrotra.client.app.app.home.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.solrotra.client.framework.utils.DensityUtils;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;
import com.sunfusheng.glideimageview.GlideImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ActivityCenterViewHolder extends BaseViewHolder<ActivityCenterBean.ActivityCenterItemBean> {

    private RelativeLayout itemLayout;
    private SimpleDraweeView activityImage;
    private GlideImageView gameIcon;
    private TextView finishedText;
    private TextView nameText;
    private TextView timeText;

    /**
     * The Fresco hierarchy is built once per holder, and setData only swaps the image URI when a
     * row is reused.
     */
    ActivityCenterViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_activity_center);
        itemLayout = $(R.id.rl_item);
        activityImage = $(R.id.iv_activity_image);
        gameIcon = $(R.id.iv_game_icon);
        finishedText = $(R.id.tv_activity_finished);
        nameText = $(R.id.tv_activity_name);
        timeText = $(R.id.tv_activity_time);

        // The same landscape loading picture serves as placeholder, failure and retry image. Only
        // the top two corners get a 5dp radius, because fromCornersRadii takes top-left,
        // top-right, bottom-right and bottom-left in that order.
        activityImage.setHierarchy(com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.newInstance(getContext().getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                .setBackground(ResourceUtils.getDrawable(R.drawable.shape_background_gray_cornersfive))
                .setFadeDuration(300)
                .setFailureImage(R.drawable.pic_loading_landscape)
                .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImage(R.drawable.pic_loading_landscape)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRetryImage(R.drawable.pic_loading_landscape)
                .setRetryImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPressedStateOverlay(new ColorDrawable(ResourceUtils.getColor(R.color.color_transparent)))
                .setOverlay(new ColorDrawable(ResourceUtils.getColor(R.color.color_transparent)))
                .setRoundingParams(com.facebook.drawee.generic.RoundingParams.fromCornersRadii(DensityUtils.dp2px(5.0F), DensityUtils.dp2px(5.0F), 0.0F, 0.0F))
                .build());
    }

    @Override
    public void setData(final ActivityCenterBean.ActivityCenterItemBean data) {

        activityImage.setImageURI(data.getImgUrl());

        // Only the exact string "1" shows the app's own logo; anything else, including null, loads
        // the item's icon address.
        if ("1".equals(data.getIsPlatform())) {
            gameIcon.loadLocalImage(R.mipmap.ic_logo, R.drawable.ic_gameicon_default);
            // This second Glide request only clears the icon's background to transparent once the
            // drawable is ready. If the load fails, the background stays as it was.
            Glide.with(getContext())
                    .asDrawable()
                    .load(Integer.valueOf(R.mipmap.ic_logo))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            gameIcon.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
                        }
                    });
        } else {
            gameIcon.loadImage(data.getIconUrl(), R.drawable.ic_gameicon_default);
            Glide.with(getContext())
                    .asDrawable()
                    .load(data.getIconUrl())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            gameIcon.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
                        }
                    });
        }

        nameText.setText(data.getName());

        // The raw strings are shown as given; a null time prints as "null" through String.format.
        timeText.setText(String.format(Locale.getDefault(),"%s至%s",data.getStartTime(),data.getEndTime()));

        // A result of 0 also shows the label. So an end time that is null or cannot be parsed
        // marks the activity as ended.
        if (getRemainingTime(data.getEndTime()) > 0) {
            finishedText.setVisibility(View.GONE);
        } else {
            finishedText.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind so it captures this row's current item and not
        // the one a reused holder showed before.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getAndroidDstType()) {
                    case 1:
                        // Type 1 needs both the info object and a non-empty app id; otherwise the
                        // tap does nothing. Types 2 and 3 also ignore empty targets.
                        if (data.getAndroidDstInfo() != null && !TextUtils.isEmpty(data.getAndroidDstInfo().getAppId())) {
                            openGameDetail(data.getAndroidDstInfo().getAppId());
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(data.getH5DstUrl())) {
                            openWebPage(data.getH5DstUrl());
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(data.getNewsId())) {
                            openInformationDetail(data.getNewsId());
                        }
                        break;
                    case 0:
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 获取当前时间与结束时间差
     *
     * @param endTime 结束时间
     * @return 差值
     */
    private long getRemainingTime(String endTime) {
        // Stays 0 when parsing throws, so the caller treats a bad date as already ended.
        long diff = 0;
        try {
            // 获得两个时间的毫秒时间差异
            Date endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(endTime);
            Date nowDate = new Date();
            // Milliseconds until the end, negative once it is past. For example, an end time one
            // hour ago gives -3,600,000, and the label is shown.
            diff = endDate.getTime() - nowDate.getTime();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return diff;
    }

    /**
     * 跳转应用详情界面
     *
     * @param appId 应用Id
     */
    public void openGameDetail(String appId) {
        Intent intent = new Intent(getContext(), GameDetailActivity.class);
        Bundle bundle = new Bundle();
        // The game detail screen receives the id under the key "game_id".
        bundle.putString("game_id", appId);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * 跳转H5界面
     *
     * @param url 网页地址
     */
    public void openWebPage(String url) {
        // If starting the screen throws, the user sees a toast and both the exception and the URL
        // are logged, instead of the app crashing.
        try {
            Intent intent = new Intent(getContext(), H5WebPageActivity.class);
            intent.putExtra("web_url", url);
            getContext().startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("网页地址错误");
            LogUtils.e(e);
            LogUtils.e(url);
        }
    }

    /**
     * 跳转资讯详情
     *
     * @param informationId 资讯Id
     */
    public void openInformationDetail(String informationId) {
        Intent intent = new Intent(getContext(), InformationDetailsActivity.class);
        // Passed as a direct extra under "information_id" rather than through a Bundle.
        intent.putExtra("information_id", informationId);
        getContext().startActivity(intent);
    }
}
