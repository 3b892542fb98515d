/*
 * Requests a route between two coordinates in a given travel mode and hands the decoded path to a
 * RouteView. fetchRoute formats each point as "lat,lng", shows loading and registers the call in
 * subscriptions. On a reply it parses DirectionsResponse, uses only the first leg of the first
 * route, and decodes each step's polyline into the shared points list. It then shows that list
 * with the leg's distance and duration text.
 */
package com.gallero.masjedyab.apiController.presenter;

import android.content.Context;
import android.util.Log;

import com.gallero.masjedyab.apiController.model.DirectionsResponse;
import com.gallero.masjedyab.apiController.networking.ApiException;
import com.gallero.masjedyab.apiController.remote.request.ApiRequest;
import com.gallero.masjedyab.apiController.remote.request.BaseApiController;
import com.gallero.masjedyab.apiController.view.route.RouteView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import rx.Subscription;

public class DirectionsRequest extends BaseApiController {
    /**
     * Values that callers pass as the mode argument of fetchRoute, which forwards it unchanged to
     * fetchPolyline.
     */
    public static String drivingMode = "driving";
    public static String walkingMode = "walking";

    public DirectionsRequest(Context context, ApiRequest apiRequest, RouteView routeView) {
        super(context, apiRequest);
        this.routeView = routeView;
    }

    private RouteView routeView;
    /**
     * The decoded points of the latest answer; each answer starts a new list.
     */
    private ArrayList<LatLng> points = new ArrayList<LatLng>();

    public void fetchRoute(LatLng source, LatLng destination, String mode) {
        // The doubles are joined by string concatenation; for example, 35.7 and 51.4 give
        // "35.7,51.4".
        String src = source.latitude + "," + source.longitude;
        String dst = destination.latitude + "," + destination.longitude;

        routeView.showLoading();
        Subscription subscription = apiRequest.fetchPolyline(src, dst, mode, new ApiRequest.StringCallback() {
            @Override
            public void onResult(String res) {
                routeView.hideLoading();
                Log.i("res:", res);
                DirectionsResponse response = gson.fromJson(res, DirectionsResponse.class);

                // A reply with a status other than OK, or with no routes or no legs, is dropped:
                // loading is hidden, but the view gets neither a route nor an error.
                if (response != null && response.getStatus().equals("OK") && response.getRoutes().size() > 0 && response.getRoutes().get(0).getLegs().size() > 0) {
                    DirectionsResponse.DirectionsRoute.DirectionsLeg leg = response.getRoutes().get(0).getLegs().get(0);
                    points = new ArrayList<LatLng>();
                    for (DirectionsResponse.DirectionsRoute.DirectionsLeg.DirectionsStep step : leg.getSteps()) {
                        decodePolyline(step.getPolyline().getPoints());
                    }
                    routeView.showRoute(points, leg.getDistance().getText(), leg.getDuration().getText());
                }
            }

            @Override
            public void onError(ApiException error) {
                routeView.hideLoading();
                initContext();
                routeView.showError(error);
            }
        });
        subscriptions.add(subscription);
    }

    // Decodes an encoded polyline string and appends its coordinates to points.
    private void decodePolyline(String encoded) {
        int len = encoded.length();
        int index = 0;
        int lat = 0;
        int lng = 0;

        // Each point is two variable-length numbers, latitude then longitude, and each is a delta
        // from the previous point.
        while (index < len) {
            int b;
            int shift = 0;
            int result = 0;
            do {
                // Each character minus 63 gives six bits: the low five are data placed at shift,
                // and bit 0x20 means another chunk follows. For example, '_' is 95, and 95 - 63 =
                // 32, so the data is 0 and the loop continues.
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit is the sign, and odd values are stored inverted: result 3 gives
            // ~(3>>1) = -2, while result 4 gives 2.
            int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dLat;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dLng;
            // The running totals are in units of 1e-5 degrees, so lat 3850000 becomes 38.5.
            LatLng currentLatLng = new LatLng((((double) lat / 1E5)),
                    (((double) lng / 1E5)));
            points.add(currentLatLng);
        }

    }
}
