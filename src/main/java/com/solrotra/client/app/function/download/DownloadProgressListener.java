package com.solrotra.client.app.function.download;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * Shows a task's progress on the list item that drives it. Items are recycled, so the progress is shown only
 * while the holder is still bound to this task's tag.
 */
public class DownloadProgressListener extends DownloadListener {

    private final DownloadViewHolder holder;

    public DownloadProgressListener(String tag, DownloadViewHolder holder) {
        // The tag, the task's download URL, is both the listener's key and what refresh compares.
        super(tag);
        this.holder = holder;
    }

    @Override
    public void onStart(Progress progress) {
        refresh(progress);
    }

    @Override
    public void onProgress(Progress progress) {
        refresh(progress);
    }

    @Override
    public void onError(Progress progress) {
        refresh(progress);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        refresh(progress);
    }

    @Override
    public void onRemove(Progress progress) {
        // The only screen that removes a task (the download center) drops its item.
    }

    private void refresh(Progress progress) {
        // A recycled holder rebound to another task has a different taskTag, so this listener's
        // updates are dropped.
        if (tag.equals(holder.taskTag)) {
            holder.refresh(progress);
        }
    }
}
