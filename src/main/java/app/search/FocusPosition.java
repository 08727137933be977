/*
 * Map event asking the camera to centre on one position at a given zoom; FocusSelectedContinuation
 * sends it with the default location at zoom 15.
 */
package app.search;

import com.google.android.gms.maps.model.LatLng;

public final class FocusPosition extends MapEvent {
    public final LatLng position;
    public final float zoomAmount;

    public FocusPosition(LatLng position, float zoomAmount) {
        super();
        this.position = position;
        this.zoomAmount = zoomAmount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusPosition)) {
            return false;
        }
        FocusPosition focus = (FocusPosition) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(position, focus.position)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and makes 0.0 differ from -0.0, unlike ==.
        return Float.compare(zoomAmount, focus.zoomAmount) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the position hash plus the zoom hash.
        int result = position.hashCode() * 31;
        return Float.hashCode(zoomAmount) + result;
    }

    @Override
    public final String toString() {
        return "FocusPosition(position=" + position + ", zoomAmount=" + zoomAmount + ")";
    }
}
