/*
 * Drives the mosque details screen inside MasterPage against the stub server. Each test starts a
 * fresh page, opens MosqueDetailsFragment for an id, and waits for the content panel to become
 * visible. It then reads text views, the image slider and three lists hidden behind toggles, or
 * taps actions and inspects the intent the page started. Ids 1, 2, 4, 5 and 6 each exercise a
 * different shape of server data, and 99 is an id the server does not know. One test points the
 * server setting at a local port where nothing answers to check the failure toast.
 */
package com.gallero.masjedyab;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.gallero.masjedyab.activates.MasterPage;
import com.gallero.masjedyab.activates.WebViewActivity;
import com.gallero.masjedyab.apiController.database.MosqueRealmStore;
import com.gallero.masjedyab.fragments.MapFragment;
import com.gallero.masjedyab.fragments.MosqueDetailsFragment;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 and 9: a mosque's details, its actions and its virtual tour. */
public class DetailsTest extends JobSupport {
    /**
     * A new page is set before every test, so no test sees another's screens.
     */
    private MasterPage page;

    @Before
    public void startPage() {
        page = startMasterPage();
    }

    /** Opens the mosque's details and waits for the server's answer. */
    private View details(int id) throws Exception {
        View v = open(page, MosqueDetailsFragment.newInstance(id)).getView();
        // The wait means later reads see fetched data rather than the loading state.
        waitFor(() -> v.findViewById(R.id.contentPanel).getVisibility() == View.VISIBLE);
        return v;
    }

    private static SliderAdapter slides(View v) {
        // The slider wraps its adapter in an InfinitePagerAdapter. getRealAdapter gives the actual
        // slides, so getCount is the number of images, not the looping count.
        return ((InfinitePagerAdapter) ((ViewPagerEx) v.findViewById(R.id.daimajia_slider_viewpager)).getAdapter()).getRealAdapter();
    }

    /** The rows' titles joined with "|", after a tap on the toggle has shown the list. */
    private static String rows(View v, int toggle, int list) {
        // Each list starts hidden, and the tap on its toggle must show it before its rows are
        // read.
        assertEquals(View.GONE, v.findViewById(list).getVisibility());
        click(v.findViewById(toggle));
        assertEquals(View.VISIBLE, v.findViewById(list).getVisibility());
        StringBuilder titles = new StringBuilder();
        // Four rows titled A, B, C and D produce "A|B|C|D"; a list with no rows produces an empty
        // string.
        for (int i = 0; i < ((RecyclerView) v.findViewById(list)).getAdapter().getItemCount(); i++)
            titles.append(i > 0 ? "|" : "").append(text(row(v, list, i), R.id.tv_title));
        return titles.toString();
    }

    @Test
    public void showsInfoImagesAndGroupedListsBehindToggles() throws Exception {
        // Id 5 is the mosque with every field filled in.
        View v = details(5);
        // The fields are compared as one joined string, so a failure shows all of them at once.
        // The year passes through the created_year format resource, so the expected text is
        // whatever that resource makes of 1364.
        assertEquals("مسجد قبا|تهران، خیابان انقلاب، نبش کوچه قبا|021-66498877|021-66498878|ghoba@mail.ir|"
                        + "http://masjedghoba.ir|https://instagram.com/masjedghoba|" + page.getString(R.string.created_year, "1364") + "|حجت‌الاسلام موسوی",
                text(v, R.id.tv_name) + "|" + text(v, R.id.tv_place) + "|" + text(v, R.id.tv_phone) + "|" + text(v, R.id.tv_fax)
                        + "|" + text(v, R.id.tv_email) + "|" + text(v, R.id.tv_site_url) + "|" + text(v, R.id.tv_instagram)
                        + "|" + text(v, R.id.tv_created_year) + "|" + text(v, R.id.tv_username));
        assertEquals(3, slides(v).getCount());
        // Each slide URL is the server's base URL, then storage/mosqueImages/, then the file name;
        // index 2 is the last of the three.
        assertEquals(server.url() + "storage/mosqueImages/m5-3.jpg", slides(v).getSliderView(2).getUrl());

        assertEquals("پارکینگ|سرویس بهداشتی|دسترسی معلولان|کتابخانه", rows(v, R.id.btn_show_property, R.id.mosque_property_recyclerView));
        assertEquals("نماز صبح|نماز ظهر و عصر|نماز مغرب و عشا|نماز جمعه", rows(v, R.id.btn_show_namaz, R.id.mosque_namaz_recyclerView));
        // The program list for id 5 shows five titles, and its third row (index 2) also carries a
        // date and a description.
        assertEquals("مراسم مذهبی|دعای کمیل|دعای ندبه|مشاوره|مشاوره خانواده", rows(v, R.id.btn_show_program, R.id.mosque_program_recyclerView));
        View program = row(v, R.id.mosque_program_recyclerView, 2);
        // The date and description go through format resources, just as the year does.
        assertEquals(page.getString(R.string.program_date, "جمعه‌ها ساعت ۷"), text(program, R.id.tv_date));
        assertEquals(page.getString(R.string.program_description, "در شبستان اصلی"), text(program, R.id.tv_description));
        // A second tap on the same toggle hides the list again.
        click(v.findViewById(R.id.btn_show_program));
        assertEquals(View.GONE, v.findViewById(R.id.mosque_program_recyclerView).getVisibility());
    }

    @Test
    public void starSavesAndRemovesAndLinksShareAndMapOpenTheirApps() throws Exception {
        // Location permission is granted before any taps so the location action does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        View v = details(1);
        MosqueRealmStore store = new MosqueRealmStore();
        // The star writes the fetched mosque, address included, into the store, and the next tap
        // removes it. get(0) is that mosque because the store holds nothing else.
        click(v.findViewById(R.id.iv_star));
        assertTrue(store.hasMosque(1));
        assertEquals("تهران، خیابان جمهوری، کوچه نور", store.getAllMosques().get(0).getAddress());
        click(v.findViewById(R.id.iv_star));
        assertFalse(store.hasMosque(1));

        click(v.findViewById(R.id.iv_share));
        // started(page) returns the chooser intent, and the share intent itself sits inside it
        // under EXTRA_INTENT. Its text has the same name-newline-link form that MapLauncher
        // builds.
        Intent share = started(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("مسجد جامع نور\nhttps://maps.google.com/maps?q=35.6861,51.3941", share.getStringExtra(Intent.EXTRA_TEXT));
        click(v.findViewById(R.id.tv_email));
        Intent mail = started(page);
        // The e-mail row starts a SENDTO intent whose data is mailto: followed by the address.
        assertEquals(Intent.ACTION_SENDTO + " mailto:info@masjednoor.ir", mail.getAction() + " " + mail.getDataString());
        click(v.findViewById(R.id.tv_site_url));
        assertEquals("http://masjednoor.ir", started(page).getDataString());
        click(v.findViewById(R.id.tv_instagram));
        Intent instagram = started(page);
        assertEquals(Intent.ACTION_VIEW + " https://instagram.com/masjednoor", instagram.getAction() + " " + instagram.getDataString());

        // The location icon shows a map screen, and the marker appears only once the map is ready,
        // hence the wait.
        click(v.findViewById(R.id.iv_location));
        MapView map = shown(page).getView().findViewById(R.id.mapView);
        waitFor(() -> map.getMap().getMarkers().size() == 1);
        LatLng pin = map.getMap().getMarkers().get(0).getPosition();
        // The coordinates are compared as text, so they must match the server's values exactly,
        // with no rounding tolerance.
        assertEquals(35.6861 + "," + 51.3941, pin.latitude + "," + pin.longitude);
    }

    @Test
    public void missingDataShowsPlaceholdersAndDefaultImageAndUnknownIdStaysEmpty() throws Exception {
        // Id 6 has no fax and no site, so both show three dots, and tapping the dotted site link
        // starts nothing.
        View v = details(6);
        assertEquals("...|...", text(v, R.id.tv_fax) + "|" + text(v, R.id.tv_site_url));
        click(v.findViewById(R.id.tv_site_url));
        assertNull(started(page));

        // Id 4 has no images, so the slider holds one default slide with a null URL.
        SliderAdapter slides = slides(details(4));
        assertEquals(1, slides.getCount());
        assertNull(slides.getSliderView(0).getUrl());

        // An unknown id leaves every text empty and the slider with no slides, and the tour button
        // then starts nothing.
        v = details(99);
        assertEquals("|||", text(v, R.id.tv_name) + "|" + text(v, R.id.tv_place) + "|" + text(v, R.id.tv_phone) + "|" + text(v, R.id.tv_email));
        assertEquals(0, slides(v).getCount());
        click(v.findViewById(R.id.btn_virtual_tour));
        assertNull(started(page));
    }

    @Test
    public void eachDetailsScreenKeepsItsOwnMosque() throws Exception {
        // The second fragment is created but never shown. Opening the first must still load id 1,
        // so a newer instance must not change an older one's mosque.
        MosqueDetailsFragment first = MosqueDetailsFragment.newInstance(1);
        MosqueDetailsFragment.newInstance(5);
        View v = open(page, first).getView();
        waitFor(() -> v.findViewById(R.id.contentPanel).getVisibility() == View.VISIBLE);
        assertEquals("مسجد جامع نور", text(v, R.id.tv_name));
    }

    @Test
    public void failedFetchSaysWhy() throws Exception {
        // The URL is read per request, so changing the property before details(1) makes this fetch
        // fail.
        System.setProperty("masjedyab.server", "http://127.0.0.1:1/");
        details(1);
        waitFor(() -> "No Internet Connection!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void existingVirtualTourOpensInWebViewElseMessage() throws Exception {
        click(details(1).findViewById(R.id.btn_virtual_tour));
        // The tour lookup answers asynchronously, so the test waits until an activity has been
        // started before reading it.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent tour = started(page);
        assertEquals(WebViewActivity.class.getName(), tour.getComponent().getClassName());
        // The web view receives the server's base URL, then tour/, then the mosque's tour code, in
        // its url extra.
        assertEquals(server.url() + "tour/M1001", tour.getStringExtra("url"));

        click(details(2).findViewById(R.id.btn_virtual_tour));
        // Id 2 has no tour, so a dialog with the not_exist_virtual_url message appears instead of
        // a started activity.
        waitFor(() -> dialog().findViewById(android.R.id.message) != null);
        assertEquals(page.getString(R.string.not_exist_virtual_url),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
    }
}
