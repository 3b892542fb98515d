// Stand-in for Play services' Polyline (maps is not served here): a line on one map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> onMap;
    private final List<LatLng> points;

    /** Made by GoogleMap.addPolyline; onMap is the map's line list. */
    public Polyline(List<Polyline> onMap, List<LatLng> points) {
        this.onMap = onMap;
        this.points = new ArrayList<>(points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void remove() {
        onMap.remove(this);
    }
}
