/*
 * Stand-in for Google Maps' Marker (play-services-maps is not served here): a marker on a GoogleMap, made
 * from MarkerOptions. remove() takes it off the map it was added to.
 */
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private final float alpha;
    private final Collection<Marker> map;

    /** Made by GoogleMap.addMarker; map is the map's own list of markers. */
    public Marker(MarkerOptions options, Collection<Marker> map) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.alpha = options.getAlpha();
        this.map = map;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public float getAlpha() {
        return alpha;
    }

    /** Stand-in only: the image the marker was given (the real Marker does not hand it back). */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        map.remove(this);
    }

    @Override
    public String toString() {
        return "Marker{position=" + position + ", title=" + title + ", snippet=" + snippet + "}";
    }
}
