/*
 * Stand-in for Google Maps' BitmapDescriptor (play-services-maps is not served here): the image of a
 * marker, as a drawable resource id or a bitmap. Nothing is drawn.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** Two descriptors of the same resource are equal; a bitmap descriptor equals only itself. */
    @Override
    public boolean equals(Object other) {
        return other == this || (bitmap == null && other instanceof BitmapDescriptor
                && ((BitmapDescriptor) other).bitmap == null && ((BitmapDescriptor) other).resourceId == resourceId);
    }

    @Override
    public int hashCode() {
        return bitmap != null ? System.identityHashCode(this) : resourceId;
    }

    @Override
    public String toString() {
        return bitmap != null ? "BitmapDescriptor{bitmap}" : "BitmapDescriptor{resource=0x" + Integer.toHexString(resourceId) + "}";
    }
}
