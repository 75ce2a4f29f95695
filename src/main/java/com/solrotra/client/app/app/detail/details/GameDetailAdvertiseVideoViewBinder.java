/*
 * Binds one media item to a row holding a NiceVideoPlayer: rounded video corners, a default
 * background, the video URL and a fresh controller with a cover image. createViewHolder stores the
 * parent's context in a field that bindVideo later uses for the proxy cache and the controller, so
 * it must run first.
 */
package com.solrotra.client.app.app.detail.details;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailsBean.GameDetailData.MediaGroupBean;
import com.solrotra.client.app.function.video.ProxyCacheManager;
import com.solrotra.client.framework.utils.DensityUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TextureVideoViewOutlineProvider;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import me.drakeet.multitype.ItemViewBinder;

/**
 * <p>Class说明：广告视频控件绑定</p>
 */
public class GameDetailAdvertiseVideoViewBinder extends ItemViewBinder<MediaGroupBean, RecyclerView.ViewHolder> {

    /**
     * Set in createViewHolder and shared by all rows this binder creates.
     */
    private Context context;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull MediaGroupBean item) {
        bindVideo((ViewHolder) holder, item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View root = inflater.inflate(R.layout.item_game_detail_advertise_video, parent, false);
        return new ViewHolder(root);
    }

    protected void bindVideo(@NonNull ViewHolder holder, @NonNull MediaGroupBean item) {
        // 设置视频圆角（API >= 21）
        if (Build.VERSION.SDK_INT >= 21) {
            // Outline provider with a 5 dp radius converted to pixels; clipToOutline makes the
            // texture actually follow it.
            holder.nvpAdvertiseVideo.getTextureView().setOutlineProvider(new TextureVideoViewOutlineProvider(DensityUtils.dp2px(5.0F)));
            holder.nvpAdvertiseVideo.getTextureView().setClipToOutline(true);
        }
        holder.nvpAdvertiseVideo.getContainer().setBackgroundResource(R.drawable.shape_background_gamevideo_default);
        // 设置视频的URL
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            // The remote URL is swapped for a proxy URL from ProxyCacheManager, so playback goes
            // through its cache.
            String url = ProxyCacheManager.getProxy(context).getProxyUrl(item.getVideoUrl());
            holder.nvpAdvertiseVideo.setUp(url, null);
        } else {
            holder.nvpAdvertiseVideo.setUp("", null);
        }
        // 设置视频的播放类型
        holder.nvpAdvertiseVideo.setPlayerType(222);
        // 设置播放器的控制器
        TxVideoPlayerController controller = new TxVideoPlayerController(context);
        controller.imageView().setShapeType(0);
        controller.imageView().setRadius(5);
        controller.imageView().setBackgroundResource(R.drawable.shape_background_gamevideo_default);
        // The cover uses the item's image URL with the landscape placeholder whatever the
        // orientation.
        controller.imageView().loadImage(item.getImgUrl(), R.drawable.pic_loading_landscape);
        controller.setTitle("");
        holder.nvpAdvertiseVideo.setController(controller);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nvp_advertise_video)
        NiceVideoPlayer nvpAdvertiseVideo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
