/*
 * Checks the map screens end to end: search results shown as markers, the nearby map built from
 * cached mosques around the device, and driving and walking routes from the device to a mosque.
 * Each test sets the device's location through device, starts MasterPage, then polls with waitFor
 * until the GoogleMap in the shown fragment's MapView holds the expected markers, polylines or
 * camera. A marker's snippet carries the mosque id, and tapping a marker should open
 * MosqueDetailsFragment for that mosque. The last test ties the MapView to the activity lifecycle
 * and checks that a route answered after the screen is gone is not drawn.
 */
package com.gallero.masjedyab;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.gallero.masjedyab.activates.MasterPage;
import com.gallero.masjedyab.apiController.database.MosqueCache;
import com.gallero.masjedyab.apiController.model.MosqueListResponse;
import com.gallero.masjedyab.apiController.model.NearbyResponse;
import com.gallero.masjedyab.apiController.presenter.DirectionsRequest;
import com.gallero.masjedyab.fragments.MapFragment;
import com.gallero.masjedyab.fragments.MosqueDetailsFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 and 8: the result map, the nearby map and the route. */
public class MapTest extends JobSupport {

    /** Location permission granted, GPS on or off, the device at lat, lng. */
    private static LocationManager device(boolean gpsOn, double lat, double lng) {
        // Granting fine location lets the app read the device position without a runtime
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(GPS_PROVIDER, gpsOn);
        Location here = new Location(GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // Only the last known location is set; a test can clear it so that the app has to wait for
        // a later update.
        shadowOf(manager).setLastKnownLocation(GPS_PROVIDER, here);
        return manager;
    }

    private static GoogleMap map(Fragment fragment) {
        // Reads the GoogleMap straight from the fragment's MapView, so the fragment must be shown
        // with its view created.
        return ((MapView) fragment.getView().findViewById(R.id.mapView)).getMap();
    }

    private static void assertAt(double lat, double lng, LatLng point) {
        // A tolerance of 1e-5 degrees, about a metre, absorbs rounding in LatLng.
        assertEquals(lat, point.latitude, 1e-5);
        assertEquals(lng, point.longitude, 1e-5);
    }

    private static String name(MasterPage page) {
        return text(shown(page).getView(), R.id.tv_name);
    }

    @Test
    public void searchResultsOnMapOpenDetailsOnMarkerTap() throws Exception {
        device(true, 35.69, 51.39);
        MasterPage page = startMasterPage();
        // Each tap goes to whichever fragment is shown at that moment, so the second tap lands on
        // the screen the first one opened; the results dialog appears only after the server
        // answers.
        click(shown(page), R.id.btn_search);
        click(shown(page), R.id.btn_search);
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.btn_view_in_map) != null);
        click(dialog().findViewById(R.id.btn_view_in_map));
        GoogleMap map = map(shown(page));
        // The search answer gives six markers; the third one carries snippet 3 and is the mosque
        // whose details the tap below opens.
        waitFor(() -> map.getMarkers().size() == 6);
        Marker alReza = map.getMarkers().get(2);
        assertEquals("3", alReza.getSnippet());
        assertAt(35.6879, 51.391, alReza.getPosition());

        map.clickMarker(alReza);
        // Details come from the server, so the test waits for both the fragment switch and the
        // expected name.
        waitFor(() -> shown(page) instanceof MosqueDetailsFragment && name(page).equals("مسجد الرضا"));
    }

    @Test
    public void resultMapLeavesOutMosquesWithAZeroCoordinate() throws Exception {
        device(true, 35.69, 51.39);
        MapFragment fragment = new MapFragment();
        // Three mosques: id 7 has latitude 0, id 8 has longitude 0, and only id 9 has both
        // coordinates set.
        fragment.setMosques(new Gson().fromJson("{result:[{id:7,latitude:0,longitude:51.4},{id:8,latitude:35.7,longitude:0},"
                + "{id:9,latitude:35.7,longitude:51.4}]}", NearbyResponse.class).getResult());
        GoogleMap map = map(open(startMasterPage(), fragment));
        waitFor(() -> !map.getMarkers().isEmpty());
        // Only id 9 gets a marker, because a zero in either coordinate is enough to leave a mosque
        // out.
        assertEquals(1, map.getMarkers().size());
        assertEquals("9", map.getMarkers().get(0).getSnippet());
    }

    @Test
    public void nearbyAsksForGpsWhenOffElseMarksCachedMosquesAroundDeviceWhenZoomedIn() throws Exception {
        // GPS starts off, so the nearby tap must show the GPS dialog and leave the home fragment
        // on screen.
        LocationManager manager = device(false, 35.6932, 51.4021); // at mosque 5, 0.0071° north of mosque 1
        MasterPage page = startMasterPage();
        Fragment home = shown(page);
        click(home, R.id.nearby_mosque);
        assertEquals(page.getString(R.string.gps_msg), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        assertSame(home, shown(page));

        shadowOf(manager).setProviderEnabled(GPS_PROVIDER, true);
        // Id 5 sits at the device, while id 1 is 0.0071° south and 0.008° west of it, outside the
        // ±0.006° box the cache test shows for findMosquesNear, so only id 5 gets a marker.
        List<MosqueListResponse.MosqueSummary> cached = new Gson().fromJson("{result:[{id:1,latitude:35.6861,longitude:51.3941},"
                + "{id:5,latitude:35.6932,longitude:51.4021}]}", MosqueListResponse.class).getResult();
        new MosqueCache().saveMosques(cached);
        click(home, R.id.nearby_mosque);
        GoogleMap map = map(shown(page));
        waitFor(() -> map.getMarkers().size() == 1);
        assertEquals("5", map.getMarkers().get(0).getSnippet());
        LatLng centre = map.getCameraPosition().target;
        assertAt(35.6932, 51.4021, centre);
        // The camera opens centred on the device at zoom 16.
        assertEquals(16, map.getCameraPosition().zoom, 0);

        // At zoom 13 the markers are cleared and at 13.5 they return, so the cut-off for showing
        // markers lies between those two zooms.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, 13));
        idle();
        assertTrue(map.getMarkers().isEmpty());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, 13.5f));
        waitFor(() -> map.getMarkers().size() == 1);
        map.clickMarker(map.getMarkers().get(0));
        waitFor(() -> shown(page) instanceof MosqueDetailsFragment && name(page).equals("مسجد قبا"));
    }

    @Test
    public void drivingAndWalkingDrawRouteFromDeviceToMosqueWithDistanceAndDuration() throws Exception {
        // The device is 0.009° of latitude north of mosque 1, about 1.0 km, which both modes
        // report as the distance.
        device(true, 35.6951, 51.3941); // 0.009° (1.0 km) north of mosque 1
        MasterPage page = startMasterPage();
        Fragment details = open(page, MosqueDetailsFragment.newInstance(1));
        waitFor(() -> name(page).length() > 0);
        int[] buttons = {R.id.btn_navigation_driving, R.id.btn_navigation_walking};
        // The two modes cover the same 1.0 km; the expected times are 2 min driving and 12 min
        // walking.
        String[] minutes = {"2 min", "12 min"};
        // Each round opens the route map from details, checks it, then presses back so the next
        // button is clicked on the details screen again.
        for (int i = 0; i < 2; i++) {
            click(details, buttons[i]);
            GoogleMap map = map(shown(page));
            waitFor(() -> map.getPolylines().size() == 1);
            List<Marker> markers = map.getMarkers();
            assertEquals(2, markers.size());
            // The first marker is at the device and the second at mosque 1; the polyline starts
            // and ends at the same two points.
            assertAt(35.6951, 51.3941, markers.get(0).getPosition());
            assertAt(35.6861, 51.3941, markers.get(1).getPosition());
            List<LatLng> line = map.getPolylines().get(0).getPoints();
            assertAt(35.6951, 51.3941, line.get(0));
            assertAt(35.6861, 51.3941, line.get(line.size() - 1));
            assertEquals(page.getString(R.string.map_travel_billboard_hint, "1.0 km", minutes[i]),
                    text(shown(page).getView(), R.id.tv_billboard));
            // Back must return to the details fragment, because the next round clicks its next
            // button there.
            page.onBackPressed();
            idle();
        }
    }

    @Test
    public void mapFollowsTheScreenAndARouteThatComesAfterLeavingIsNotDrawn() throws Exception {
        LocationManager manager = device(true, 35.6951, 51.3941);
        // With no last known location, the route can only start once a location update arrives.
        shadowOf(manager).setLastKnownLocation(GPS_PROVIDER, null); // the fix comes later
        ActivityController<MasterPage> screen = Robolectric.buildActivity(MasterPage.class).setup();
        MapFragment route = new MapFragment();
        route.setDestination(new LatLng(35.6861, 51.3941), DirectionsRequest.drivingMode);
        MapView view = open(screen.get(), route).getView().findViewById(R.id.mapView);
        // The MapView has to follow the activity's pause and resume while the route fragment is
        // shown.
        assertTrue(view.isResumed());
        screen.pause();
        assertFalse(view.isResumed());
        screen.resume();
        assertTrue(view.isResumed());

        screen.get().onBackPressed();
        idle();
        // Back removes the route fragment and destroys its MapView before any location has
        // arrived.
        assertTrue(view.isDestroyed());
        Location here = new Location(GPS_PROVIDER);
        here.setLatitude(35.6951);
        here.setLongitude(51.3941);
        shadowOf(manager).simulateLocation(here);
        // The late location still sends the directions request. The test waits until a log under
        // tag res: mentions routes, meaning the answer came back, and then checks that nothing was
        // drawn on the destroyed map.
        waitFor(() -> ShadowLog.getLogsForTag("res:").stream().anyMatch(log -> log.msg.contains("routes")));
        assertTrue(view.getMap().getPolylines().isEmpty());
    }
}
