/*
 * Describes the side menu's rows and builds the fixed list of them. getMenuItems returns the
 * header at position 0, then six screen rows. Each screen row pairs a localized title and a
 * drawable with a fragment created for that call. The type constant tells the header apart from
 * screen rows. The active flag starts false and is changed only through setActive by callers.
 */
package com.gallero.masjedyab.config;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.fragments.AboutFragment;
import com.gallero.masjedyab.fragments.BookmarksFragment;
import com.gallero.masjedyab.fragments.ConnectUsFragment;
import com.gallero.masjedyab.fragments.HomeFragment;
import com.gallero.masjedyab.fragments.ProfileFragment;
import com.gallero.masjedyab.fragments.SearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the side menu: the header (the logo) or a screen with its title and icon.
 */
public class MenuItem {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    private int type;
    private String title;
    private int iconRes;
    /**
     * active is false on every new item; nothing in this class sets it.
     */
    private boolean active;
    private Fragment fragment;

    public MenuItem(int type, String title, int iconRes, Fragment fragment) {
        this.type = type;
        this.title = title;
        this.iconRes = iconRes;
        this.fragment = fragment;
    }

    /**
     * Order matters: position 0 is the header, and positions 1 to 6 are Home, Search, Bookmarks,
     * Connect Us, About and Profile. These are the row indexes DrawerTest relies on. Each call
     * builds new fragment instances, so items from two calls never share a fragment.
     */
    public static List<MenuItem> getMenuItems(Context context) {
        List<MenuItem> items = new ArrayList<>();
        // The header has a null title, icon 0 and a null fragment, so code reading a row must
        // check its type before using those.
        items.add(new MenuItem(TYPE_HEADER, null, 0, null));
        items.add(new MenuItem(TYPE_ITEM, context.getString(R.string.menu_home), R.drawable.ic_home_logo, HomeFragment.newInstance()));
        items.add(new MenuItem(TYPE_ITEM, context.getString(R.string.menu_search), R.drawable.ic_logo_search, SearchFragment.newInstance()));
        items.add(new MenuItem(TYPE_ITEM, context.getString(R.string.menu_bookmarks), R.drawable.ic_on_star, BookmarksFragment.newInstance()));
        items.add(new MenuItem(TYPE_ITEM, context.getString(R.string.menu_connect_us), R.drawable.ic_location, ConnectUsFragment.newInstance()));
        items.add(new MenuItem(TYPE_ITEM, context.getString(R.string.menu_about), R.drawable.ic_umur_masajed, AboutFragment.newInstance()));
        // Profile is created through its constructor, unlike the other rows, which use their
        // newInstance factories.
        items.add(new MenuItem(TYPE_ITEM, context.getString(R.string.menu_profile), R.drawable.ic_my_location, new ProfileFragment()));
        return items;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
