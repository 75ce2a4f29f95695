/*
 * Resolves resource ids against the application context held by Utils rather than an activity, so
 * Utils.init must run first.
 */
package com.solrotra.client.framework.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getColor(int colorRes) {
        // ContextCompat returns the colour value on every API level.
        return ContextCompat.getColor(Utils.getContext(), colorRes);
    }

    public static String getString(int stringRes) {
        return Utils.getContext().getString(stringRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(Utils.getContext(), drawableRes);
    }

    public static String[] getStringArray(int arrayRes) {
        return Utils.getContext().getResources().getStringArray(arrayRes);
    }

    public static float getDimension(int dimenRes) {
        // The result is in pixels, scaled by display density: 8dp at density 2 gives 16.0.
        return Utils.getContext().getResources().getDimension(dimenRes);
    }
}
