/*
 * Asks for a route from the device's current location to a given destination. The constructor
 * injects apiService through the app component. startRouteRequest then builds a DirectionsRequest
 * bound to the caller's RouteView and shows a loading dialog while it waits for a location. When
 * the location arrives it hides the dialog, stores the location and sends origin, destination and
 * mode to fetchRoute.
 */
package com.gallero.masjedyab.fragments;

import android.content.Context;

import com.gallero.masjedyab.apiController.remote.request.ApiRequest;
import com.gallero.masjedyab.apiController.presenter.DirectionsRequest;
import com.gallero.masjedyab.apiController.view.route.RouteView;
import com.gallero.masjedyab.config.MyApp;
import com.gallero.masjedyab.dialog.LoadingDialog;
import com.gallero.masjedyab.utils.LocationProvider;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

public class MosqueSearchHelper
{
	private Context context;
	private DirectionsRequest routeRequester;
	
	@Inject
	ApiRequest apiService;
	private LoadingDialog loadingIndicator;
	/**
	 * Stays null until the first location arrives after startRouteRequest.
	 */
	private LatLng currentLocation = null;
	
	public MosqueSearchHelper(Context context)
	{
		// Injection runs first so that apiService is set before any request can use it.
		MyApp.getComponent().inject(this);
		this.context = context;
		loadingIndicator = new LoadingDialog(context);
	}
	
	
	public LatLng getCurrentLocation()
	{
		return currentLocation;
	}
	
	public void startRouteRequest(final LatLng destination, final String mode, RouteView routeView)
	{
		// A new requester is built on each call, so each result goes to the RouteView passed with
		// that call.
		routeRequester = new DirectionsRequest(context, apiService, routeView);
		loadingIndicator.show();
		LocationProvider.getLocation(context, new LocationProvider.LocationCallback()
		{
			@Override
			public void onLocation(LocationProvider.GeoPoint geoLocation)
			{
				// The dialog is dismissed as soon as a location arrives, before the route request
				// starts.
				loadingIndicator.dismiss();
				currentLocation = new LatLng(geoLocation.latitude, geoLocation.longitude);
				sendRouteRequest(currentLocation, destination, mode);
			}
		});
	}
	
	private void sendRouteRequest(LatLng origin, LatLng destination, String mode)
	{
		routeRequester.fetchRoute(origin, destination, mode);
	}
}
