/*
 * Reads the screen width in pixels from the system resources' display metrics.
 */
package com.solrotra.client.framework.utils;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
