package com.solrotra.client.app.function.download;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;

import java.io.File;
import java.util.Locale;

/**
 * A list item that drives one game's download task: it starts, resumes, pauses and removes the task, installs
 * or launches the game, and shows the task's progress through {@link #updateStatus}.
 */
public abstract class DownloadViewHolder extends RecyclerView.ViewHolder {

    protected Context context;

    /** Tag of the task this item shows (the download URL); see {@link DownloadProgressListener}. */
    String taskTag;

    private ClickEventBuilder gameInfo;
    private DownloadTask task;

    public DownloadViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    /**
     * Shows the task's state. The sizes are formatted file sizes, the speed is "&lt;size&gt;/s" and the last
     * argument the downloaded percentage ("45%").
     */
    public abstract void updateStatus(Progress progress, String currentSize, String totalSize, String netSpeed, String msg);

    public DownloadViewHolder setGameInfo(ClickEventBuilder gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }

    public DownloadViewHolder setDownloadUrl(String taskTag) {
        this.taskTag = taskTag;
        return this;
    }

    public DownloadViewHolder setTask(DownloadTask task) {
        this.task = task;
        return this;
    }

    public void refresh(Progress progress) {
        // Sizes are in bytes and are formatted for the item's context.
        String currentSize = Formatter.formatFileSize(context, progress.currentSize);
        String totalSize = Formatter.formatFileSize(context, progress.totalSize);
        String netSpeed = Formatter.formatFileSize(context, progress.speed) + "/s";
        // The fraction runs 0 to 1 and is truncated, not rounded: 0.456 gives "45%".
        String percent = String.format(Locale.getDefault(), "%d%%", (int) (progress.fraction * 100));
        updateStatus(progress, currentSize, totalSize, netSpeed, percent);
    }

    /** Starts (or resumes) the existing task of this item's tag. */
    public void startTask() {
        // Rebinds when no task is held or the held task belongs to another tag. A task for taskTag
        // must already exist in OkDownload.
        if (task == null || !task.progress.tag.equals(taskTag)) {
            // The task was made elsewhere (the detail screen) after this item was bound.
            task = OkDownload.getInstance().getTask(taskTag)
                    .register(new DownloadProgressListener(taskTag, this))
                    .register(new DownloadActionListener());
        }
        task.start();
    }

    /** Makes the download task of this item's game and starts it. */
    public void startDownload() {
        String url = gameInfo.getUrl();
        // The URL is both the address and the tag, so the listener below and this holder compare
        // equal.
        taskTag = url;
        // The game info goes with the task as extra1, and the task is saved before its listeners
        // are registered and it starts.
        task = OkDownload.request(url, OkGo.<File>get(url))
                .priority(gameInfo.getPriority())
                .extra1(gameInfo)
                .save()
                .register(new DownloadProgressListener(url, this))
                .register(new DownloadActionListener());
        task.start();
    }

    /**
     * pause, remove and install need a task from setTask, startTask or startDownload, or they
     * throw NullPointerException.
     */
    public void pause() {
        task.pause();
    }

    public void remove(boolean deleteFile) {
        task.remove(deleteFile);
    }

    public void install() {
        // Installs the file this task saved.
        ApkInstaller.install(task.progress.filePath);
    }

    public void launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(gameInfo.getPackageName());
        // Null when no launchable package of that name is installed; then nothing opens.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public void openGameDetail(String gameId, String gameStatus) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("game_id", gameId);
        intent.putExtra("game_status", gameStatus);
        context.startActivity(intent);
    }

    public void openUrl(String url, String gameType) {
        Intent intent = new Intent(context, H5WebPageActivity.class);
        // "web_url" is the key H5WebPageActivity reads its address from.
        intent.putExtra("web_url", url);
        intent.putExtra("game_type", gameType);
        context.startActivity(intent);
    }
}
