package com.gallero.masjedyab.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Log;

/**
 * The version name, and the start of the app's clock.
 */
public class ClockUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Logs the moment the given screen started, counted from the device's boot.
     */
    public static void startClock(Context context) {
        Log.i("res:", context.getClass().getSimpleName() + " started at " + SystemClock.elapsedRealtime() + " ms");
    }
}
