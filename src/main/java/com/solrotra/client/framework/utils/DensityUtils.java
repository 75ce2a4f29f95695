/*
 * Converts dp to pixels by the system display density, rounded to nearest: 3 dp at density 1.5
 * gives 5 px.
 */
package com.solrotra.client.framework.utils;

import android.content.res.Resources;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
