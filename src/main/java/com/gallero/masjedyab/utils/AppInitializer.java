package com.gallero.masjedyab.utils;

import android.content.Context;

/**
 * Sets up the app-wide helpers from the main screen's context.
 */
public class AppInitializer {

    public static void init(Context context) {
        AppUtils.init(context);
    }
}
