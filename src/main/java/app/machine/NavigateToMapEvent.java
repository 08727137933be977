/*
 * Carries the coordinates that the observer turns into a Google Maps navigation intent.
 */
package app.machine;

import com.google.android.gms.maps.model.LatLng;

public final class NavigateToMapEvent extends MachineDetailsEvent {
    public final LatLng location;
    
    public NavigateToMapEvent(final LatLng location) {
        this.location = location;
    }
}
