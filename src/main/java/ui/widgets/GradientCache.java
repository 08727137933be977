/*
 * Memoizes one LinearGradient and rebuilds it only when the stops or endpoints change, so repeated
 * draws with the same inputs reuse the same shader.
 */
package ui.widgets;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import kotlin.jvm.internal.Intrinsics;

public final class GradientCache {
    public float x0;
    public float y0;
    public float x1;
    public float y1;
    public GradientStops stops;
    public LinearGradient gradient;

    public final LinearGradient obtainGradient(GradientStops stops, float x0, float y0, float x1, float y1) {
        // Stops are compared by array contents through GradientStops.equals. A rebuild also needs
        // non-null stops, or checkNotNull throws.
        if (this.gradient == null || this.x0 != x0 || this.y0 != y0 || this.x1 != x1 || this.y1 != y1 || !Intrinsics.areEqual(this.stops, stops)) {
            this.x0 = x0;
            this.y0 = y0;
            this.x1 = x1;
            this.y1 = y1;
            this.stops = stops;
            Intrinsics.checkNotNull(stops);
            // CLAMP repeats the edge colours beyond the endpoints.
            this.gradient = new LinearGradient(x0, y0, x1, y1, stops.colors, stops.positions, Shader.TileMode.CLAMP);
        }
        return this.gradient;
    }
}
