/*
 * Delivers one device location to a callback as a GeoPoint. getLocation first asks the GPS
 * provider for its last known fix; when one exists, it calls back at once, before returning.
 * Otherwise it registers a one-shot GPS update whose result arrives later on the main looper.
 * Permission is not checked here, so callers must already hold location permission.
 */
package com.gallero.masjedyab.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * One fix of the device location: the last known one, else the next update.
 */
public class LocationProvider {

    @SuppressLint("MissingPermission")
    public static void getLocation(Context context, final LocationCallback callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            callback.onLocation(new GeoPoint(last.getLatitude(), last.getLongitude()));
            // The return keeps a second, later callback from being registered once a cached fix
            // has been delivered.
            return;
        }
        // Passing the main looper makes the callback run on the UI thread even when getLocation is
        // called from another thread.
        manager.requestSingleUpdate(LocationManager.GPS_PROVIDER, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocation(new GeoPoint(location.getLatitude(), location.getLongitude()));
            }
        }, Looper.getMainLooper());
    }

    public interface LocationCallback {
        void onLocation(GeoPoint location);
    }

    /**
     * Plain pair of degrees copied out of Location, with both fields final.
     */
    public static class GeoPoint {
        public final double latitude;
        public final double longitude;

        public GeoPoint(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
