package com.gallero.masjedyab.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version code, as the PackageManager reports it.
 */
public class AppInfo {

    public static int getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
