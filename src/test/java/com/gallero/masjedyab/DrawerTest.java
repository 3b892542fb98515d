/*
 * Checks MasterPage's side drawer. The static helpers open the drawer with the menu icon, run its
 * slide animation to rest, and assert that only the expected row among 1 to 6 shows its active
 * mark. One test walks every row, checking the screen shown and the mark, then taps the header
 * logo to start the sign-in web view. The other checks that back closes an open drawer, then
 * returns from a screen to Home. At Home, back needs two presses close together to finish the
 * page.
 */
package com.gallero.masjedyab;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.gallero.masjedyab.activates.MasterPage;
import com.gallero.masjedyab.activates.WebViewActivity;
import com.gallero.masjedyab.fragments.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static android.view.Gravity.END;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the drawer's rows, its marks, the sign-in logo and back. */
public class DrawerTest extends JobSupport {
    static DrawerLayout settle(MasterPage page) {
        DrawerLayout drawer = page.findViewById(R.id.drawer_layout);
        // The drawer moves during computeScroll, so each of the 20 passes calls it and then idles
        // the looper. These tests rely on 20 passes to bring the slide to rest.
        for (int i = 0; i < 20; i++) {
            drawer.computeScroll();
            idle();
        }
        return drawer;
    }

    static DrawerLayout openDrawer(MasterPage page) {
        click(shown(page), R.id.iv_menu);
        DrawerLayout drawer = settle(page);
        assertTrue(drawer.isDrawerOpen(END));
        return drawer;
    }

    static void assertMarked(View root, int marked) {
        // Rows 1 to 6 are the screens and row 0 is the header. The marked row's indicator is
        // VISIBLE and every other one is INVISIBLE, not GONE.
        for (int i = 1; i <= 6; i++)
            assertEquals(i == marked ? View.VISIBLE : View.INVISIBLE, row(root, R.id.lv_drawer, i).findViewById(R.id.view_active).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreensAndMarkTheirRowAndTheLogoOpensSignIn() {
        MasterPage page = startMasterPage();
        DrawerLayout drawer = openDrawer(page);
        assertMarked(drawer, 1);
        Class<?>[] screens = {HomeFragment.class, SearchFragment.class, BookmarksFragment.class,
                ConnectUsFragment.class, AboutFragment.class, ProfileFragment.class};
        // Row i shows screens[i - 1] because the header takes row 0. The walk ends on row 1, so
        // Home is left both shown and marked.
        for (int i : new int[]{2, 3, 4, 5, 6, 1}) {
            click(row(drawer, R.id.lv_drawer, i));
            assertEquals(screens[i - 1], shown(page).getClass());
            assertMarked(drawer, i);
        }
        // Choosing a row closes the drawer, which can only be checked once the slide has settled.
        settle(page);
        assertFalse(drawer.isDrawerOpen(END));
        // The logo lives inside the header row, row 0.
        click(row(drawer, R.id.lv_drawer, 0).findViewById(R.id.iv_icon));
        assertEquals(WebViewActivity.class.getName(), started(page).getComponent().getClassName());
    }

    @Test
    public void backClosesDrawerPopsScreensAndTwiceAtHomeExits() {
        MasterPage page = startMasterPage();
        DrawerLayout drawer = openDrawer(page);
        // With the drawer open, back only closes it and shows no exit toast.
        page.onBackPressed();
        settle(page);
        assertFalse(drawer.isDrawerOpen(END));
        assertNull(ShadowToast.getTextOfLatestToast());
        // The About icon on Home marks row 5 as well, so the mark follows the screen shown,
        // whatever opened it.
        click(shown(page), R.id.iv_about);
        assertMarked(drawer, 5);
        // Back pops About off the back stack, and the mark returns to Home's row 1.
        page.onBackPressed();
        idle();
        assertTrue(shown(page) instanceof HomeFragment);
        assertMarked(drawer, 1);
        page.onBackPressed();
        assertEquals(page.getString(R.string.exit_msg), ShadowToast.getTextOfLatestToast());
        // Advancing 2.1 s of looper time lets the first exit press expire. The next press then
        // counts as a new first press, and only the press after it finishes the page.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
