package com.solrotra.client.app.function.video;

import android.content.Context;

/**
 * The app's video cache proxy (one per app): {@link #getProxyUrl(String)} gives the URL the player should
 * play. No video cache server is rebuilt here (the device's player isn't either): this plain form returns
 * the video's own URL, so the player streams it directly.
 */
public final class ProxyCacheManager {

    private static ProxyCacheManager instance;

    private ProxyCacheManager() {
    }

    public static synchronized ProxyCacheManager getProxy(Context context) {
        if (instance == null) {
            instance = new ProxyCacheManager();
        }
        return instance;
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
