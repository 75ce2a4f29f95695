/*
 * Binds each GameVideoBean to a list row that shows a rounded video player, the game's icon, name
 * and slogan, and one status button or a download progress bar. The bean's H5 and download URLs
 * choose one of four states: enter, appointment, start, or download. In the download state the row
 * attaches to any existing download task keyed by the download URL, and the holder's updateStatus
 * then switches between the button and the progress bar as the task's status changes. The click
 * handler repeats the same branching, and in the download state it decides by the button's current
 * text.
 */
package com.solrotra.client.app.app.home.game.gamevideo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.function.download.DownloadActionListener;
import com.solrotra.client.app.function.download.ClickEventBuilder;
import com.solrotra.client.app.function.download.DownloadViewHolder;
import com.solrotra.client.app.function.download.DownloadProgressListener;
import com.solrotra.client.framework.utils.AppInstallUtils;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.NetworkUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.DensityUtils;
import com.solrotra.client.framework.utils.ToastUtils;
import com.sunfusheng.glideimageview.GlideImageView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TextureVideoViewOutlineProvider;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Description: 首页 游戏视频列表 ViewBinder
 */

public class GameVideoViewBinder extends ItemViewBinder<GameVideoBean, GameVideoViewBinder.ViewHolder> {

    /**
     * Set in onCreateViewHolder and shared by every row this binder binds, so binding relies on at
     * least one holder having been created first.
     */
    private Context     context;
    /**
     * A store named "appoint_game" that is looked up by app id. A non-empty value for an id marks
     * that game as already appointed.
     */
    private com.solrotra.client.framework.account.AccountManager appointStore;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        // A new store object is built each time a holder is created, replacing the one used by
        // earlier rows.
        appointStore = new com.solrotra.client.framework.account.AccountManager(context, "appoint_game");
        View view = inflater.inflate(R.layout.item_game_video, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final GameVideoBean item) {

        // 视频播放
        ViewCompat.setElevation(holder.rlGameVideo, DensityUtils.dp2px(10.0F));
        // Outline clipping needs API 21. On older versions the video is shown with square corners,
        // and only the elevation is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.nvpGameVideo.getTextureView().setOutlineProvider(new TextureVideoViewOutlineProvider(DensityUtils.dp2px(5.0F)));
            holder.nvpGameVideo.getTextureView().setClipToOutline(true);
        }
        holder.nvpGameVideo.getContainer().setBackgroundResource(R.drawable.shape_background_gamevideo_default);
        // 获取视频播放缓存地址
        try {
            // A null video bean or URL throws here. The catch then sets up the player with an
            // empty URL, so a broken entry never leaves a recycled row holding its previous video.
            String url = item.getVideo().getVideoUrl();
            // The player gets the caching proxy's URL for the video rather than the raw address.
            String proxyUrl = com.solrotra.client.app.function.video.ProxyCacheManager.getProxy(context).getProxyUrl(url);
            holder.nvpGameVideo.setUp(proxyUrl, null);
        } catch (Exception e) {
            holder.nvpGameVideo.setUp("", null);
            LogUtils.e(e);
        }
        holder.nvpGameVideo.setPlayerType(222);
        TxVideoPlayerController controller = new TxVideoPlayerController(context);
        controller.imageView().setShapeType(0);
        controller.imageView().setRadius(5);
        controller.imageView().setBackgroundResource(R.drawable.shape_background_gamevideo_default);
        // 播放器视频缩略图容错，显示默认缩略图
        try {
            // The placeholder shows while the thumbnail loads, and stays if the video bean is
            // null.
            controller.imageView().loadImage(item.getVideo().getVideoImg(), R.drawable.pic_loading_landscape);
        } catch (Exception e) {
            controller.imageView().loadImage("", R.drawable.pic_loading_landscape);
            LogUtils.e(e);
        }
        controller.setTitle("");
        holder.nvpGameVideo.setController(controller);

        // 游戏信息
        holder.ivGameIcon.loadImage(item.getIconUrl(), R.drawable.ic_gameicon_default);
        // 游戏图标加载完成后背景透明
        Glide.with(context).asDrawable().load(item.getIconUrl()).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                holder.ivGameIcon.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
            }
        });
        holder.tvGameName.setText(item.getName());
        holder.tvGameDesc.setText(item.getSlogan());
        // 初始化
        holder.pbGameDownloading.setVisibility(View.GONE);
        holder.btnGameStatus.setVisibility(View.GONE);
        // 设置按钮状态
        // 向 ViewHolder 注入下载信息
        holder.setGameInfo(new ClickEventBuilder()
                .setIconUrl(item.getIconUrl())
                .setName(item.getName())
                .setDownloadUrl(item.getAndroidDownloadUrl())
                .setPosition(holder.getAdapterPosition())
                .setPackageSize(item.getAndroidPackageSize())
                .setPackageName(item.getPackageName()));
        // h5游戏地址，用于判断预约和下载按钮显示
        final String h5DstUrl = item.getH5DstUrl();
        // Both URLs are captured as final so the click listener below can use the same values that
        // chose the label.
        final String downloadUrl = item.getAndroidDownloadUrl();

        if (TextUtils.isEmpty(h5DstUrl)) { // 没有 h5 的地址
            if (TextUtils.isEmpty(downloadUrl)) { // 没有下载地址，即显示预约按钮
                holder.btnGameStatus.setVisibility(View.VISIBLE);
                // Example: when the store holds any non-empty string for this app id, the label
                // reads appointed; for an unknown id it reads appointment.
                if (!TextUtils.isEmpty(appointStore.getString(item.getAppId()))) {
                    holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_appointed));
                } else {
                    holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_appointment));
                }
            } else if (AppInstallUtils.isInstalled(item.getPackageName())) { // 存在下载地址，并且游戏已经安装
                holder.btnGameStatus.setVisibility(View.VISIBLE);
                holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_start));
            } else {
                // The download URL serves as the task tag, so hasTask, getTask and the progress
                // listener all use the same key.
                String taskTag = item.getAndroidDownloadUrl();
                holder.setDownloadUrl(taskTag);
                if (com.lzy.okserver.OkDownload.getInstance().hasTask(item.getAndroidDownloadUrl())) {
                    DownloadTask downloadTask = com.lzy.okserver.OkDownload.getInstance().getTask(taskTag);
                    // Listeners are registered again on every bind of a row that has a task, so
                    // this row receives progress updates.
                    downloadTask.register(new DownloadProgressListener(taskTag, holder)).register(new DownloadActionListener());
                    // The task's stored progress is passed to refresh, so the row starts from the
                    // task's current state.
                    holder.setTask(downloadTask).refresh(downloadTask.progress);
                    // Only a task that is already running is started on the holder. Paused or
                    // finished tasks are just shown.
                    if (downloadTask.progress.status == Progress.LOADING) {
                        holder.startTask();
                    }
                } else {
                    holder.btnGameStatus.setVisibility(View.VISIBLE);
                    holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_download));
                }
            }
        } else {
            holder.btnGameStatus.setVisibility(View.VISIBLE);
            holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_enter));
        }

        // 按钮监听
        holder.btnGameStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Mirrors the label branches, so the action always matches the state that was
                // chosen at bind time.
                if (TextUtils.isEmpty(h5DstUrl)) { // 没有 h5 的地址
                    if (TextUtils.isEmpty(downloadUrl)) { // 没有下载地址，则显示预约按钮
                        String appointmentUrl = item.getAndroidSubUrl();
                        if (TextUtils.isEmpty(appointmentUrl)) {
                            // With no appointment URL, the detail page is opened with the tag
                            // "game_status_appointment".
                            holder.openGameDetail(item.getAppId(), "game_status_appointment");
                        } else {
                            holder.openUrl(appointmentUrl, "");
                        }
                    } else {
                        // In the download flow the action comes from the button text, which
                        // updateStatus may have changed since binding. Example: after a FINISH
                        // status sets the install label, a click installs the APK. Any other label
                        // goes on to the network checks below.
                        if (ResourceUtils.getString(R.string.gamestatus_install).equals(holder
                                .btnGameStatus.getText().toString())) {
                            // 安装
                            holder.install();
                        } else if (ResourceUtils.getString(R.string.gamestatus_start).equals(holder.btnGameStatus.getText().toString())) {
                            // 打开
                            holder.launch();
                        } else {
                            // With no connection a toast is shown; on Wi-Fi the download starts at
                            // once; on other networks the user must confirm first.
                            if (NetworkUtils.isConnected()) {
                                if (NetworkUtils.isWifiConnected()) {
                                    // An existing task is resumed rather than a second download
                                    // being started for the same URL.
                                    if (com.lzy.okserver.OkDownload.getInstance().hasTask(item.getAndroidDownloadUrl())) {
                                        holder.startTask();
                                    } else {
                                        holder.startDownload();
                                    }
                                } else {
                                    new com.xiao.nicevideoplayer.ConfirmDialog(context, ResourceUtils.getString(R.string.warm_prompt_nowifi_download),
                                            new com.xiao.nicevideoplayer.ConfirmDialog.OnConfirmListener() {

                                                @Override
                                                public void onConfirm() {
                                                    if (com.lzy.okserver.OkDownload.getInstance().hasTask(item.getAndroidDownloadUrl())) {
                                                        holder.startTask();
                                                    } else {
                                                        holder.startDownload();
                                                    }
                                                }

                                                // Cancelling leaves the row unchanged.
                                                @Override
                                                public void onCancel() {
                                                }
                                            }).show();
                                }
                            } else {
                                ToastUtils.show(ResourceUtils.getString(R.string.warm_prompt_network_error));
                            }
                        }
                    }
                } else { // 存在 h5 地址时，显示进入
                    // An H5 URL with no download URL is a pure H5 game. When both are present, the
                    // detail page decides what happens.
                    if (TextUtils.isEmpty(downloadUrl)) { //没有下载地址，说明是H5游戏
                        holder.openUrl(h5DstUrl, "");
                    } else { //下载地址存在，是二合一游戏
                        holder.openGameDetail(item.getAppId(), "");
                    }
                }
            }
        });

        // Tapping the video area always opens the game detail page, whatever the button state.
        holder.rlGameVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                holder.openGameDetail(item.getAppId(), "");
            }
        });

        // The progress bar is visible only while a task is loading or waiting, so tapping it acts
        // as the pause control.
        holder.pbGameDownloading.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                holder.pause();
            }
        });

    }

    public static class ViewHolder extends DownloadViewHolder {

        @BindView(R.id.nvp_game_video)
        public  NiceVideoPlayer nvpGameVideo;
        @BindView(R.id.iv_game_icon)
        GlideImageView          ivGameIcon;
        @BindView(R.id.btn_game_status)
        Button                  btnGameStatus;
        @BindView(R.id.tv_game_name)
        TextView                tvGameName;
        @BindView(R.id.tv_game_desc)
        TextView                tvGameDesc;
        @BindView(R.id.rl_game_video)
        RelativeLayout          rlGameVideo;
        @BindView(R.id.pb_game_downloading)
        RSCProgressBar          pbGameDownloading;

        ViewHolder(View itemView, Context context) {
            super(itemView, context);
            // Binding has to happen before the progress bar setup below, which uses the bound
            // field.
            ButterKnife.bind(this, itemView);

            pbGameDownloading
                    .setProgressBarBgColor(ResourceUtils.getColor(R.color.body_second_supply));
            pbGameDownloading
                    .setProgressColor(ResourceUtils.getColor(R.color.page_import));
            // The maximum is 10000 so a fraction from 0 to 1 maps at finer than percent steps.
            // Example: a fraction of 0.4567 gives 4567.
            pbGameDownloading.setMax(10000);
        }

        @Override
        public void updateStatus(Progress progress, String currentSize, String totalSize, String netSpeed, String msg) {
            // Statuses not listed here leave the views as they were.
            switch (progress.status) {
                case Progress.NONE:
                case Progress.PAUSE:
                case Progress.ERROR:
                    btnGameStatus.setVisibility(View.VISIBLE);
                    pbGameDownloading.setVisibility(View.GONE);
                    btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_download));
                    break;
                case Progress.LOADING:
                case Progress.WAITING:
                    btnGameStatus.setVisibility(View.GONE);
                    pbGameDownloading.setVisibility(View.VISIBLE);
                    // The product is truncated toward zero by the int cast. Example: 0.99999 ×
                    // 10000 gives 9999.
                    pbGameDownloading.setProgress((int) (progress.fraction * pbGameDownloading.getMax()));
                    break;
                case Progress.FINISH: {
                    btnGameStatus.setVisibility(View.VISIBLE);
                    pbGameDownloading.setVisibility(View.GONE);
                    // 判断下载的 apk 对应的 app 是否已经安装
                    if (com.solrotra.client.app.function.download.ApkUtils.isApkInstalled(context, new File(progress.filePath))) {
                        btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_start));
                    } else {
                        btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_install));
                    }
                    break;
                }
            }

        }

    }

}
