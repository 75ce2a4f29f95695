package com.solrotra.client.app.function.download;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.solrotra.client.framework.utils.LogUtils;

import java.io.File;

/**
 * The global listener every download task gets besides its screen's own: it logs the task's state changes.
 * A task keeps one listener per tag, so this one has a fixed tag of its own (never a download URL, which
 * the screens' listeners use).
 */
public class DownloadActionListener extends DownloadListener {

    private static final String TAG = "DownloadActionListener";

    public DownloadActionListener() {
        super(TAG);
    }

    @Override
    public void onStart(Progress progress) {
        LogUtils.d(TAG, "start " + progress.url);
    }

    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void onError(Progress progress) {
        LogUtils.d(TAG, "error " + progress.url + " at " + progress.currentSize + "/" + progress.totalSize);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        LogUtils.d(TAG, "finish " + progress.url + " -> " + file);
    }

    @Override
    public void onRemove(Progress progress) {
        LogUtils.d(TAG, "remove " + progress.url);
    }
}
