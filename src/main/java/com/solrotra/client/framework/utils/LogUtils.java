/*
 * Thin wrappers over android.util.Log at debug and error level.
 */
package com.solrotra.client.framework.utils;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {

    private static final String TAG = "Solrotra";

    private LogUtils() {
    }

    public static void e(Object message) {
        // A Throwable is logged with its stack trace under an empty message. Any other object is
        // logged as its string value, so null logs "null".
        if (message instanceof Throwable) {
            Log.e(TAG, "", (Throwable) message);
        } else {
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static void logTag(String tag, Object... messages) {
        // The varargs are joined in brackets, so logTag("x", 1, "a") logs "[1, a]".
        Log.d(tag, Arrays.toString(messages));
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
