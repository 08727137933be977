/*
 * Holds one shared Paint, created when the class is first initialised.
 */
package app.machine;

import android.graphics.Paint;

public abstract class PaintHolder
{
    public static final Paint paint;
    
    static {
        paint = new Paint();
    }
}
