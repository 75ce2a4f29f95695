// Stand-in for OkGo's DownloadManager (com.lzy.net:okgo:3.0.4), not served by Maven Central: only the
// members this app (and the OkServer stand-in) calls. The real one is a SQLite table; this one keeps the
// Progress records in memory and writes them to a small file in the app's files dir, so the download
// list survives a restart.
package com.lzy.okgo.db;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {

    private static final String FILE_NAME = "okgo_download.dat";

    private static DownloadManager sInstance;

    private final File file;
    private final Map<String, Progress> records = new LinkedHashMap<>();

    private DownloadManager() {
        file = new File(OkGo.getInstance().getContext().getFilesDir(), FILE_NAME);
        load();
    }

    public static synchronized DownloadManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        return sInstance;
    }

    public synchronized Progress get(String tag) {
        return records.get(tag);
    }

    public synchronized List<Progress> getFinished() {
        List<Progress> list = new ArrayList<>();
        for (Progress progress : records.values()) {
            if (progress.status == Progress.FINISH) {
                list.add(progress);
            }
        }
        return list;
    }

    public synchronized List<Progress> getDownloading() {
        List<Progress> list = new ArrayList<>();
        for (Progress progress : records.values()) {
            if (progress.status != Progress.FINISH) {
                list.add(progress);
            }
        }
        return list;
    }

    /** Inserts or replaces the record of progress.tag. */
    public synchronized void replace(Progress progress) {
        records.put(progress.tag, progress);
        save();
    }

    /** Writes the record of progress.tag if there is one (a removed task stays removed). */
    public synchronized void update(Progress progress) {
        if (records.containsKey(progress.tag)) {
            records.put(progress.tag, progress);
            save();
        }
    }

    public synchronized void delete(String tag) {
        if (records.remove(tag) != null) {
            save();
        }
    }

    @SuppressWarnings("unchecked")
    private void load() {
        if (!file.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            for (Progress progress : (List<Progress>) in.readObject()) {
                records.put(progress.tag, progress);
            }
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            records.clear();
        }
    }

    private void save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(new ArrayList<>(records.values()));
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        tmp.renameTo(file);
    }
}
