/*
 * Renders one game row in a MultiType list and decides what its status button shows and does.
 * createViewHolder inflates the row and sets the shared context and appointment store that
 * bindViewHolder then relies on. bindViewHolder fills text and icon, then picks a button state
 * from the H5 URL, the Android download URL, install state and any existing OkDownload task. The
 * click handler derives its action from the same URLs and, for downloadable games, from the
 * button's current label, so labels set during binding and by ViewHolder.updateStatus decide what
 * a tap does. updateStatus maps a task Progress to the button and progress bar.
 */
package com.solrotra.client.app.app.home.game.gameordinary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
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
import com.solrotra.client.framework.utils.NetworkUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;
import com.sunfusheng.glideimageview.GlideImageView;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;

public class GameOrdinaryViewBinder extends ItemViewBinder<GameOrdinaryBean, GameOrdinaryViewBinder.ViewHolder> {

    /**
     * Set in createViewHolder and shared by every row; binding before any holder was created would
     * use a null context.
     */
    private Context context;
    /**
     * Recreated on each createViewHolder; a non-empty string stored under an app id counts as
     * appointed.
     */
    private AccountManager appointStore;

    @Override
    protected void onBindViewHolder(@NonNull GameOrdinaryViewBinder.ViewHolder holder, @NonNull GameOrdinaryBean item) {
        this.bindViewHolder(holder,item);
    }

    @Override
    @NonNull
    protected GameOrdinaryViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return this.createViewHolder(inflater, parent);
    }

    @NonNull
    protected GameOrdinaryViewBinder.ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Overwritten on every create, so all rows use the context of the latest parent.
        this.context = parent.getContext();
        appointStore = new AccountManager(context, "appoint_game");
        View root = inflater.inflate(R.layout.item_game_ordinary, parent, false);
        return new GameOrdinaryViewBinder.ViewHolder(root, context);
    }

    protected void bindViewHolder(@NonNull final GameOrdinaryViewBinder.ViewHolder holder, @NonNull final GameOrdinaryBean bean) {

        // Shows the default game icon until the image loads.
        holder.ivGameIcon.loadImage(bean.getIconUrl(), com.solrotra.client.app.R.drawable.ic_gameicon_default);
        // A second Glide load of the same URL only serves to make the icon background transparent
        // once the image is ready.
        Glide.with(context).asDrawable().load(bean.getIconUrl()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                int color = ResourceUtils.getColor(com.solrotra.client.app.R.color.color_transparent);
                holder.ivGameIcon.setBackgroundColor(color);
            }
        });
        holder.tvGameName.setText(bean.getName());
        holder.tvGameDesc.setText(bean.getSlogan());
        holder.tvGameType.setText(bean.getCategory());
        // Both views are hidden first because a recycled holder may still show the previous row's
        // state; the branches below show whichever applies.
        holder.pbGameDownloading.setVisibility(View.GONE);
        //Init status-button
        holder.btnGameStatus.setVisibility(View.GONE);

        // Carries what the holder needs to start a download; the position is the adapter position
        // at bind time.
        ClickEventBuilder builder = new ClickEventBuilder()
                .setIconUrl(bean.getIconUrl())
                .setName(bean.getName())
                .setDownloadUrl(bean.getAndroidDownloadUrl())
                .setPosition(holder.getAdapterPosition())
                .setPackageSize(bean.getAndroidPackageSize())
                .setPackageName(bean.getPackageName());
        holder.setGameInfo(builder);

        final String h5Url = bean.getH5DstUrl();
        final String androidDownloadUrl = bean.getAndroidDownloadUrl();

        // State order: non-empty H5 URL gives "enter"; else an empty download URL gives
        // appointment; else an installed package gives "start"; else an existing task restores its
        // progress; else "download".
        if(TextUtils.isEmpty(h5Url)) {
            if(TextUtils.isEmpty(androidDownloadUrl)) {
                //展示预约
                holder.btnGameStatus.setVisibility(View.VISIBLE);
                // Shows "appointed" when the store holds a non-empty value for this app id,
                // otherwise "appointment".
                if(!TextUtils.isEmpty(appointStore.getString(bean.getAppId()))) {
                    holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_appointed));
                }else{
                    holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_appointment));
                }
            }else{
                if(AppInstallUtils.isInstalled(bean.getPackageName())) {
                    holder.btnGameStatus.setVisibility(View.VISIBLE);
                    holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_start));
                }else{
                    String downloadUrl = bean.getAndroidDownloadUrl();
                    holder.setDownloadUrl(downloadUrl);
                    // Attaches new listeners to the existing task so this holder receives its
                    // progress, and redraws from the task's current progress; a task still loading
                    // is passed to startTask again.
                    if (OkDownload.getInstance().hasTask(downloadUrl)) {
                        DownloadTask downloadTask = OkDownload.getInstance().getTask(downloadUrl);
                        downloadTask.register(new DownloadProgressListener(downloadUrl, holder)).register(new DownloadActionListener());
                        holder.setTask(downloadTask).refresh(downloadTask.progress);
                        if(downloadTask.progress.status == Progress.LOADING) {
                            holder.startTask();
                        }
                    } else {
                        holder.btnGameStatus.setVisibility(View.VISIBLE);
                        holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_download));
                    }
                }
            }
        } else {
            holder.btnGameStatus.setVisibility(View.VISIBLE);
            holder.btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_enter));
        }

        // The handler captures the URLs as they were at bind time, not as re-read on click.
        holder.btnGameStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(h5Url)) {

                    if(TextUtils.isEmpty(androidDownloadUrl)) {
                        // Appointment case: a non-empty sub URL is opened directly, otherwise the
                        // detail page opens with the game_status_appointment tag.
                        String androidSubUrl = bean.getAndroidSubUrl();
                        if(TextUtils.isEmpty(androidSubUrl)) {
                            holder.openGameDetail(bean.getAppId(), "game_status_appointment");
                        }else{
                            holder.openUrl(androidSubUrl,"");
                        }
                    }else{
                        // Install and start are chosen by comparing the label with the string
                        // resources; for example, after FINISH with the APK not installed
                        // updateStatus sets gamestatus_install, so a tap calls install.
                        if(ResourceUtils.getString(R.string.gamestatus_install).equals(holder.btnGameStatus.getText().toString())) {
                            holder.install();
                        }else if(ResourceUtils.getString(R.string.gamestatus_start).equals(holder.btnGameStatus.getText().toString())) {
                            holder.launch();
                        }else{

                            // Any other label means download: no network only shows a toast, Wi-Fi
                            // starts at once, and any other network asks for confirmation first.
                            if(NetworkUtils.isConnected()) {
                                if(NetworkUtils.isWifiConnected()) {
                                    // An existing task is resumed through startTask; otherwise
                                    // startDownload begins a new one.
                                    if (OkDownload.getInstance().hasTask(bean.getAndroidDownloadUrl())) {
                                        holder.startTask();
                                    } else {
                                        holder.startDownload();
                                    }
                                } else {
                                    com.xiao.nicevideoplayer.ConfirmDialog dialog = new com.xiao.nicevideoplayer.ConfirmDialog(context, ResourceUtils.getString(R.string.warm_prompt_nowifi_download), new com.xiao.nicevideoplayer.ConfirmDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (OkDownload.getInstance().hasTask(bean.getAndroidDownloadUrl())) {
                                                holder.startTask();
                                            } else {
                                                holder.startDownload();
                                            }
                                        }

                                        // Cancelling does nothing, so the button keeps its current
                                        // label.
                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                    dialog.show();
                                }

                            } else {
                                ToastUtils.show(ResourceUtils.getString(R.string.warm_prompt_network_error));
                            }

                        }

                    }
                }else{
                    // 如果H5跳转地址和Apk下载地址同时存在，则展示详情
                    if(TextUtils.isEmpty(androidDownloadUrl)) {
                        holder.openUrl(h5Url,"");
                    }else{
                        holder.openGameDetail(bean.getAppId(),"");
                    }
                }
            }
        });

        // 点击整个游戏item展示详情页
        holder.rlGameOrdinary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row opens the detail page with an empty tag, whatever the
                // download state.
                holder.openGameDetail(bean.getAppId(),"");
            }
        });

        holder.pbGameDownloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a download runs the progress bar replaces the button, so tapping the bar
                // is how it gets paused.
                holder.pause();
            }
        });
    }


    /**
     * Row holder built on DownloadViewHolder; its fields are filled by the generated binding, and
     * updateStatus keeps the button and progress bar in step with a download's Progress.
     */
    static class ViewHolder extends DownloadViewHolder {

        @BindView(R.id.rl_game_ordinary)
        RelativeLayout rlGameOrdinary;
        @BindView(R.id.iv_game_icon)
        GlideImageView ivGameIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_desc)
        TextView tvGameDesc;
        @BindView(R.id.tv_game_type)
        TextView tvGameType;
        @BindView(R.id.tv_game_apk_size)
        TextView tvGameApkSize;
        @BindView(R.id.btn_game_status)
        Button btnGameStatus;
        @BindView(R.id.pb_game_downloading)
        RSCProgressBar pbGameDownloading;

        ViewHolder(View itemView, Context context) {
            super(itemView, context);
            // Must run before the lines below, since they use the bound progress bar.
            ButterKnife.bind(this, itemView);

            pbGameDownloading.setProgressBarBgColor(ResourceUtils.getColor(R.color.body_second_supply));
            pbGameDownloading.setProgressColor(ResourceUtils.getColor(R.color.page_import));
            // A max of 10000 gives the bar hundredths of a percent: a fraction of 0.4567 draws as
            // 4567.
            pbGameDownloading.setMax(10000);
        }

        @Override
        public void updateStatus(Progress progress, String currentSize, String totalSize, String netSpeed, String msg) {
            // Statuses 1 and 2 show the progress bar, 5 shows start or install, the rest show the download button
            switch (progress.status) {
                // These statuses reset the label to "download", so the next tap takes the download
                // path of the click handler again.
                case Progress.NONE:
                case Progress.PAUSE:
                case Progress.ERROR:
                    btnGameStatus.setVisibility(View.VISIBLE);
                    pbGameDownloading.setVisibility(View.GONE);
                    btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_download));
                    break;
                case Progress.WAITING:
                case Progress.LOADING:
                    btnGameStatus.setVisibility(View.GONE);
                    pbGameDownloading.setVisibility(View.VISIBLE);
                    // The cast truncates: a fraction of 0.99999 gives 9999.99, drawn as 9999.
                    pbGameDownloading.setProgress((int) (progress.fraction * pbGameDownloading.getMax()));
                    break;
                case Progress.FINISH:
                    btnGameStatus.setVisibility(View.VISIBLE);
                    pbGameDownloading.setVisibility(View.GONE);
                    // Whether to offer start or install depends on the downloaded file at
                    // progress.filePath, checked through ApkUtils.
                    if(ApkUtils.isApkInstalled(context, new File(progress.filePath))) {
                        btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_start));
                    }else{
                        btnGameStatus.setText(ResourceUtils.getString(R.string.gamestatus_install));
                    }
                    break;
                // Any other status leaves both views as they are.
                default:
                    break;
            }
        }
    }
}
