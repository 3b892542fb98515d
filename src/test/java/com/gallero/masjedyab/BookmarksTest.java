/*
 * Checks the bookmarks screen against the local store. It opens the screen with nothing saved,
 * then saves two mosques directly through MosqueRealmStore and opens a new screen that should list
 * both. It then taps each row's star. The first tap deletes id 1 from the store and leaves one
 * row. The second tap deletes id 3 and replaces the list with the empty text.
 */
package com.gallero.masjedyab;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gallero.masjedyab.activates.MasterPage;
import com.gallero.masjedyab.apiController.database.MosqueRealmStore;
import com.gallero.masjedyab.fragments.BookmarksFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 10: the saved mosques, and the star that removes them. */
public class BookmarksTest extends JobSupport {

    @Test
    public void listsSavedMosquesAndStarRemovesThemUntilEmptyText() throws Exception {
        MasterPage page = startMasterPage();
        View v = open(page, BookmarksFragment.newInstance()).getView();
        // Expects the store to hold nothing saved when the test starts.
        assertEquals(View.VISIBLE, v.findViewById(R.id.empty_view).getVisibility());

        MosqueRealmStore store = new MosqueRealmStore();
        store.saveMosqueDetails(1, "مسجد جامع نور", 35.6861, 51.3941, "تهران، خیابان جمهوری، کوچه نور", "m1.jpg");
        store.saveMosqueDetails(3, "مسجد الرضا", 35.6879, 51.391, "تهران، خیابان فردوسی، کوچه رضا", null);
        // A new screen is opened after saving so its list is built from the store's current
        // contents.
        View list = open(page, BookmarksFragment.newInstance()).getView();
        int rows = R.id.search_result_recycler_view;
        assertEquals(View.GONE, list.findViewById(R.id.empty_view).getVisibility());
        assertEquals(2, ((RecyclerView) list.findViewById(rows)).getAdapter().getItemCount());
        View first = row(list, rows, 0);
        // Row 0 holds id 1, the first one saved.
        assertEquals("مسجد جامع نور|تهران، خیابان جمهوری، کوچه نور", text(first, R.id.tv_mosque_name) + "|" + text(first, R.id.tv_address));

        click(first.findViewById(R.id.iv_star));
        assertFalse(store.hasMosque(1));
        assertTrue(store.hasMosque(3));
        // The row must disappear from the open list's adapter right after the tap, without the
        // screen being reopened.
        assertEquals(1, ((RecyclerView) list.findViewById(rows)).getAdapter().getItemCount());
        assertEquals("مسجد الرضا", text(row(list, rows, 0), R.id.tv_mosque_name));
        assertEquals(View.GONE, list.findViewById(R.id.empty_view).getVisibility());

        click(row(list, rows, 0).findViewById(R.id.iv_star));
        assertFalse(store.hasMosque(3));
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        // Once nothing is left, the list itself is GONE and only the empty text is visible.
        assertEquals(View.GONE, list.findViewById(rows).getVisibility());
    }
}
