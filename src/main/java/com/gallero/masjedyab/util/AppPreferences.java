package com.gallero.masjedyab.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallero.masjedyab.config.MyApp;

/**
 * The app's SharedPreferences. Android keeps one store per name, so every instance reads and
 * writes the same values.
 */
public class AppPreferences {
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("masjedyab", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance() {
        return new AppPreferences(MyApp.getContext());
    }

    /**
     * A key never stored gives 0.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
