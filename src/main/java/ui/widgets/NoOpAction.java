/*
 * Supplies shared do-nothing Function0 instances that PickerFieldView uses as its default
 * callbacks, so clicks can invoke them without null checks.
 */
package ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both instances behave alike: invoke does nothing and returns Unit.
 */
public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction defaultCallback;
    public static final NoOpAction alternateCallback;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        defaultCallback = new NoOpAction(0);
        alternateCallback = new NoOpAction(1);
    }

    public NoOpAction(int i) {
        // The int is ignored; arity 0 matches Function0.
        super(0);
    }
}
