package com.gallero.masjedyab.config;

import android.app.Application;
import android.content.Context;

import com.gallero.masjedyab.apiController.networking.DaggerNetworkComponent;
import com.gallero.masjedyab.apiController.networking.NetworkComponent;

/**
 * Builds the one NetworkComponent that every inject call uses, and keeps the application context
 * for the app-wide helpers.
 */
public class MyApp extends Application {
    public static final String DEFAULT_SERVER = "http://203.0.113.10/";
    private static NetworkComponent component;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        component = DaggerNetworkComponent.builder().build();
    }

    public static NetworkComponent getComponent() {
        return component;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The server's address: the system property masjedyab.server when it is given, else the
     * address the app ships with.
     */
    public static String getServerUrl() {
        return System.getProperty("masjedyab.server", DEFAULT_SERVER);
    }
}
