/*
 * Turns resources into map drawing options. createIcon wraps a drawable as a marker icon.
 * createPolyline makes a line through the given points in list order, 10 pixels wide, coloured
 * with the app's primary colour resolved from the stored context.
 */
package com.gallero.masjedyab.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.gallero.masjedyab.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/**
 * Marker icons from drawables, and the route line through a list of points.
 */
public class MarkerFactory {
    /**
     * Used only to resolve the polyline colour.
     */
    private Context context;

    public MarkerFactory(Context context) {
        this.context = context;
    }

    public BitmapDescriptor createIcon(int resId) {
        return BitmapDescriptorFactory.fromResource(resId);
    }

    public PolylineOptions createPolyline(List<LatLng> points) {
        return new PolylineOptions()
                .addAll(points)
                .width(10)
                .color(ContextCompat.getColor(context, R.color.colorPrimary));
    }
}
