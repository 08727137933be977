/*
 * Maps an Integer to a Float through a shared INSTANCE: 4 or null gives 1.0, and anything else
 * gives 0.5, so 2 gives 0.5.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZoomLevelMapper extends Lambda implements Function1 {
    public static final ZoomLevelMapper INSTANCE = new ZoomLevelMapper(1);

    @Override
    public final Object invoke(Object arg) {
        Integer num = (Integer) arg;
        return num != null && num.intValue() != 4 ? Float.valueOf(0.5F) : Float.valueOf(1.0F);
    }

    public ZoomLevelMapper(int arity) {
        super(arity);
    }
}
