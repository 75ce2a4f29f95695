/*
 * Opens an activity of the given class from another activity, with the bundle's extras copied into
 * the intent.
 */
package com.solrotra.client.framework.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    public static void startActivity(Bundle extras, Activity from, Class<? extends Activity> to) {
        Intent intent = new Intent(from, to);
        intent.putExtras(extras);
        from.startActivity(intent);
    }
}
