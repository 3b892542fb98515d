/*
 * Shows mosques from a local MosqueCache as markers around the map's camera center. Nothing reacts
 * to the map until requestLocation has received a location, because only then are the listeners
 * installed. After that, starting a camera move removes the markers, each camera change records
 * the new center, and when the camera goes idle at a zoom above 13 the mosques near that center
 * are added as markers. A marker click opens the mosque's details using the id stored in the
 * marker snippet. The center and markers fields are shared by these listeners.
 */
package com.gallero.masjedyab.fragments;

import android.content.Context;
import android.location.Location;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.apiController.database.MosqueCache;
import com.gallero.masjedyab.apiController.database.SavedMosque;
import com.gallero.masjedyab.utils.FragmentNavigator;
import com.gallero.masjedyab.utils.LocationProvider;
import com.gallero.masjedyab.utils.MarkerFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MarkerManager
{
	private Context context;
	private LatLng center;
	
	private GoogleMap map;
	private FragmentManager fragmentManager;
	
	private MosqueCache repository;
	private MarkerFactory iconFactory;
	private List<Marker> markers;
	
	public MarkerManager(GoogleMap map, FragmentManager fragmentManager, Context context)
	{
		this.map = map;
		this.context = context;
		this.fragmentManager = fragmentManager;
		
		this.markers = new ArrayList<>();
		iconFactory = new MarkerFactory(context);
		repository = new MosqueCache();
	}
	
	/**
	 * The caller's callback runs before the listeners are set. Every fix calls setupMapListeners
	 * again, which replaces the earlier listeners instead of stacking them.
	 */
	public void requestLocation(LocationProvider.LocationCallback callback)
	{
		LocationProvider.getLocation(context, new LocationProvider.LocationCallback()
		{
			@Override
			public void onLocation(LocationProvider.GeoPoint location)
			{
				callback.onLocation(location);
				setupMapListeners();
			}
		});
	}
	
	private void setupMapListeners()
	{
		map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener()
		{
			@Override
			public boolean onMarkerClick(Marker marker)
			{
				// mosque markers carry the mosque id in their snippet
				if (!marker.getSnippet().equals("myMarker"))
					FragmentNavigator.navigateTo(MosqueDetailsFragment.newInstance(
							Integer.parseInt(marker.getSnippet())), fragmentManager);
				// Returning false lets the map still run its default click behaviour after the
				// navigation.
				return false;
			}
		});
		
		map.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener()
		{
			@Override
			public void onCameraMoveStarted(int i)
			{
				// Markers from the last idle position are taken off the map as soon as the user
				// starts moving it.
				for (Marker marker : markers)
				{
					marker.remove();
				}
			}
		});
		
		map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener()
		{
			@Override
			public void onCameraChange(CameraPosition cameraPosition)
			{
				// Only the latest target is kept; the idle listener reads it once the movement
				// stops.
				center = cameraPosition.target;
			}
		});
		
		map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener()
		{
			@Override
			public void onCameraIdle()
			{
				float currentZoom = map.getCameraPosition().zoom;
				// The zoom must be strictly greater than 13. At zoom 12.5 only a log line is
				// written, and at zoom 14 markers are loaded around the center.
				if (currentZoom > 13.0F)
				{
					// center stays null until the first camera change, so an idle event before
					// that loads nothing.
					if (center != null)
					{
						// The Location only carries the coordinates; its provider name is left
						// empty.
						Location loc = new Location("");
						loc.setLatitude(center.latitude);
						loc.setLongitude(center.longitude);
						loadMarkers(loc);
					}
					Log.i("res:", "request to server." + currentZoom);
				} else
				{
					Log.i("res:", "out of range" + currentZoom);
				}
			}
		});
	}
	
	private void loadMarkers(Location currentLocation)
	{
		// The query is centred on the camera target. A null or empty result adds no markers.
		RealmResults<SavedMosque> data = repository.findMosquesNear(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
		if (data != null && data.size() > 0)
		{
			for (SavedMosque item : data)
			{
				// The mosque id goes into the snippet as text, which the click listener parses
				// back with Integer.parseInt.
				markers.add(map.addMarker(new MarkerOptions()
						.snippet(String.valueOf(item.getId()))
						.position(new LatLng(item.getLatitude(), item.getLongitude()))
						.icon(iconFactory.createIcon(R.drawable.ic_location))));
			}
		}
	}
	
}
