/*
 * Holds the same kinds of shared scratch objects and GradientCache as SharedDrawingState, as
 * separate instances, plus a clip rectangle and clip path. stops is mutable and starts null.
 */
package ui.widgets;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class SharedDrawingStateExtended {

    public static final Paint paint = new Paint();
    public static final RectF rect = new RectF();
    public static final Path path = new Path();
    public static final RectF bounds = new RectF();
    public static final GradientCache gradientCache = new GradientCache();
    public static final RectF clipRect = new RectF();
    public static final Path clipPath = new Path();
    public static GradientStops stops;
}
