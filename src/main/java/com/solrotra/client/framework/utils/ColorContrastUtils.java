/*
 * Measures how well two colours contrast, as used for text over a background.
 */
package com.solrotra.client.framework.utils;

import android.support.v4.graphics.ColorUtils;

public final class ColorContrastUtils {

    private ColorContrastUtils() {
    }

    /** The WCAG contrast ratio of two opaque colours (1 to 21). */
    public static double getContrastRatio(int color1, int color2) {
        double l1 = ColorUtils.calculateLuminance(color1);
        double l2 = ColorUtils.calculateLuminance(color2);
        // Divides the lighter luminance plus 0.05 by the darker plus 0.05. White (1.0) on black
        // (0.0) gives 1.05 / 0.05 = 21.
        return (Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05);
    }
}
