package com.solrotra.client.app.function.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.solrotra.client.framework.utils.Utils;

import org.simple.eventbus.EventBus;

import java.io.File;

/**
 * Starts the system installer for a downloaded APK, and tells the screens (EventBus tag
 * "game_install_completed", with the package name) when a package has been added.
 * <p>
 * The package-added receiver is registered while anyone wants it: each {@link #register()} is matched by one
 * {@link #unregister()}. {@link #install(String)} also keeps it registered, so the screen that started an
 * installation hears of it, until {@link #release()}.
 */
public final class ApkInstaller {

    private static final String MIME_TYPE_APK = "application/vnd.android.package-archive";

    private static int registrations;
    private static boolean installing;
    private static BroadcastReceiver receiver;

    private ApkInstaller() {
    }

    public static void install(String apkPath) {
        Context context = Utils.getContext();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, MIME_TYPE_APK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        synchronized (ApkInstaller.class) {
            if (!installing) {
                installing = true;
                register();
            }
        }
        context.startActivity(intent);
    }

    public static synchronized void register() {
        if (registrations++ == 0) {
            receiver = new PackageAddedReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            Utils.getContext().registerReceiver(receiver, filter);
        }
    }

    public static synchronized void unregister() {
        if (registrations > 0 && --registrations == 0) {
            Utils.getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** Drops the registration {@link #install(String)} holds; the screens' own registrations stay. */
    public static synchronized void release() {
        if (installing) {
            installing = false;
            unregister();
        }
    }

    private static class PackageAddedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Uri data = intent.getData();
            if (data != null) {
                EventBus.getDefault().post(data.getSchemeSpecificPart(), "game_install_completed");
            }
        }
    }
}
