package com.gallero.masjedyab.utils;

import android.app.Activity;
import android.view.Window;

/**
 * Prepares a screen's window; it must run before the layout is set.
 */
public class ActivityHelper {

    public static void setup(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
