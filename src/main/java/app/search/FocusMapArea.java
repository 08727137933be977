/*
 * Map event holding the LatLngBounds the camera should frame; both bounds continuations send it.
 */
package app.search;

import com.google.android.gms.maps.model.LatLngBounds;

public final class FocusMapArea extends MapEvent {
    public final LatLngBounds bounds;

    public FocusMapArea(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusMapArea)) {
            return false;
        }
        FocusMapArea area = (FocusMapArea) other;
        // areEqual also handles null on either side, so equality rests on the bounds alone, and
        // hashCode matches it.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(bounds, area.bounds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return bounds.hashCode();
    }

    @Override
    public final String toString() {
        return "FocusMapArea(bounds=" + bounds + ")";
    }
}
