// Stand-in for OkGo's Progress (com.lzy.net:okgo:3.0.4), not served by Maven Central: only the members
// this app (and the OkServer stand-in) uses. The state of one download.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {

    private static final long serialVersionUID = 6353658567594109891L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    /** Bytes per second; not kept across restarts. */
    public transient long speed;
    public int status = NONE;
    public int priority;
    public Serializable extra1;
}
