/*
 * A single shared do-nothing Function1 that TextFieldView uses as its default text-change callback
 * until a real one is set.
 */
package ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpTextCallback extends Lambda implements Function1 {

    public static final NoOpTextCallback INSTANCE;

    @Override
    public final Object invoke(Object p0) {
        // Non-CharSequence arguments throw ClassCastException; otherwise this returns Unit.
        CharSequence charSequence = (CharSequence) p0;
        return Unit.INSTANCE;
    }

    static {
        // Arity 1 is passed to Lambda, matching Function1.
        NoOpTextCallback instance = new NoOpTextCallback(1);
        INSTANCE = instance;
    }

    public NoOpTextCallback(int i) {
        super(i);
    }
}
