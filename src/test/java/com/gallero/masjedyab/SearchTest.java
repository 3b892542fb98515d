/*
 * Robolectric tests that drive the search flow of MasterPage through its views. searchPage opens
 * the search screen from Home and waits for the program list, then each test taps rows and buttons
 * and checks texts, colors, dialogs and the fragment shown. The page field holds the activity
 * started last, so shown(page) and page.getString refer to it. Chip state is read from views only:
 * visibility says whether a program row is offered, and white text says whether a row is selected.
 * Two tests set the masjedyab.server property to port 1 on loopback, where nothing answers, to
 * reach the no-server paths.
 */
package com.gallero.masjedyab;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallero.masjedyab.activates.MasterPage;
import com.gallero.masjedyab.apiController.database.MosqueRealmStore;
import com.gallero.masjedyab.apiController.model.NearbyResponse.NearbyMosque;
import com.gallero.masjedyab.fragments.MapFragment;
import com.gallero.masjedyab.fragments.MosqueDetailsFragment;
import com.gallero.masjedyab.fragments.SearchFragment;
import com.gallero.masjedyab.fragments.SearchResultFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3-5: the search page, the search itself and the result list. */
public class SearchTest extends JobSupport {
    private MasterPage page;

    /**
     * Waits for six program rows because chips() reads rows 0 to 5 and the tests tap into that
     * list, so no lookup runs before the list is filled.
     */
    private View searchPage() throws Exception {
        page = startMasterPage();
        click(shown(page), R.id.btn_search);
        assertTrue(shown(page) instanceof SearchFragment);
        View v = shown(page).getView();
        waitFor(() -> count(v, R.id.programRecyclerView) == 6);
        return v;
    }

    /**
     * Counts adapter items, not visible views, so hidden program rows still count; this is why
     * chips() checks visibility itself.
     */
    private static int count(View v, int list) {
        return ((RecyclerView) v.findViewById(list)).getAdapter().getItemCount();
    }

    /** Opens the program dialog and taps its row; gives the dialog. */
    private static Dialog pick(View v, int pos) {
        click(v.findViewById(R.id.btn_show_dialog));
        Dialog d = dialog();
        click(row(d.getWindow().getDecorView(), R.id.recyclerView, pos));
        return d;
    }

    /**
     * A row counts as selected only when its label text is white; any other color reads as
     * unselected.
     */
    private static boolean on(View v, int list, int pos) {
        return ((TextView) row(v, list, pos).findViewById(R.id.tv_item)).getCurrentTextColor() == Color.WHITE;
    }

    /**
     * Collects, in order, the labels of the visible rows among the first six program rows; []
     * means all six are hidden, as on a fresh page or after the none row is picked.
     */
    private static List<String> chips(View v) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            View chip = row(v, R.id.programRecyclerView, i).findViewById(R.id.tv_item);
            if (chip.getVisibility() == View.VISIBLE) shown.add(((TextView) chip).getText().toString());
        }
        return shown;
    }

    @Test
    public void pageLoadsListsProgramDialogShowsItsChipsAndChipsToggle() throws Exception {
        View v = searchPage();
        assertEquals(5, count(v, R.id.propertyRecyclerView));
        assertEquals(4, count(v, R.id.namazRecyclerView));
        assertEquals("کتابخانه", text(row(v, R.id.propertyRecyclerView, 3), R.id.tv_item));
        assertEquals("نماز جمعه", text(row(v, R.id.namazRecyclerView, 3), R.id.tv_item));
        assertEquals("[]", chips(v).toString());

        click(v.findViewById(R.id.btn_show_dialog));
        View d = dialog().getWindow().getDecorView();
        assertEquals(4, count(d, R.id.recyclerView));
        // The dialog lists the none row first, then three programs; picking row 2 must close it,
        // set the title and reveal exactly two program rows.
        assertEquals(page.getString(R.string.none_select), text(row(d, R.id.recyclerView, 0), R.id.tv_label_item));
        click(row(d, R.id.recyclerView, 2));
        assertFalse(dialog().isShowing());
        assertEquals("مراسم مذهبی", text(v, R.id.tv_program_title));
        assertEquals("[دعای کمیل, دعای ندبه]", chips(v).toString());

        // Each pair is a list id and a row index, one from each list; every such row must start
        // unselected, turn white on one tap and lose it on the next.
        int[][] chips = {{R.id.propertyRecyclerView, 1}, {R.id.namazRecyclerView, 2}, {R.id.programRecyclerView, 3}};
        for (int[] c : chips) {
            assertFalse(on(v, c[0], c[1]));
            click(row(v, c[0], c[1]));
            assertTrue(on(v, c[0], c[1]));
            click(row(v, c[0], c[1]));
            assertFalse(on(v, c[0], c[1]));
        }

        // Picking row 0, the none row, resets the title to the hint and hides every program row
        // again.
        pick(v, 0);
        assertEquals(page.getString(R.string.choice_hint), text(v, R.id.tv_program_title));
        assertEquals("[]", chips(v).toString());
    }

    @Test
    public void nameAndShownChipsGoToServerNoMatchSaysNotFoundMatchOpensChoice() throws Exception {
        View v = searchPage();
        EditText name = v.findViewById(R.id.ed_mosque_name);
        name.setText("الرضا");
        click(row(v, R.id.namazRecyclerView, 3)); // Friday prayer: not at al-Reza
        click(v.findViewById(R.id.btn_search));
        // When no mosque matches, the search ends in an AlertDialog whose message view carries the
        // not-found text.
        waitFor(() -> dialog() instanceof AlertDialog);
        assertEquals("مسجدی با این مشخصات یافت نشد.", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());

        // Clearing the name and tapping the prayer row a second time unselects both filters of the
        // first search before the second one.
        name.setText("");
        click(row(v, R.id.namazRecyclerView, 3));
        click(row(v, R.id.propertyRecyclerView, 3)); // library: al-Reza and Ghoba
        pick(v, 3);
        click(row(v, R.id.programRecyclerView, 4)); // selected, then hidden by the next program: not sent
        pick(v, 1);
        click(row(v, R.id.programRecyclerView, 0)); // Quran class: al-Reza, not Ghoba
        click(v.findViewById(R.id.btn_search));
        // A match shows a choice dialog with list and map buttons instead of the alert; its list
        // button replaces the page with SearchResultFragment.
        waitFor(() -> dialog().findViewById(R.id.btn_view_in_list) != null);
        assertTrue(dialog().findViewById(R.id.btn_view_in_map).isShown());
        click(dialog().findViewById(R.id.btn_view_in_list));
        assertTrue(shown(page) instanceof SearchResultFragment);
        View list = shown(page).getView();
        assertEquals("1", text(list, R.id.tv_list_count));
        assertEquals("مسجد الرضا", text(row(list, R.id.search_result_recycler_view, 0), R.id.tv_mosque_name));
    }

    @Test
    public void resultCardsOpenDetailsStarShareAndPinExceptAtZero() throws Exception {
        // Location permission is granted before the page starts, so any location check on the way
        // to the map passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The second mosque has latitude 0 and no address, which the pin check below relies on.
        NearbyMosque[] found = new Gson().fromJson("[{id:1,mosque_name:'مسجد جامع نور',address:'خیابان جمهوری',"
                + "latitude:35.6861,longitude:51.3941},{id:7,mosque_name:'بی‌نشان',latitude:0,longitude:51.4}]", NearbyMosque[].class);
        page = startMasterPage();
        View v = open(page, SearchResultFragment.newInstance(Arrays.asList(found))).getView();
        int list = R.id.search_result_recycler_view;
        assertEquals("2", text(v, R.id.tv_list_count));
        assertEquals("مسجد جامع نور", text(row(v, list, 0), R.id.tv_mosque_name));
        assertEquals("خیابان جمهوری", text(row(v, list, 0), R.id.tv_address));

        // Each star tap flips whether mosque 1 is stored; a new store is asked after each tap.
        click(row(v, list, 0).findViewById(R.id.iv_star));
        assertTrue(new MosqueRealmStore().hasMosque(1));
        click(row(v, list, 0).findViewById(R.id.iv_star));
        assertFalse(new MosqueRealmStore().hasMosque(1));

        // Sharing starts a chooser that wraps an ACTION_SEND intent whose text holds the name and
        // the coordinates as latitude,longitude.
        click(row(v, list, 0).findViewById(R.id.iv_share));
        Intent chooser = started(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("مسجد جامع نور") && shared.contains("35.6861,51.3941"));

        // The pin on the card with latitude 0 must not open the map, so the page stays on the
        // result list.
        click(row(v, list, 1).findViewById(R.id.iv_location));
        assertTrue(shown(page) instanceof SearchResultFragment);
        click(row(v, list, 0));
        assertTrue(shown(page) instanceof MosqueDetailsFragment);

        // Back pops the details screen; idle lets the return finish, and v is read again because
        // the result view may have been rebuilt, leaving the old rows detached.
        page.onBackPressed();
        idle();
        v = shown(page).getView();
        click(row(v, list, 0).findViewById(R.id.iv_location));
        assertTrue(shown(page) instanceof MapFragment);
        GoogleMap map = ((MapView) shown(page).getView().findViewById(R.id.mapView)).getMap();
        // Markers appear only once the map view's ready callback, posted to the main looper, has
        // run, so the test waits; then exactly one pin at the first mosque is expected.
        waitFor(() -> map.getMarkers().size() > 0);
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(35.6861, 51.3941), map.getMarkers().get(0).getPosition());
    }

    @Test
    public void withoutServerLoadingClosesOnPageLoadAndOnSearch() throws Exception {
        // Nothing listens on port 1, so every request fails; the loading dialog of the page must
        // close anyway, and a search must open a new dialog that also closes without leaving the
        // search page.
        System.setProperty("masjedyab.server", "http://127.0.0.1:1/");
        page = startMasterPage();
        click(shown(page), R.id.btn_search);
        View v = shown(page).getView();
        waitFor(() -> !dialog().isShowing());
        Dialog loading = dialog();
        click(v.findViewById(R.id.btn_search));
        assertTrue(dialog() != loading);
        waitFor(() -> !dialog().isShowing());
        assertTrue(shown(page) instanceof SearchFragment);
    }

    @Test
    public void withoutServerThePageSaysWhyAndTheProgramDialogStaysShut() throws Exception {
        System.setProperty("masjedyab.server", "http://127.0.0.1:1/");
        page = startMasterPage();
        click(shown(page), R.id.btn_search);
        // A failed page load shows this toast; with nothing loaded, the program button must leave
        // the latest dialog shut.
        waitFor(() -> "No Internet Connection!".equals(ShadowToast.getTextOfLatestToast()));
        click(shown(page), R.id.btn_show_dialog);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void eachResultListKeepsItsOwnMosques() {
        Gson gson = new Gson();
        // A second result fragment is built before the first is opened; the first must still show
        // its own two mosques, not the later one.
        SearchResultFragment first = SearchResultFragment.newInstance(Arrays.asList(gson.fromJson("{id:1}", NearbyMosque.class),
                gson.fromJson("{id:2}", NearbyMosque.class)));
        SearchResultFragment.newInstance(Arrays.asList(gson.fromJson("{id:3}", NearbyMosque.class)));
        assertEquals("2", text(open(startMasterPage(), first).getView(), R.id.tv_list_count));
    }
}
