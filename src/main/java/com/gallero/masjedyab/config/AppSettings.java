/*
 * Process-wide holder of listeners that the nested menu handler calls when the side menu is asked
 * for. getInstance creates the one instance on first use. Callers register through addListener,
 * and openMenu then calls onConfigLoaded on each listener in the order they were added.
 */
package com.gallero.masjedyab.config;

import com.gallero.masjedyab.listeners.OnConfigLoadedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide settings. Its menu handler asks every added listener to open the side menu.
 */
public class AppSettings {
    private static AppSettings instance;
    private final List<OnConfigLoadedListener> listeners = new ArrayList<>();
    private final MenuHandler menuHandler = new MenuHandler();

    public static AppSettings getInstance() {
        if (instance == null)
            instance = new AppSettings();
        return instance;
    }

    public void addListener(OnConfigLoadedListener listener) {
        listeners.add(listener);
    }

    public MenuHandler getMenuHandler() {
        return menuHandler;
    }

    /**
     * MenuHandler is an inner class rather than a static one, so it reads the enclosing instance's
     * listener list. Nothing is ever removed from that list, so a listener added twice is called
     * twice.
     */
    public class MenuHandler {
        public void openMenu() {
            for (OnConfigLoadedListener listener : listeners) {
                listener.onConfigLoaded();
            }
        }
    }
}
