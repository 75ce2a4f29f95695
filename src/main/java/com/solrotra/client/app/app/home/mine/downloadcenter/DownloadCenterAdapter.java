/*
 * Supplies the download-centre list with one row per DownloadTask, kept in its own list. Binding a
 * row registers progress and action listeners on the task, fills in the game details taken from
 * the ClickEventBuilder stored in the task's progress, and wires the row's buttons to the holder's
 * start, install, pause and remove actions. The holder's updateStatus redraws the controls for
 * each download status. A long press deletes the package and posts the row position under the tag
 * that the activity's delete handler listens for.
 */
package com.solrotra.client.app.app.home.mine.downloadcenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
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
import com.solrotra.client.app.app.widget.dialog.WarmPromptDialog;
import com.solrotra.client.app.function.download.DownloadViewHolder;
import com.solrotra.client.app.function.download.ClickEventBuilder;
import com.solrotra.client.app.function.download.DownloadActionListener;
import com.solrotra.client.app.function.download.DownloadProgressListener;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.NetworkUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;
import com.sunfusheng.glideimageview.GlideImageView;
import com.xiao.nicevideoplayer.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class DownloadCenterAdapter extends RecyclerView.Adapter {

    /**
     * Live backing list; getItems hands out this same list, so callers that change it directly
     * skip the change notifications below.
     */
    private List<DownloadTask> items;

    /**
     * Captured from the parent in createHolder, so it stays null until the first row is created;
     * Glide and both dialogs rely on it.
     */
    private Context context;

    public DownloadCenterAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public List<DownloadTask> getItems() {
        return items;
    }

    /**
     * Appends the task and notifies only the new last index; null tasks are ignored.
     */
    public void addItem(DownloadTask task) {
        if (task != null) {
            items.add(task);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Appends all tasks and redraws the whole list rather than notifying a range.
     */
    public void addItems(List<DownloadTask> tasks) {
        if (tasks != null) {
            items.addAll(tasks);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range positions are ignored silently, so a stale position from an event cannot throw
     * here.
     */
    public void removeItem(int position) {
        if (items != null && (position >= 0 && position < items.size())) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Stores the parent's context for later use in bindHolder, then inflates a row without
     * attaching it, as RecyclerView requires.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_download_center, parent, false);
        return new ViewHolder(itemView, context);
    }

    public void bindHolder(final ViewHolder holder, int position) {

        // Listeners are registered with the task so that its progress callbacks reach this holder.
        // The download URL passed to the holder is the progress tag.
        final DownloadTask task = items.get(position);
        task.register(new DownloadProgressListener(task.progress.tag, holder)).register(new DownloadActionListener());

        // Assumes every item carries a ClickEventBuilder; the activity drops tasks without one
        // before adding them.
        final ClickEventBuilder extra = (ClickEventBuilder) task.progress.extra1;
        holder.setGameInfo(extra)
                .setDownloadUrl(task.progress.tag)
                .setTask(task)
                .refresh(task.progress);

        // A task already downloading when bound is started again through the holder so that its
        // progress keeps updating this row.
        if (task.progress.status == Progress.LOADING) {
            holder.startTask();
        }

        // Shows the default icon until the image arrives.
        holder.ivGameIcon.loadImage(extra.getIconUrl(), R.drawable.ic_gameicon_default);

        // A second request for the same URL clears the icon background once the image has loaded,
        // so the placeholder background does not show behind it.
        Glide.with(context)
                .asDrawable()
                .load(extra.getIconUrl())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        holder.ivGameIcon.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
                    }
                });
        holder.tvGameName.setText(extra.getGameName());

        // The version label and value are shown or hidden together; an empty version hides both.
        if (TextUtils.isEmpty(extra.getVersion())) {
            holder.tvVersion.setVisibility(View.GONE);
            holder.tvGameVersion.setVisibility(View.GONE);
        } else {
            holder.tvVersion.setVisibility(View.VISIBLE);
            holder.tvGameVersion.setVisibility(View.VISIBLE);
            holder.tvGameVersion.setText(extra.getVersion());
        }

        holder.btnGameDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no connection the click only shows a toast. On a non-Wi-Fi connection the
                // download starts only after the user confirms. In both of the other cases an
                // existing task under the task tag is resumed and, failing that, a new download is
                // started.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show(ResourceUtils.getString(R.string.warm_prompt_network_error));
                    return;
                }

                if (!NetworkUtils.isWifiConnected()) {
                    ConfirmDialog warmPromptDialog = new ConfirmDialog(context, ResourceUtils.getString(R.string.warm_prompt_nowifi_download), new ConfirmDialog.OnConfirmListener() {

                        @Override
                        public void onConfirm() {
                            if (OkDownload.getInstance().hasTask(extra.getTaskTag())) {
                                holder.startTask();
                            } else {
                                holder.startDownload();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    warmPromptDialog.show();
                } else {
                    if (OkDownload.getInstance().hasTask(extra.getTaskTag())) {
                        holder.startTask();
                    } else {
                        holder.startDownload();
                    }
                }
            }
        });

        holder.btnGameInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.install();
            }
        });

        holder.pbGameDownloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the progress bar while it is visible pauses the download.
                holder.pause();
            }
        });

        holder.rlItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                WarmPromptDialog warmPromptDialog = new WarmPromptDialog.Builder(context)
                        .setContentText(ResourceUtils.getString(R.string.warm_prompt_delete_installation_package))
                        .setCallback(new WarmPromptDialog.Builder.Callback() {

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                // Deletes through the holder before posting, and the activity then
                                // removes the row at the posted position.
                                holder.remove(true);
                                ToastUtils.show(ResourceUtils.getString(R.string.warm_prompt_success_delete));
                                EventBus.getDefault().post(holder.getAdapterPosition(), "success_delete_installation_package");
                            }
                        }).create();

                warmPromptDialog.show();

                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Row holder whose updateStatus is driven by DownloadViewHolder with the current Progress and
     * formatted size, speed and message strings.
     */
    static class ViewHolder extends DownloadViewHolder {

        @BindView(R.id.iv_game_icon)
        GlideImageView ivGameIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_version)
        TextView tvVersion;
        @BindView(R.id.tv_game_version)
        TextView tvGameVersion;
        @BindView(R.id.tv_game_apk_size)
        TextView tvGameApkSize;
        @BindView(R.id.tv_game_download_progress)
        TextView tvGameDownloadProgress;
        @BindView(R.id.btn_game_download)
        Button btnGameDownload;
        @BindView(R.id.btn_game_install)
        Button btnGameInstall;
        @BindView(R.id.pb_game_downloading)
        RSCProgressBar pbGameDownloading;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View itemView, Context context) {
            super(itemView, context);

            ButterKnife.bind(this, itemView);

            pbGameDownloading.setProgressBarBgColor(ResourceUtils.getColor(R.color.body_second_supply));
            pbGameDownloading.setProgressColor(ResourceUtils.getColor(R.color.page_import));
            // A max of 10000 maps the 0-to-1 fraction onto hundredths of a percent; a fraction of
            // 0.4567 gives progress 4567.
            pbGameDownloading.setMax(10000);
        }

        @Override
        public void updateStatus(Progress progress, String currentSize, String totalSize, String netSpeed, String msg) {
            // Every control is hidden first so that a reused row never keeps buttons from its
            // previous state; a status not listed below leaves them all hidden.
            btnGameDownload.setVisibility(View.GONE);
            btnGameInstall.setVisibility(View.GONE);
            pbGameDownloading.setVisibility(View.GONE);
            tvGameDownloadProgress.setVisibility(View.GONE);

            switch (progress.status) {
                case Progress.NONE:
                    btnGameDownload.setVisibility(View.VISIBLE);

                    break;
                // Waiting shows the bar and the waiting text but leaves the size line untouched.
                case Progress.WAITING:
                    pbGameDownloading.setVisibility(View.VISIBLE);
                    tvGameDownloadProgress.setVisibility(View.VISIBLE);

                    pbGameDownloading.setProgress((int) (progress.fraction * pbGameDownloading.getMax()));
                    tvGameDownloadProgress.setText(ResourceUtils.getString(R.string.gamestatus_download_waiting));

                    break;
                case Progress.LOADING:
                    pbGameDownloading.setVisibility(View.VISIBLE);
                    tvGameDownloadProgress.setVisibility(View.VISIBLE);

                    pbGameDownloading.setProgress((int) (progress.fraction * pbGameDownloading.getMax()));
                    // While loading, the holder's msg is shown, together with the sizes as
                    // "current/total".
                    tvGameDownloadProgress.setText(msg);
                    tvGameApkSize.setText(String.format(Locale.getDefault(), "%s/%s", currentSize, totalSize));

                    break;
                // Pause and error both offer the download button again, which bindHolder wires to
                // resume or restart.
                case Progress.PAUSE:
                    btnGameDownload.setVisibility(View.VISIBLE);
                    tvGameDownloadProgress.setVisibility(View.VISIBLE);

                    tvGameDownloadProgress.setText(ResourceUtils.getString(R.string.gamestatus_download_pause));
                    tvGameApkSize.setText(String.format(Locale.getDefault(), "%s/%s", currentSize, totalSize));

                    LogUtils.e(ResourceUtils.getString(R.string.gamestatus_download_pause));

                    break;
                case Progress.ERROR:
                    btnGameDownload.setVisibility(View.VISIBLE);
                    tvGameDownloadProgress.setVisibility(View.VISIBLE);

                    tvGameDownloadProgress.setText(ResourceUtils.getString(R.string.gamestatus_download_error));
                    tvGameApkSize.setText(String.format(Locale.getDefault(), "%s/%s", currentSize, totalSize));

                    LogUtils.e(ResourceUtils.getString(R.string.gamestatus_download_error));

                    break;
                case Progress.FINISH:
                    btnGameInstall.setVisibility(View.VISIBLE);
                    tvGameDownloadProgress.setVisibility(View.VISIBLE);

                    tvGameDownloadProgress.setText(ResourceUtils.getString(R.string.gamestatus_download_completed));
                    // A finished download shows only the total size.
                    tvGameApkSize.setText(totalSize);

                    LogUtils.e(ResourceUtils.getString(R.string.gamestatus_download_completed));

                    break;
            }
        }
    }
}
