/*
 * Tests the rules under the screens directly instead of through a whole user flow: how a
 * directions answer becomes a route line, how a mosque's programs are grouped under their headers,
 * how the search chips and the program filter keep their selections, which message ApiException
 * gives for each kind of failure, and which cached mosques findMosquesNear returns. The route and
 * details tests feed a hand-built RouteView or a parsed MosqueDetailResponse into the app's own
 * classes. They count callbacks to tell when an answer has arrived.
 */
package com.gallero.masjedyab;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gallero.masjedyab.activates.MasterPage;
import com.gallero.masjedyab.adapters.ChipFilterAdapter;
import com.gallero.masjedyab.adapters.FilterAdapter;
import com.gallero.masjedyab.adapters.SearchAdapter;
import com.gallero.masjedyab.apiController.database.MosqueCache;
import com.gallero.masjedyab.apiController.database.SavedMosque;
import com.gallero.masjedyab.apiController.model.MosqueDetailResponse;
import com.gallero.masjedyab.apiController.model.MosqueListResponse;
import com.gallero.masjedyab.apiController.networking.ApiException;
import com.gallero.masjedyab.apiController.networking.ApiFactory;
import com.gallero.masjedyab.apiController.networking.NetworkModule;
import com.gallero.masjedyab.apiController.networking.RetrofitFactory;
import com.gallero.masjedyab.apiController.networking.ServiceFactory;
import com.gallero.masjedyab.apiController.presenter.DirectionsRequest;
import com.gallero.masjedyab.apiController.view.route.RouteView;
import com.gallero.masjedyab.fragments.MosqueDetailsFragment;
import com.gallero.masjedyab.fragments.MosqueSearchHelper;
import com.gallero.masjedyab.fragments.SearchFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the jobs rest on: route decoding, program grouping, selections, error messages, the cache's box. */
public class RulesTest extends JobSupport {

    @Test
    public void routeLineIsDecodedFromOriginToDestinationAndNonOkStatusShowsNoRoute() throws Exception {
        MasterPage page = startMasterPage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.86882);
        here.setLongitude(151.20929);
        // startRouteRequest takes its origin from the device's last known location, set here to
        // point a.
        shadowOf((LocationManager) page.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        List<List<LatLng>> lines = new ArrayList<>();
        // Counts hideLoading calls; the waits below treat each new count as one finished request,
        // whether or not a route was shown.
        int[] answers = {0};
        RouteView view = new RouteView() {
            public void showRoute(List<LatLng> line, String distance, String duration) { lines.add(new ArrayList<>(line)); }
            public void showLoading() {}
            public void showError(ApiException e) {}
            public void hideLoading() { answers[0]++; }
        };
        double[] a = {-33.86882, 151.20929}, b = {-34.60372, -58.38159};
        new MosqueSearchHelper(page).startRouteRequest(new LatLng(b[0], b[1]), DirectionsRequest.drivingMode, view);
        waitFor(() -> answers[0] == 1);
        assertEquals(1, lines.size());
        List<LatLng> line = lines.get(0);
        // Expected: origin, two evenly spaced points, destination, with point i equal to a + (b −
        // a)·i/3. For example, i = 1 gives latitude −33.86882 + (−0.7349)/3 ≈ −34.11379.
        assertEquals(4, line.size()); // origin, two points between, destination
        for (int i = 0; i < 4; i++) {
            assertEquals(a[0] + (b[0] - a[0]) * i / 3, line.get(i).latitude, 1e-5);
            assertEquals(a[1] + (b[1] - a[1]) * i / 3, line.get(i).longitude, 1e-5);
        }

        // a destination the service cannot read: INVALID_REQUEST, no route
        new MosqueSearchHelper(page).startRouteRequest(new LatLng(Double.NaN, 0), DirectionsRequest.walkingMode, view);
        // The count rises but no line is added, so an unreadable destination still ends loading
        // without calling showRoute.
        waitFor(() -> answers[0] == 2);
        assertEquals(1, lines.size());

        // one request asked twice: the second line holds only the second route
        NetworkModule m = new NetworkModule();
        // Builds DirectionsRequest by hand from the factory chain NetworkModule, RetrofitFactory,
        // ApiFactory and ServiceFactory, so one request object can be reused.
        DirectionsRequest request = new DirectionsRequest(page, ServiceFactory.create(m, ApiFactory.create(m, RetrofitFactory.create(m))).get(), view);
        request.fetchRoute(new LatLng(a[0], a[1]), new LatLng(b[0], b[1]), DirectionsRequest.drivingMode);
        waitFor(() -> answers[0] == 3);
        request.fetchRoute(new LatLng(b[0], b[1]), new LatLng(a[0], a[1]), DirectionsRequest.walkingMode);
        waitFor(() -> answers[0] == 4);
        // Each of the two reused requests records exactly four points, so the second answer was
        // not appended to the first; the reversed route's last point is back at a.
        assertEquals(4, lines.get(1).size());
        assertEquals(4, lines.get(2).size());
        assertEquals(a[0], lines.get(2).get(3).latitude, 1e-5);
    }

    @Test
    public void detailsGroupProgramsUnderTheirHeadersDroppingEmptyHeadersAndOrphans() throws Exception {
        MasterPage page = startMasterPage();
        MosqueDetailsFragment details = open(page, MosqueDetailsFragment.newInstance(999));
        // Headers B(2), C(3), A(1) and E(5); programs a1 and a2 under 1, b1 under 2, and one
        // program under id 4, which has no header.
        MosqueDetailResponse response = new Gson().fromJson("{\"mosqueData\":[{\"mosque_id\":999,\"mosque_name\":\"M\"}],"
                + "\"mosqueImage\":[],\"mosqueProgramParentData\":[{\"id\":2,\"title\":\"B\"},{\"id\":3,\"title\":\"C\"},"
                + "{\"id\":1,\"title\":\"A\"},{\"id\":5,\"title\":\"E\"}],\"mosqueProgramListData\":["
                + "{\"id\":11,\"program_id\":1,\"title\":\"a1\",\"date\":\"d1\",\"description\":\"x1\"},"
                + "{\"id\":21,\"program_id\":2,\"title\":\"b1\",\"date\":\"d2\",\"description\":\"x2\"},"
                + "{\"id\":41,\"program_id\":4,\"title\":\"lost\",\"date\":\"d4\"},"
                + "{\"id\":12,\"program_id\":1,\"title\":\"a2\",\"date\":\"d3\",\"description\":\"\"}]}", MosqueDetailResponse.class);
        details.showListing(response);
        idle();
        View root = details.getView();
        RecyclerView.Adapter<?> programs = ((RecyclerView) root.findViewById(R.id.mosque_program_recyclerView)).getAdapter();
        assertEquals(View.VISIBLE, root.findViewById(R.id.programPanel).getVisibility());
        // Five rows, B, b1, A, a1, a2: headers keep the parent list's order, C and E are dropped
        // for having no programs, the program under id 4 is dropped, and a1 stays before a2 as in
        // the list.
        assertEquals(5, programs.getItemCount());
        String[] titles = {"B", "b1", "A", "a1", "a2"};
        for (int i = 0; i < 5; i++) {
            // View type 0 marks the header rows at positions 0 and 2; type 1 marks program rows.
            assertEquals(i == 0 || i == 2 ? 0 : 1, programs.getItemViewType(i));
            assertEquals(titles[i], text(row(root, R.id.mosque_program_recyclerView, i), R.id.tv_title));
        }
        View a1 = row(root, R.id.mosque_program_recyclerView, 3);
        assertEquals("تاریخ: d1", text(a1, R.id.tv_date));
        assertEquals("توضیحات: x1", text(a1, R.id.tv_description));
        // a2's description is empty, so its description view is hidden rather than shown with only
        // the label.
        assertEquals(View.GONE, row(root, R.id.mosque_program_recyclerView, 4).findViewById(R.id.tv_description).getVisibility());
    }

    @Test
    public void searchChipsToggleInListOrderAndProgramChipsCountOnlyPinnedAndShown() throws Exception {
        MasterPage page = startMasterPage();
        View root = open(page, SearchFragment.newInstance()).getView();
        RecyclerView props = root.findViewById(R.id.propertyRecyclerView);
        waitFor(() -> props.getAdapter().getItemCount() == 5);
        // Tapping rows 3 then 1 selects ids 4 and 2, but getSelectedIds returns [2, 4], in list
        // order rather than tap order.
        click(row(root, R.id.propertyRecyclerView, 3));
        click(row(root, R.id.propertyRecyclerView, 1));
        assertEquals(Arrays.asList(2, 4), ((SearchAdapter) props.getAdapter()).getSelectedIds());
        // A selected chip's text turns white, and tapping it again gives it back a non-white
        // colour.
        assertEquals(Color.WHITE, ((TextView) row(root, R.id.propertyRecyclerView, 1).findViewById(R.id.tv_item)).getCurrentTextColor());
        click(row(root, R.id.propertyRecyclerView, 3));
        assertEquals(Arrays.asList(2), ((SearchAdapter) props.getAdapter()).getSelectedIds());
        assertTrue(((TextView) row(root, R.id.propertyRecyclerView, 3).findViewById(R.id.tv_item)).getCurrentTextColor() != Color.WHITE);

        ChipFilterAdapter namaz = (ChipFilterAdapter) ((RecyclerView) root.findViewById(R.id.namazRecyclerView)).getAdapter();
        // The namaz chips keep the same rule: rows 2 then 0 give [1, 3], and a second tap on row 0
        // drops id 1.
        click(row(root, R.id.namazRecyclerView, 2));
        click(row(root, R.id.namazRecyclerView, 0));
        assertEquals(Arrays.asList(1, 3), namaz.getSelectedIds());
        click(row(root, R.id.namazRecyclerView, 0));
        assertEquals(Arrays.asList(3), namaz.getSelectedIds());

        // programs: the dialog's rows are "none" (id 0) then the titles; a title shows its programs
        FilterAdapter programs = (FilterAdapter) ((RecyclerView) root.findViewById(R.id.programRecyclerView)).getAdapter();
        // Dialog row 1 picks the first program title; the dialog's first row holds the "none"
        // entry.
        assertEquals("هیچکدام", chooseProgram(root, 1));
        assertEquals("کلاس‌ها", text(root, R.id.tv_program_title));
        // Only the chosen title's program rows are visible: row 1 is shown and row 2 is hidden.
        assertEquals(View.VISIBLE, row(root, R.id.programRecyclerView, 1).findViewById(R.id.tv_item).getVisibility());
        assertEquals(View.GONE, row(root, R.id.programRecyclerView, 2).findViewById(R.id.tv_item).getVisibility());
        click(row(root, R.id.programRecyclerView, 1));
        assertEquals(Arrays.asList(2), programs.getSelectedIds());
        chooseProgram(root, 2);
        // Choosing title 2 hides the program with id 2, and getSelectedIds counts only selections
        // that are currently shown.
        assertEquals(Arrays.asList(), programs.getSelectedIds()); // pinned id 2 is hidden now
        click(row(root, R.id.programRecyclerView, 2));
        assertEquals(Arrays.asList(3), programs.getSelectedIds());
        chooseProgram(root, 1);
        assertEquals(Arrays.asList(2), programs.getSelectedIds()); // the pin survived
        chooseProgram(root, 0);
        // Row 0 clears the title, so no program is shown or counted, and the heading goes back to
        // its prompt text.
        assertEquals(Arrays.asList(), programs.getSelectedIds());
        assertEquals("برنامه مورد نظر را انتخاب کنید", text(root, R.id.tv_program_title));
    }

    /** Opens the program dialog, taps its row, and gives the dialog's first row. */
    private static String chooseProgram(View search, int position) {
        // Each call opens a new dialog, and dialog() gives the latest one.
        click(search.findViewById(R.id.btn_show_dialog));
        View list = dialog().getWindow().getDecorView();
        String first = text(row(list, R.id.recyclerView, 0), R.id.tv_label_item);
        click(row(list, R.id.recyclerView, position));
        // Choosing a row must close the dialog.
        assertFalse(dialog().isShowing());
        return first;
    }

    @Test
    public void apiExceptionMessagesAndActionFlag() {
        String generic = "Something went wrong! Please try again.";
        // Message order: an unreachable host gives the offline text. An HTTP error uses the JSON
        // message in its body, else the Error-Message header, else the generic text. Any other
        // cause gives the generic text.
        assertEquals("No Internet Connection!", new ApiException(new UnknownHostException("x")).getErrorMessage());
        assertEquals("Wrong password", httpError("{\"message\":\"Wrong password\"}", "Error-Message", "Bad token"));
        assertEquals("Bad token", httpError("oops", "Error-Message", "Bad token"));
        assertEquals(generic, httpError(""));
        assertEquals(generic, new ApiException(new IllegalStateException("x")).getErrorMessage());

        // Only a JSON body whose action is true counts as success; action false, a missing action
        // or a non-JSON body give false.
        assertTrue(ApiException.isActionSuccessful("{\"action\":true,\"result\":[]}"));
        assertFalse(ApiException.isActionSuccessful("{\"action\":false}"));
        assertFalse(ApiException.isActionSuccessful("{\"result\":[]}"));
        assertFalse(ApiException.isActionSuccessful("<html>502</html>"));
    }

    private static String httpError(String body, String... headers) {
        // Builds a 400 response. Headers.of reads its arguments as alternating names and values,
        // so passing no arguments means no headers.
        okhttp3.Response raw = new okhttp3.Response.Builder().code(400).message("Bad Request").protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("http://localhost/").build()).headers(Headers.of(headers)).build();
        // Response.error pairs the error body with the raw response, and HttpException from the
        // rxjava adapter is the cause handed to ApiException.
        return new ApiException(new HttpException(Response.error(ResponseBody.create(null, body), raw))).getErrorMessage();
    }

    @Test
    public void cacheFindsTheMosquesInsideTheBoxAroundAPointBoundsIncluded() {
        // Half-width d = 0.006°: mosques 1 and 2 sit exactly on opposite corners of the box, 3 and
        // 4 are 0.0061° out along one axis, and 5 is at the centre.
        double lat = 35.7, lng = 51.4, d = 0.006;
        MosqueCache cache = new MosqueCache();
        cache.saveMosques(new Gson().fromJson("{\"result\":[" + mosque(1, lat + d, lng - d) + "," + mosque(2, lat - d, lng + d)
                + "," + mosque(3, lat + 0.0061, lng) + "," + mosque(4, lat, lng - 0.0061) + "," + mosque(5, lat, lng) + "]}",
                MosqueListResponse.class).getResult());
        List<SavedMosque> stored = Realm.getDefaultInstance().where(SavedMosque.class).findAll();
        assertEquals(5, stored.size());
        // Each stored record keeps the mosque_name it was saved with, read through the
        // Realm-generated accessor.
        for (SavedMosque m : stored) assertEquals("n" + m.getId(), m.realmGet$name());
        List<Integer> near = new ArrayList<>();
        for (SavedMosque m : cache.findMosquesNear(new LatLng(lat, lng))) near.add(m.getId());
        // Bounds are inclusive: the corner mosques 1 and 2 are found, while 3 and 4 just outside
        // are not; results come back in the order saved.
        assertEquals(Arrays.asList(1, 2, 5), near);
    }

    private static String mosque(int id, double lat, double lng) {
        // Builds a minimal mosque JSON object named n followed by its id, with the coordinates
        // written using Java's default double formatting.
        return "{\"id\":" + id + ",\"mosque_name\":\"n" + id + "\",\"latitude\":" + lat + ",\"longitude\":" + lng + "}";
    }
}
