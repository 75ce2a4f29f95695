/*
 * Renders one game image card in a multi-type list and turns its single status button into
 * whatever action the game allows: enter a web game, book a native game that has no download, or
 * download, install or start it. Image styling is built once per holder. Each bind then picks the
 * button label from the bean, the appointment cache, installed apps and any existing download
 * task. The click handler re-reads that label to choose between install and start, so the label
 * doubles as the card's state. While a download runs, the holder's updateStatus swaps the button
 * for a progress bar and back.
 */
package com.solrotra.client.app.app.home.game.gameimage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.app.function.download.ApkUtils;
import com.solrotra.client.app.function.download.DownloadViewHolder;
import com.solrotra.client.app.function.download.ClickEventBuilder;
import com.solrotra.client.app.function.download.DownloadActionListener;
import com.solrotra.client.app.function.download.DownloadProgressListener;
import com.solrotra.client.framework.account.AccountManager;
import com.solrotra.client.framework.utils.AppInstallUtils;
import com.solrotra.client.framework.utils.DensityUtils;
import com.solrotra.client.framework.utils.NetworkUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;
import com.sunfusheng.glideimageview.GlideImageView;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;

public class GameImageViewBinder extends ItemViewBinder<GameImageBean, GameImageViewBinder.ViewHolder> {
    /**
     * Rebuilt in every onCreateViewHolder. A non-empty string stored under an app id marks that
     * game as already booked.
     */
    private AccountManager appointCache;
    /**
     * Taken from the parent in onCreateViewHolder. Bind, the Glide call and the no-Wi-Fi dialog
     * all use it, which works because a list creates a holder before binding it.
     */
    private Context context;

    @NonNull
    @Override
    protected GameImageViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        context = parent.getContext();
        appointCache = new AccountManager(context, "appoint_game");
        // Top corners get a 5dp radius and bottom corners none, since Fresco orders the radii
        // top-left, top-right, bottom-right, bottom-left. Placeholder, failure and retry all show
        // the same landscape loading picture, center-cropped.
        GenericDraweeHierarchy multiplePositionsHierarchy = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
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
                .setRoundingParams(RoundingParams.fromCornersRadii(DensityUtils.dp2px(5.0F), DensityUtils.dp2px(5.0F), 0.0F, 0.0F))
                .build();

        View root = inflater.inflate(R.layout.item_game_image, parent, false);
        ViewHolder holder = new ViewHolder(root, context);
        // Each holder gets its own hierarchy here, so bind only has to set the image URI.
        holder.ivGameImage.setHierarchy(multiplePositionsHierarchy);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull final GameImageViewBinder.ViewHolder holder, @NonNull final GameImageBean bean) {
        // Lifts the card by 10dp on every bind; ViewCompat makes this a no-op on platform versions
        // without elevation.
        ViewCompat.setElevation(holder.rlGameImage, DensityUtils.dp2px(10.0F));
        holder.ivGameImage.setImageURI(bean.getImgUrl());
        holder.ivGameIcon.loadImage(bean.getIconUrl(), R.drawable.ic_gameicon_default);
        // Loads the icon a second time only to learn when it is ready. The drawable is discarded
        // and the icon's background is made transparent; if the load never succeeds, the
        // background is left unchanged.
        Glide.with(context)
                .asDrawable()
                .load(bean.getIconUrl())
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        holder.ivGameIcon.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
                    }
                });
        holder.tvGameName.setText(bean.getName());
        // Both the bar and the button start hidden so a recycled holder drops the previous game's
        // state. Each branch below shows the button itself, except the existing-task branch, which
        // sets no visibility here.
        holder.pbGameDownloading.setVisibility(View.GONE);
        holder.btnGameStatus.setVisibility(View.GONE);

        // Hands the holder the data its download, install and launch helpers use; the position is
        // read at bind time.
        holder.setGameInfo(new ClickEventBuilder()
                .setIconUrl(bean.getIconUrl())
                .setName(bean.getName())
                .setDownloadUrl(bean.getAndroidDownloadUrl())
                .setPosition(holder.getAdapterPosition())
                .setPackageSize(bean.getAndroidPackageSize())
                .setPackageName(bean.getPackageName()));

        final String h5Url = bean.getH5DstUrl();
        final String androidDownloadUrl = bean.getAndroidDownloadUrl();
        if (TextUtils.isEmpty(h5Url)) {// 原生游戏
            if (TextUtils.isEmpty(androidDownloadUrl)) {// 判断是否预约
                holder.btnGameStatus.setVisibility(View.VISIBLE);
                // A non-empty cached value for this app id means the game is booked; a null or
                // empty entry falls to the appointment label.
                if (!TextUtils.isEmpty(appointCache.getString(bean.getAppId()))) {
                    holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_appointed));
                } else {
                    holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_appointment));
                }
            } else { // 判断是否下载和安装
                // An installed package takes priority over any download task, so an installed game
                // shows start.
                if (AppInstallUtils.isInstalled(bean.getPackageName())) {
                    holder.btnGameStatus.setVisibility(View.VISIBLE);
                    holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_start));
                } else {
                    final String downloadUrl = bean.getAndroidDownloadUrl();
                    holder.setDownloadUrl(downloadUrl);
                    if (OkDownload.getInstance().hasTask(bean.getAndroidDownloadUrl())) {
                        DownloadTask downloadTask = OkDownload.getInstance().getTask(downloadUrl);
                        // Re-registers listeners on the existing task so its progress reaches this
                        // holder, then gives the holder the task and its current progress.
                        downloadTask.register(new DownloadProgressListener(downloadUrl, holder)).register(new DownloadActionListener());
                        holder.setTask(downloadTask).refresh(downloadTask.progress);
                        if (downloadTask.progress.status == Progress.LOADING) {
                            holder.startTask();
                        }
                    } else {
                        holder.btnGameStatus.setVisibility(View.VISIBLE);
                        holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_download));
                    }
                }
            }
        } else {// WEB H5游戏
            holder.btnGameStatus.setVisibility(View.VISIBLE);
            holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_enter));
        }

        // The listener captures h5Url and androidDownloadUrl from this bind, so its branches match
        // the ones that chose the label above.
        holder.btnGameStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(h5Url)) {// 原生游戏
                    if (TextUtils.isEmpty(androidDownloadUrl)) {// 判断是否预约
                        final String androidSubUrl = bean.getAndroidSubUrl();
                        if (TextUtils.isEmpty(androidSubUrl)) {
                            holder.openGameDetail(bean.getAppId(), "game_status_appointment");// 预约
                        } else {
                            holder.openUrl(androidSubUrl, "");// 预约
                        }
                    } else { //判断是否安装和启动
                        // Install and start are told apart by comparing the visible label with the
                        // same string resources that bind and updateStatus write. Changing one
                        // side without the other sends the click down the download path.
                        if (ResourceUtils.getString(R.string.gamestatus_install).equals(holder.btnGameStatus.getText().toString())) {
                            holder.install();
                        } else if (ResourceUtils.getString(R.string.gamestatus_start).equals(holder.btnGameStatus.getText().toString())) {
                            holder.launch();
                        } else {
                            // Any other label, including download, is treated as a download
                            // request: offline shows a toast, Wi-Fi proceeds at once, and any
                            // other connection asks first.
                            if (NetworkUtils.isConnected()) {
                                if (NetworkUtils.isWifiConnected()) {
                                    // An existing task for this URL is resumed; otherwise a new
                                    // download starts.
                                    if (OkDownload.getInstance().hasTask(bean.getAndroidDownloadUrl())) {
                                        holder.startTask();
                                    } else {
                                        holder.startDownload();
                                    }
                                } else {
                                    com.xiao.nicevideoplayer.ConfirmDialog confirm = new com.xiao.nicevideoplayer.ConfirmDialog(context,
                                            ResourceUtils.getString(R.string.warm_prompt_nowifi_download),
                                            new com.xiao.nicevideoplayer.ConfirmDialog.OnConfirmListener() {

                                                @Override
                                                public void onConfirm() {
                                                    if (OkDownload.getInstance().hasTask(bean.getAndroidDownloadUrl())) {
                                                        holder.startTask();
                                                    } else {
                                                        holder.startDownload();
                                                    }
                                                }

                                                // Cancelling leaves the task and the card as they
                                                // were.
                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                    confirm.show();
                                }
                            } else {
                                ToastUtils.show(ResourceUtils.getString(R.string.warm_prompt_network_error));
                            }
                        }
                    }
                } else {// WEB H5游戏
                    // A web game that also has a download URL opens its detail page instead of the
                    // web page.
                    if (TextUtils.isEmpty(androidDownloadUrl)) {
                        holder.openUrl(h5Url, "");
                    } else {
                        holder.openGameDetail(bean.getAppId(), "");
                    }
                }
            }
        });

        holder.rlGameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image area always opens the detail page with an empty source tag, whatever
                // the game kind.
                holder.openGameDetail(bean.getAppId(), "");
            }
        });
        holder.pbGameDownloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the bar pauses the download; updateStatus shows the bar only in the
                // waiting and loading states.
                holder.pause();
            }
        });
    }

    /**
     * Extends the download holder so it can run download tasks, and adds the card's views plus the
     * mapping from download progress onto them.
     */
    static class ViewHolder extends DownloadViewHolder {
        @BindView(R.id.iv_game_image)
        SimpleDraweeView ivGameImage;
        @BindView(R.id.iv_game_icon)
        GlideImageView ivGameIcon;
        @BindView(R.id.btn_game_status)
        Button btnGameStatus;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_desc)
        TextView tvGameDesc;
        @BindView(R.id.rl_game_image)
        RelativeLayout rlGameImage;
        @BindView(R.id.pb_game_downloading)
        RSCProgressBar pbGameDownloading;


        ViewHolder(View itemView, Context context) {
            super(itemView, context);
            // Fills the annotated fields through the generated binding, which throws if a view is
            // missing, so the progress bar calls below can rely on them.
            ButterKnife.bind(this, itemView);
            pbGameDownloading.setProgressBarBgColor(ResourceUtils.getColor(R.color.body_second_supply));
            pbGameDownloading.setProgressColor(ResourceUtils.getColor(R.color.page_import));
            // A max of 10000 gives the bar hundredths of a percent: a fraction of 0.3712 becomes
            // 3712.
            pbGameDownloading.setMax(10000);
        }

        @Override
        public void updateStatus(Progress progress, String currentSize, String totalSize, String netSpeed, String msg) {
            // Statuses not listed leave the views as they are, since the switch has no default
            // branch.
            switch (progress.status) {
                case Progress.NONE:
                case Progress.PAUSE:
                case Progress.ERROR:
                    btnGameStatus.setVisibility(View.VISIBLE);
                    pbGameDownloading.setVisibility(View.GONE);
                    // Paused and failed downloads show the download label, which the click handler
                    // routes to resuming the existing task.
                    btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_download));
                    break;
                case Progress.WAITING:
                case Progress.LOADING:
                    btnGameStatus.setVisibility(View.GONE);
                    pbGameDownloading.setVisibility(View.VISIBLE);
                    // The cast truncates rather than rounds: 0.99995 times 10000 is 9999.5, which
                    // becomes 9999.
                    pbGameDownloading.setProgress((int) (progress.fraction * pbGameDownloading.getMax()));
                    break;
                case Progress.FINISH:
                    btnGameStatus.setVisibility(View.VISIBLE);
                    pbGameDownloading.setVisibility(View.GONE);
                    // Checks whether the package in the downloaded file is installed and picks
                    // start or install; the click handler relies on exactly these two labels.
                    if (ApkUtils.isApkInstalled(context, new File(progress.filePath))) {
                        btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_start));
                    } else {
                        btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_install));
                    }
                    break;
            }
        }
    }
}
