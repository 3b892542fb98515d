package com.gallero.masjedyab.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.gallero.masjedyab.R;

/**
 * Shows screens in MasterPage's container. Each shown screen goes on the back stack under its
 * class name, which MasterPage reads to mark the drawer row.
 */
public class FragmentNavigator {

    public static void navigateTo(Fragment fragment, FragmentManager fragmentManager) {
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    /**
     * Pops every entry above the root (Home), so that back from the screen shown next returns
     * there. The pop is queued rather than run at once, so it runs together with the screen shown
     * next and the back stack is never read empty.
     */
    public static void clearBackStack(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0)
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(), 0);
    }
}
