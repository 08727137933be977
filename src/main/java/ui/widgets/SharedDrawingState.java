/*
 * Static drawing scratch objects plus a shared GradientCache and a mutable stops slot, which
 * starts null; every user sees the same instances.
 */
package ui.widgets;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class SharedDrawingState {

    public static final Paint paint = new Paint();
    public static final RectF rect = new RectF();
    public static final Path path = new Path();
    public static final RectF bounds = new RectF();
    public static final GradientCache gradientCache = new GradientCache();
    public static GradientStops stops;
}
