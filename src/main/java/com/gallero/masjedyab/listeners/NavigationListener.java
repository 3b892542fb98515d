package com.gallero.masjedyab.listeners;

import android.support.v4.app.Fragment;

/**
 * Told which screen a drawer row asks for.
 */
public interface NavigationListener {
    void onNavigate(Fragment fragment);
}
