/*
 * Static helpers for quick feedback: toasts, an OK dialog, and a prompt that can open the system
 * location settings. init must run first (AppInitializer does this) so that showToast can fall
 * back on the application context when its caller passes null. The two dialogs use the caller's
 * context directly, and AlertDialog needs an activity context to show.
 */
package com.gallero.masjedyab.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.gallero.masjedyab.R;

/**
 * Toasts, messages and the prompt to turn on location.
 */
public class AppUtils {
    public static final int DURATION_SHORT = Toast.LENGTH_SHORT;
    public static final int TYPE_ERROR = 1;
    /**
     * Holds the application context rather than a caller's, so keeping it in a static field does
     * not hold on to a screen.
     */
    private static Context appContext;

    /**
     * Keeps the application context, on which a toast is shown when its caller has none.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void showToast(Context context, String message) {
        // The one-argument form always shows the toast for the long duration.
        showToast(context, message, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context != null ? context : appContext, message, duration).show();
    }

    /**
     * An error stays on screen longer than other toasts.
     */
    public static void showTypedToast(Context context, String message, int type) {
        // TYPE_ERROR (1) maps to LENGTH_LONG. Any other type, for example 0, maps to
        // DURATION_SHORT.
        showToast(context, message, type == TYPE_ERROR ? Toast.LENGTH_LONG : DURATION_SHORT);
    }

    public static void showMessage(Context context, String message) {
        // The OK button has a null listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The positive button opens the device's location source settings, and cancel only dismisses
     * the dialog. Nothing reports back whether location was then turned on.
     */
    public static void askToEnableGps(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.gps_msg)
                .setPositiveButton(R.string.gps_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
