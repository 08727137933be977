package ui.widgets;

import o8.q_2;

/**
 * Both instances behave alike: c does nothing and returns q_2.a.
 */
public final class NoOpAction extends a9.l_2 implements z8.a_2 {
    public static final NoOpAction defaultCallback;
    public static final NoOpAction alternateCallback;

    @Override
    public final Object c() {
        return q_2.a;
    }

    static {
        defaultCallback = new NoOpAction(0);
        alternateCallback = new NoOpAction(1);
    }

    public NoOpAction(int i) {
        super(0);
    }
}
