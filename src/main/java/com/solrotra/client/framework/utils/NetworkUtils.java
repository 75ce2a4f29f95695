/*
 * Reports connectivity from the active network of the Utils context.
 */
package com.solrotra.client.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so the answer is false.
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // The active network must be both connected and of Wi-Fi type, so a connected mobile
        // network returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no network, so both checks return
        // false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
