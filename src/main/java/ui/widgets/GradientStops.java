/*
 * Holds a gradient's colour array and matching position array, compared by contents, so
 * GradientCache treats separately built but identical stops as unchanged.
 */
package ui.widgets;

import java.util.Arrays;

public final class GradientStops {
    public final int[] colors;
    public final float[] positions;

    public GradientStops(int[] colors, float[] positions) {
        this.colors = colors;
        this.positions = positions;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof GradientStops)) {
            return false;
        }
        GradientStops stops = (GradientStops) other;
        // Arrays.equals also counts two null arrays as equal.
        return Arrays.equals(this.colors, stops.colors) && Arrays.equals(this.positions, stops.positions);
    }
}
