package com.solrotra.client.framework.utils;

import android.content.Context;

/**
 * Holds the application Context for the static utilities; the Application calls {@link #init}.
 */
public final class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
