package com.gallero.masjedyab.listeners;

/**
 * Told by AppSettings' menu handler when the side menu is asked for.
 */
public interface OnConfigLoadedListener {
    void onConfigLoaded();
}
