/*
 * Shows a short toast with the Utils application context. It must be called on a thread with a
 * Looper.
 */
package com.solrotra.client.framework.utils;

import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
