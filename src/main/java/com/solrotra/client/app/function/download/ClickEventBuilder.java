package com.solrotra.client.app.function.download;

import java.io.Serializable;

/**
 * A game's download metadata. It is stored with the download record as the task's extra1 and cast back
 * from {@code progress.extra1} (the download center lists it after a restart), so it is Serializable.
 */
public class ClickEventBuilder implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String iconUrl;
    private String url;
    private String packageName;
    private String packageSize;
    private String version;
    private int priority;
    private int position;
    private int threadCount;

    public ClickEventBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ClickEventBuilder setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public ClickEventBuilder setDownloadUrl(String url) {
        this.url = url;
        return this;
    }

    public ClickEventBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public ClickEventBuilder setPackageSize(String packageSize) {
        this.packageSize = packageSize;
        return this;
    }

    public ClickEventBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public ClickEventBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    public ClickEventBuilder setThreadCount(int threadCount) {
        this.threadCount = threadCount;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public int getPriority() {
        return priority;
    }

    public String getGameName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    /** Download tasks are tagged with their download URL throughout the app. */
    public String getTaskTag() {
        return url;
    }

    /** No caller sets a version, so this is null and the download center hides the version line. */
    public String getVersion() {
        return version;
    }
}
