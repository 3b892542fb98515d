/*
 * Adds showing a route, as LatLng points with distance and duration text, to BaseView.
 */
package com.gallero.masjedyab.apiController.view.route;

import com.gallero.masjedyab.apiController.view.BaseView;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface RouteView extends BaseView {

    void showRoute(List<LatLng> latLngList , String distance , String duration);
}
