// Stand-in for Google Maps' Marker: a position on the map.
package com.google.android.gms.maps.model;

public final class Marker {

    private LatLng position;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void hideInfoWindow() {
    }
}
