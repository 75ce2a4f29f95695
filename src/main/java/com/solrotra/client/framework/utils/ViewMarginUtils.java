/*
 * Sets a view's four margins, in dp or px, and reapplies its layout params.
 */
package com.solrotra.client.framework.utils;

import android.view.View;
import android.view.ViewGroup;

public final class ViewMarginUtils {

    private ViewMarginUtils() {
    }

    /** Sets the view's margins, given in dp when inDp is true, else in px. */
    public static void setMargins(View view, boolean inDp, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose layout params carry no margins, including views with no params yet, are left
        // unchanged.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            if (inDp) {
                margins.setMargins(DensityUtils.dp2px(left), DensityUtils.dp2px(top),
                        DensityUtils.dp2px(right), DensityUtils.dp2px(bottom));
            } else {
                margins.setMargins(left, top, right, bottom);
            }
            // Setting the params again requests a new layout, which changing their fields alone
            // does not do.
            view.setLayoutParams(margins);
        }
    }
}
