/*
 * One process-wide Paint, RectF and Path are shared by all callers, who must set every property
 * they rely on before drawing.
 */
package ui.widgets;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class SharedDrawTools {

    public static final Paint paint = new Paint();
    public static final RectF rect = new RectF();
    public static final Path path = new Path();
}
