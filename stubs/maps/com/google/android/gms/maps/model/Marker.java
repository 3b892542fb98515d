// Stand-in for Play services' Marker (maps is not served here): a pin on one map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> onMap;
    private final LatLng position;
    private final String snippet;

    /** Made by GoogleMap.addMarker; onMap is the map's marker list. */
    public Marker(List<Marker> onMap, LatLng position, String snippet) {
        this.onMap = onMap;
        this.position = position;
        this.snippet = snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    public void remove() {
        onMap.remove(this);
    }
}
