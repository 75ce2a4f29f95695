// Stand-in for OkServer's DownloadTask (com.lzy.net:okserver:2.0.5), not served by Maven Central: only
// the members this app calls, written from its callers. The download really runs: an HTTP GET (okhttp,
// through OkGo's client) written into folder/fileName on OkDownload's thread pool, resumed with a Range
// header after a pause; every state change is stored through DownloadManager and reported to the
// registered listeners on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {

    private static final long REFRESH_INTERVAL_MS = 300;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicLong SEQUENCE = new AtomicLong();

    public Progress progress;

    private final GetRequest<File> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private DownloadRunnable runnable;

    public DownloadTask(String tag, GetRequest<File> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        progress.status = Progress.NONE;
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
        this.request = OkGo.get(progress.url);
    }

    public DownloadTask folder(String folder) {
        if (!TextUtils.isEmpty(folder)) {
            progress.folder = folder;
        }
        return this;
    }

    public DownloadTask fileName(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            progress.fileName = fileName;
        }
        return this;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    /** Stores the task's record, so it can be restored after a restart. */
    public DownloadTask save() {
        if (!TextUtils.isEmpty(progress.folder) && !TextUtils.isEmpty(progress.fileName)) {
            progress.filePath = new File(progress.folder, progress.fileName).getAbsolutePath();
        }
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(DownloadListener listener) {
        listeners.remove(listener.tag);
    }

    /**
     * NONE, PAUSE or ERROR: queue the download (onStart, then WAITING). FINISH: report the finished file
     * again (or an error if it is gone). WAITING or LOADING: nothing to do.
     */
    public synchronized void start() {
        int status = progress.status;
        if (status == Progress.NONE || status == Progress.PAUSE || status == Progress.ERROR) {
            postOnStart();
            progress.status = Progress.WAITING;
            postProgress();
            runnable = new DownloadRunnable();
            OkDownload.getInstance().getThreadPool().execute(runnable);
        } else if (status == Progress.FINISH) {
            File file = progress.filePath == null ? null : new File(progress.filePath);
            if (file != null && file.exists() && file.length() == progress.totalSize) {
                postOnFinish(file);
            } else {
                postOnError();
            }
        }
    }

    /** Deletes what was downloaded and downloads again from the start. */
    public void restart() {
        pause();
        synchronized (this) {
            deleteFile();
            progress.status = Progress.NONE;
            progress.currentSize = 0;
            progress.fraction = 0;
            progress.speed = 0;
            DownloadManager.getInstance().replace(progress);
        }
        start();
    }

    public synchronized void pause() {
        if (progress.status == Progress.WAITING) {
            OkDownload.getInstance().getThreadPool().remove(runnable);
            runnable = null;
            postPause();
        } else if (progress.status == Progress.LOADING) {
            // The running download stops at its next chunk and reports the pause.
            progress.speed = 0;
            progress.status = Progress.PAUSE;
        }
    }

    public DownloadTask remove() {
        return remove(false);
    }

    /** Stops the task, forgets it (map and stored record) and optionally deletes its file. */
    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        synchronized (this) {
            runnable = null;
            if (isDeleteFile) {
                deleteFile();
            }
        }
        DownloadManager.getInstance().delete(progress.tag);
        DownloadTask task = OkDownload.getInstance().removeTask(progress.tag);
        MAIN.post(() -> {
            for (DownloadListener listener : new ArrayList<>(listeners.values())) {
                listener.onRemove(progress);
            }
            listeners.clear();
        });
        return task;
    }

    private void deleteFile() {
        if (!TextUtils.isEmpty(progress.filePath)) {
            new File(progress.filePath).delete();
        }
    }

    // ---- the download itself (OkDownload's thread pool) ----

    private void download(DownloadRunnable self) {
        synchronized (this) {
            if (runnable != self || progress.status != Progress.WAITING) {
                return;
            }
            progress.status = Progress.LOADING;
        }
        long startPosition = progress.currentSize;
        if (startPosition > 0 && (progress.filePath == null || !new File(progress.filePath).exists())) {
            startPosition = 0;
        }
        Response response = null;
        RandomAccessFile out = null;
        try {
            response = request.headers("Range", "bytes=" + startPosition + "-").execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                failed(self);
                return;
            }
            if (startPosition > 0 && response.code() != 206) {
                startPosition = 0; // the server sent the whole file
            }
            if (startPosition == 0) {
                progress.totalSize = body.contentLength();
            }
            if (TextUtils.isEmpty(progress.fileName)) {
                progress.fileName = fileNameOf(response);
            }
            File folder = new File(progress.folder);
            if (!folder.exists() && !folder.mkdirs()) {
                failed(self);
                return;
            }
            File file = TextUtils.isEmpty(progress.filePath)
                    ? new File(folder, progress.fileName) : new File(progress.filePath);
            progress.filePath = file.getAbsolutePath();
            if (startPosition == 0 && file.exists()) {
                file.delete();
            }
            out = new RandomAccessFile(file, "rw");
            out.setLength(startPosition);
            out.seek(startPosition);
            progress.currentSize = startPosition;
            DownloadManager.getInstance().update(progress);

            InputStream in = body.byteStream();
            byte[] buffer = new byte[8192];
            long lastRefresh = System.nanoTime();
            long lastRefreshSize = startPosition;
            int len;
            while ((len = in.read(buffer)) != -1) {
                synchronized (this) {
                    if (runnable != self || progress.status != Progress.LOADING) {
                        break;
                    }
                    out.write(buffer, 0, len);
                    progress.currentSize += len;
                    progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0;
                }
                long now = System.nanoTime();
                long elapsedMs = (now - lastRefresh) / 1000000;
                if (elapsedMs >= REFRESH_INTERVAL_MS) {
                    progress.speed = (progress.currentSize - lastRefreshSize) * 1000 / elapsedMs;
                    lastRefresh = now;
                    lastRefreshSize = progress.currentSize;
                    DownloadManager.getInstance().update(progress);
                    postProgress();
                }
            }
            out.close();
            out = null;

            synchronized (this) {
                if (runnable != self) {
                    return; // removed, or paused and started again meanwhile
                }
                if (progress.status == Progress.PAUSE) {
                    postPause();
                    return;
                }
                if (progress.totalSize <= 0) {
                    progress.totalSize = progress.currentSize;
                }
                if (progress.status == Progress.LOADING && file.length() == progress.totalSize) {
                    postOnFinish(file);
                } else {
                    postOnError();
                }
            }
        } catch (IOException e) {
            failed(self);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (response != null) {
                response.close();
            }
        }
    }

    private synchronized void failed(DownloadRunnable self) {
        if (runnable == self && progress.status == Progress.LOADING) {
            postOnError();
        } else if (runnable == self && progress.status == Progress.PAUSE) {
            postPause();
        }
    }

    private String fileNameOf(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int index = disposition.toLowerCase().indexOf("filename=");
            if (index >= 0) {
                String name = disposition.substring(index + "filename=".length()).replace("\"", "").trim();
                int end = name.indexOf(';');
                name = end >= 0 ? name.substring(0, end).trim() : name;
                if (!name.isEmpty()) {
                    return name;
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        if (!last.isEmpty()) {
            try {
                return URLDecoder.decode(last, "UTF-8");
            } catch (Exception e) {
                return last;
            }
        }
        return "unknownfile_" + System.currentTimeMillis();
    }

    // ---- reports: stored, then delivered on the main thread ----

    private void postOnStart() {
        progress.speed = 0;
        progress.status = Progress.NONE;
        report(listener -> listener.onStart(progress));
    }

    private void postProgress() {
        report(listener -> listener.onProgress(progress));
    }

    private void postPause() {
        progress.speed = 0;
        progress.status = Progress.PAUSE;
        postProgress();
    }

    private void postOnError() {
        progress.speed = 0;
        progress.status = Progress.ERROR;
        report(listener -> {
            listener.onProgress(progress);
            listener.onError(progress);
        });
    }

    private void postOnFinish(final File file) {
        progress.speed = 0;
        progress.fraction = 1.0f;
        progress.status = Progress.FINISH;
        report(listener -> {
            listener.onProgress(progress);
            listener.onFinish(file, progress);
        });
    }

    private void report(final Report report) {
        DownloadManager.getInstance().update(progress);
        MAIN.post(() -> {
            for (DownloadListener listener : new ArrayList<>(listeners.values())) {
                report.to(listener);
            }
        });
    }

    private interface Report {
        void to(DownloadListener listener);
    }

    private class DownloadRunnable implements Runnable, Comparable<DownloadRunnable> {

        private final int priority = progress.priority;
        private final long sequence = SEQUENCE.getAndIncrement();

        @Override
        public void run() {
            download(this);
        }

        @Override
        public int compareTo(DownloadRunnable other) {
            if (priority != other.priority) {
                return priority > other.priority ? -1 : 1;
            }
            return sequence < other.sequence ? -1 : (sequence == other.sequence ? 0 : 1);
        }
    }
}
