/*
 * Stand-in for Google Maps' GoogleMap (play-services-maps is not served here). A map renderer, so a plain
 * stand-in: it draws nothing, but keeps the markers the app adds and the camera the app moves (target and
 * zoom, and the visible bounds that follow from them over the size of the map fragment's view, in the Web
 * Mercator projection of the real map), and calls the listeners the app sets:
 * - after each camera change (moveCamera, animateCamera, a marker click the app does not consume) the
 *   camera-idle listener, and for animateCamera first its callback's onFinish; both are posted to the main
 *   looper. The camera itself is at its new place as soon as the call returns (animations take no time here);
 *   a change made while an animation's callback is still pending cancels it (onCancel), as on the real map.
 * - on a marker click (performMarkerClick, the stand-in's way for a test to tap a marker) the marker-click
 *   listener; when there is none or it returns false the camera centres on the marker.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;
    /** The width and height of the world, in dp, at zoom level 0. */
    private static final double WORLD_DP = 256.0;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final SupportMapFragment fragment;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0.0, 0.0);
    private float zoom = MIN_ZOOM;
    private float minZoomPreference = MIN_ZOOM;
    private float maxZoomPreference = MAX_ZOOM;
    private boolean myLocationEnabled;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private CancelableCallback pendingAnimation;
    private int cameraChanges;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Zoom levels below this one are not used; a camera further out is brought in to it. */
    public void setMinZoomPreference(float minZoomPreference) {
        this.minZoomPreference = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, minZoomPreference));
        if (maxZoomPreference < this.minZoomPreference) {
            maxZoomPreference = this.minZoomPreference;
        }
        zoom = clampZoom(zoom);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Projection getProjection() {
        return new Projection(new VisibleRegion(visibleBounds()));
    }

    /** Stand-in only: the markers on the map now, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Stand-in only: a tap on marker, as a user would make it. The marker-click listener gets it; when there
     * is none or it returns false, the camera centres on the marker (keeping its zoom).
     */
    public void performMarkerClick(Marker marker) {
        if (!markers.contains(marker)) {
            throw new IllegalArgumentException("marker is not on this map: " + marker);
        }
        OnMarkerClickListener listener = markerClickListener;
        if (listener == null || !listener.onMarkerClick(marker)) {
            changeCamera(new CameraUpdate(marker.getPosition(), zoom, null, 0), null);
        }
    }

    private void changeCamera(CameraUpdate update, CancelableCallback callback) {
        if (update.bounds != null) {
            fitBounds(update.bounds, update.padding);
        } else {
            target = update.target;
            zoom = clampZoom(update.zoom);
        }
        CancelableCallback interrupted = pendingAnimation;
        pendingAnimation = callback;
        int change = ++cameraChanges;
        if (interrupted != null) {
            interrupted.onCancel();
        }
        mainHandler.post(() -> {
            // A later change takes over: only the last one finishes and makes the camera idle.
            if (change != cameraChanges) {
                return;
            }
            pendingAnimation = null;
            if (callback != null) {
                callback.onFinish();
            }
            OnCameraIdleListener listener = cameraIdleListener;
            if (listener != null) {
                listener.onCameraIdle();
            }
        });
    }

    /** Centres the bounds and takes the largest zoom at which they fit inside the padding. */
    private void fitBounds(LatLngBounds bounds, int padding) {
        View view = fragment.getView();
        int width = view != null ? view.getWidth() : 0;
        int height = view != null ? view.getHeight() : 0;
        if (width == 0 || height == 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                    + "Most likely, layout has not yet occured for the map view.");
        }
        float density = view.getResources().getDisplayMetrics().density;
        double west = bounds.southwest.longitude;
        double east = bounds.northeast.longitude;
        double degrees = east - west;
        if (degrees < 0) {
            // The bounds cross the 180th meridian.
            degrees += 360.0;
        }
        double spanX = degrees / 360.0;
        double top = worldY(bounds.northeast.latitude);
        double bottom = worldY(bounds.southwest.latitude);
        double spanY = bottom - top;
        double freeX = Math.max(1.0, width - 2.0 * padding) / density;
        double freeY = Math.max(1.0, height - 2.0 * padding) / density;
        double fit = Math.min(spanX > 0 ? freeX / (spanX * WORLD_DP) : Double.POSITIVE_INFINITY,
                spanY > 0 ? freeY / (spanY * WORLD_DP) : Double.POSITIVE_INFINITY);
        zoom = clampZoom(Double.isInfinite(fit) ? MAX_ZOOM : (float) (Math.log(fit) / Math.log(2.0)));
        double centreX = worldX(west) + spanX / 2.0;
        target = new LatLng(latitude((top + bottom) / 2.0), longitude(centreX));
    }

    private LatLngBounds visibleBounds() {
        View view = fragment.getView();
        int width = view != null ? view.getWidth() : 0;
        int height = view != null ? view.getHeight() : 0;
        float density = view != null ? view.getResources().getDisplayMetrics().density : 1.0f;
        double scale = WORLD_DP * Math.pow(2.0, zoom);
        double halfX = width / density / scale / 2.0;
        double halfY = height / density / scale / 2.0;
        double x = worldX(target.longitude);
        double y = worldY(target.latitude);
        double north = latitude(Math.max(0.0, y - halfY));
        double south = latitude(Math.min(1.0, y + halfY));
        if (halfX >= 0.5) {
            return new LatLngBounds(new LatLng(south, -180.0), new LatLng(north, 180.0));
        }
        return new LatLngBounds(new LatLng(south, longitude(x - halfX)), new LatLng(north, longitude(x + halfX)));
    }

    private float clampZoom(float value) {
        return Math.max(minZoomPreference, Math.min(maxZoomPreference, value));
    }

    /** Web Mercator: longitude to 0..1 from west to east. */
    private static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Web Mercator: latitude to 0..1 from north to south. */
    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }

    private static double longitude(double x) {
        double longitude = x * 360.0 - 180.0;
        longitude = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        return longitude;
    }

    private static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
    }
}
