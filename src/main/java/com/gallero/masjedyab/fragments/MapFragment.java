/*
 * Shows a Google map inside a MapView that is driven by hand, and fills it in one of four ways
 * chosen in onMapReady from state the caller sets through the setters: a route from the current
 * location to a destination, one selected location, markers for a given mosque list, or a camera
 * moved to the location MarkerManager reports. initMap creates and resumes the MapView and asks
 * for the map, and onMapReady acts only if a location permission is granted. The fragment's
 * resume, pause and destroy-view callbacks are passed on to the MapView, and destroying the view
 * also clears the bound views.
 */
package com.gallero.masjedyab.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.apiController.view.route.RouteView;
import com.gallero.masjedyab.apiController.model.NearbyResponse;
import com.gallero.masjedyab.apiController.networking.ApiException;
import com.gallero.masjedyab.apiController.remote.request.ApiRequest;
import com.gallero.masjedyab.component.CustomTextView;
import com.gallero.masjedyab.config.MyApp;
import com.gallero.masjedyab.utils.AppUtils;
import com.gallero.masjedyab.utils.FragmentNavigator;
import com.gallero.masjedyab.utils.MarkerFactory;
import com.gallero.masjedyab.utils.LocationProvider.GeoPoint;
import com.gallero.masjedyab.utils.LocationProvider.LocationCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MapFragment extends Fragment implements OnMapReadyCallback {
    private MapView mapView;

    @BindView(R.id.tv_billboard)
    CustomTextView tvBillboard;
    @BindView(R.id.iv_my_location)
    AppCompatImageView ivMyLocation;

    /**
     * Every mosque marker that addMosqueMarkers adds is kept here, and the list is only ever
     * appended to.
     */
    List<Marker> mosqueMarkers = new ArrayList<>();

    private MarkerFactory markerFactory;

    /**
     * This and destinationMarker are set only in showRoute, where they mark the route's start at
     * the helper's current location and its end at destination.
     */
    private Marker myLocationMarker;

    private Marker destinationMarker;
    /**
     * When this is non-null, onMapReady takes the route branch ahead of every other mode, and
     * travelMode is passed unchanged to the route request.
     */
    private LatLng destination;
    private String travelMode;

    private LatLng defaultLocation;
    private LatLng selectedLocation;
    /**
     * Used by every moveCameraTo; it starts at 0 and becomes 16 only when onMapReady finds
     * defaultLocation null, so a later onMapReady with defaultLocation already set keeps the old
     * zoom.
     */
    private float zoomLevel;
    private List<NearbyResponse.NearbyMosque> mosques;

    /**
     * The host activity, taken in onCreateView and used for the marker factory, the permission
     * checks and the toasts.
     */
    private Context context;
    private View rootView;
    private GoogleMap googleMap;
    private Unbinder unbinder;

    @Inject
    ApiRequest apiService;

    public MapFragment() {
    }

    /**
     * The map reads destination and travelMode only once, in onMapReady, so call this before the
     * map is ready.
     */
    public void setDestination(LatLng destination, String travelMode) {
        this.destination = destination;
        this.travelMode = travelMode;
    }

    /**
     * Clears the other modes so that onMapReady picks the selected-location branch after first
     * centring on the fixed default at zoom 16; for example, setDestination followed by this call
     * gives a single marker, not a route.
     */
    public void setSelectedLocation(LatLng selectedLocation) {
        this.selectedLocation = selectedLocation;
        destination = null;
        travelMode = null;
        defaultLocation = null;
        mosques = null;
    }

    public void setMosques(List<NearbyResponse.NearbyMosque> mosques) {
        this.mosques = mosques;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the @Inject field apiService from the app component before the view is built.
        MyApp.getComponent().inject(this);
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        // Binds tvBillboard, ivMyLocation and the back click; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMap();
    }

    private void initMap() {
        markerFactory = new MarkerFactory(context);

        mapView = rootView.findViewById(R.id.mapView);
        if (mapView != null) {
            // initialise map
            mapView.onCreate(null);
            mapView.onResume();
            mapView.getMapAsync(this);

            mapView.setClickable(true);
            mapView.setFocusable(true);
            mapView.setDuplicateParentStateEnabled(false);
        }
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        MapsInitializer.initialize(context);
        googleMap = map;
        googleMap.getUiSettings().setRotateGesturesEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        // only when a location permission is granted
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            // Reached with either fine or coarse permission; with neither, the map keeps its
            // initial camera and gets no markers and no route.
            googleMap.setMyLocationEnabled(true);
            googleMap.setTrafficEnabled(true);

            // A fixed starting centre, used only while defaultLocation is still null.
            LatLng mapCenter = new LatLng(35.6855475, 51.3937496);
            if (defaultLocation == null) {
                defaultLocation = mapCenter;
                zoomLevel = 16;
            }
            // The camera first moves here in every branch, and the branches below may move or
            // animate it again.
            moveCameraTo(defaultLocation);

            // The branches are tried in this order, so a destination wins over a selected
            // location, and the mosque list is drawn only when neither is set.
            if (destination != null) {
                // The my-location button is hidden in both the route mode and the
                // selected-location mode.
                ivMyLocation.setVisibility(View.GONE);

                // The helper both fetches the route and supplies the current location that is used
                // for the start marker and the bounds.
                final MosqueSearchHelper helper = new MosqueSearchHelper(context);
                helper.startRouteRequest(destination, travelMode, new RouteView() {
                    @Override
                    public void showRoute(List<LatLng> routeDots, String distance, String time) {
                        // The screen was left before the route came: its views are unbound.
                        if (tvBillboard == null) return;
                        myLocationMarker = googleMap.addMarker(new MarkerOptions().position(helper.getCurrentLocation())
                                .icon(markerFactory.createIcon(R.drawable.ic_my_location)));

                        destinationMarker = googleMap.addMarker(new MarkerOptions().position(destination)
                                .icon(markerFactory.createIcon(R.drawable.ic_location)));

                        // The bounds are built from the start and end points only, and
                        // animateToBounds fits them with padding.
                        LatLngBounds.Builder mapBounds = new LatLngBounds.Builder();
                        mapBounds.include(helper.getCurrentLocation());
                        mapBounds.include(destination);

                        googleMap.addPolyline(markerFactory.createPolyline(routeDots));

                        tvBillboard.setVisibility(View.VISIBLE);
                        // The hint string takes distance and then time as its two format
                        // arguments.
                        tvBillboard.setText(String.format(getString(R.string.map_travel_billboard_hint), distance, time));

                        animateToBounds(mapBounds);
                    }

                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void showError(ApiException apiException) {
                        // Only the error message is shown, and no markers or billboard are added.
                        AppUtils.showTypedToast(context, apiException.getErrorMessage(), AppUtils.TYPE_ERROR);
                    }
                });
            } else if (selectedLocation != null) {
                ivMyLocation.setVisibility(View.GONE);
                googleMap.addMarker(new MarkerOptions().position(selectedLocation)
                        .icon(markerFactory.createIcon(R.drawable.ic_location)));
                moveCameraTo(selectedLocation);
            } else if (mosques == null) {
                // With no list given, MarkerManager gets the map and the fragment manager, and the
                // camera moves once to the location it reports.
                final MarkerManager markerManager = new MarkerManager(googleMap, getFragmentManager(), context);

                markerManager.requestLocation(new LocationCallback() {
                    @Override
                    public void onLocation(GeoPoint location) {
                        moveCameraTo(new LatLng(location.latitude, location.longitude));
                    }
                });
            } else {
                addMosqueMarkers(mosques);
            }
        }
    }

    private void addMosqueMarkers(List<NearbyResponse.NearbyMosque> mosques) {
        for (NearbyResponse.NearbyMosque mosque : mosques) {
            // Skips any mosque whose latitude or longitude is exactly 0; for example, (0, 51.4) is
            // not drawn.
            if (mosque.getLatitude() != 0 && mosque.getLongitude() != 0) {

                // The mosque id is stored in the snippet as text so that the click listener below
                // can parse it back.
                mosqueMarkers.add(googleMap.addMarker(new MarkerOptions()
                        .snippet(String.valueOf(mosque.getId()))
                        .position(new LatLng(mosque.getLatitude(), mosque.getLongitude()))
                        .icon(markerFactory.createIcon(R.drawable.ic_location))));
            }
        }

        // Each call sets this listener again, replacing any earlier marker click listener on this
        // map.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A snippet of "myMarker" is passed over, and any other snippet must be an integer
                // string, or parseInt throws NumberFormatException.
                if (!marker.getSnippet().equals("myMarker")) {
                    int mosqueId = Integer.parseInt(marker.getSnippet());

                    FragmentNavigator.navigateTo(MosqueDetailsFragment.newInstance(mosqueId), getFragmentManager());
                }
                // Returning false lets the map also run its default click behaviour after the
                // navigation.
                return false;
            }
        });
    }

    /**
     * A null location is ignored; otherwise the camera jumps to it without animation at zoomLevel.
     */
    private void moveCameraTo(LatLng location) {
        if (location != null)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel));
    }

    @OnClick(R.id.iv_back)
    public void actionBack() {
        getFragmentManager().popBackStack();
    }

    private void animateToBounds(LatLngBounds.Builder bounds) {
        // The 120 is the padding in pixels kept around the bounds.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 120));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a MapView that initMap did not find.
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        // The MapView is paused before the fragment itself.
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed first, and then unbind nulls tvBillboard and ivMyLocation, which is
        // what makes a route that arrives late return early in showRoute.
        if (mapView != null) mapView.onDestroy();
        unbinder.unbind();
    }
}
