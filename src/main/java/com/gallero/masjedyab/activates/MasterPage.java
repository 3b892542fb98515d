/*
 * Runs the app's main screen: it binds the views, runs AppInitializer, shows HomeFragment and
 * fills a drawer on the END side with the entries from MenuItem. Picking a menu entry does one of
 * two things. For LoginFragment it starts WebViewActivity; for any other fragment it clears the
 * back stack through FragmentNavigator, navigates to the fragment and closes the drawer. A back
 * stack listener passes the name of the top entry to the adapter's selectByClassName. Back presses
 * close an open drawer first, then pop fragments. On the last fragment a second press within two
 * seconds is needed to finish.
 */
package com.gallero.masjedyab.activates;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.adapters.MenuAdapter;
import com.gallero.masjedyab.listeners.NavigationListener;
import com.gallero.masjedyab.listeners.OnConfigLoadedListener;
import com.gallero.masjedyab.config.AppSettings;
import com.gallero.masjedyab.config.MenuItem;
import com.gallero.masjedyab.utils.AppInitializer;
import com.gallero.masjedyab.utils.AppUtils;
import com.gallero.masjedyab.utils.FragmentNavigator;
import com.gallero.masjedyab.fragments.HomeFragment;
import com.gallero.masjedyab.fragments.LoginFragment;

public class MasterPage extends AppCompatActivity {
    @BindView(R.id.lv_drawer)
    RecyclerView lvDrawer;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Set to true by the first back press on the root screen and reset two seconds later; a press
     * while it is true finishes the activity.
     */
    private boolean backPressedOnce = false;
    /**
     * Recomputed on each back press made while the drawer is closed; true when exactly one back
     * stack entry remains.
     */
    private boolean atRootFragment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.master_page_layout);

        // Must come after setContentView, so that both bound views exist in the layout.
        ButterKnife.bind(this);

        AppInitializer.init(MasterPage.this);

        // Once AppSettings reports its config as loaded, the drawer is opened from code.
        AppSettings.getInstance().addListener(new OnConfigLoadedListener() {
            @Override
            public void onConfigLoaded() {
                drawerLayout.openDrawer(Gravity.END);
            }

        });

        // With LOCKED_CLOSED the user can't swipe the drawer open; it still opens through code
        // such as the config listener above.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        FragmentNavigator.navigateTo(HomeFragment.newInstance(), getSupportFragmentManager());

        // Tells the RecyclerView that content changes in the adapter don't change the list's own
        // size, so it can skip a relayout.
        lvDrawer.setHasFixedSize(true);
        lvDrawer.setLayoutManager(new LinearLayoutManager(this));
        final MenuAdapter adapter = new MenuAdapter(this);
        adapter.addItems(MenuItem.getMenuItems(this));
        lvDrawer.setAdapter(adapter);
        adapter.setNavigationListener(new NavigationListener() {
            @Override
            public void onNavigate(Fragment fragment) {
                // This is an exact class match, so a subclass of LoginFragment takes the else
                // branch. The LoginFragment itself is never shown here; WebViewActivity starts
                // with no "url" extra.
                if (fragment.getClass() == LoginFragment.class) {
                    startActivity(new Intent(MasterPage.this, WebViewActivity.class));
                } else {
                    // The back stack is cleared before the chosen fragment is shown, so the menu
                    // choice begins from an empty stack.
                    FragmentNavigator.clearBackStack(getSupportFragmentManager());
                    FragmentNavigator.navigateTo(fragment, getSupportFragmentManager());
                    if (drawerLayout.isDrawerOpen(Gravity.END)) {
                        drawerLayout.closeDrawers();
                    }
                }
            }
        });

        // Keep the drawer selection in sync with the top back stack entry
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Index of the top entry; with three entries it is 2.
                int index = getSupportFragmentManager().getBackStackEntryCount() - 1;
                // The entry's name is the one it was added with, and the adapter matches it
                // against class names.
                String fragmentName = getSupportFragmentManager().getBackStackEntryAt(index).getName();
                adapter.selectByClassName(fragmentName);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, a back press only closes it.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        } else {
            // With one entry left the default back handling is skipped, so the last fragment stays
            // on screen; with three entries, super pops to two.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                atRootFragment = true;
            } else {
                atRootFragment = false;
                super.onBackPressed();
            }
            // On the root screen a second back press within two seconds exits
            if (atRootFragment) {
                if (backPressedOnce) {
                    finish();
                } else {
                    backPressedOnce = true;
                    AppUtils.showToast(MasterPage.this, getString(R.string.exit_msg), AppUtils.DURATION_SHORT);
                    // The Handler posts to the thread that created it, and after 2000 ms it clears
                    // the flag, so the next press shows the toast again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            backPressedOnce = false;
                        }
                    }, 2000);
                }
            }
        }
    }
}
