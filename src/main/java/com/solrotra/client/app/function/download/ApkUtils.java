package com.solrotra.client.app.function.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

public final class ApkUtils {

    private ApkUtils() {
    }

    /** Whether the package this APK file holds is already installed (the UI then offers "start", not "install"). */
    public static boolean isApkInstalled(Context context, File apk) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        if (archiveInfo == null) {
            return false;
        }
        try {
            packageManager.getPackageInfo(archiveInfo.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
