package ui.widgets;

import o8.q_2;

public final class NoOpTextCallback extends a9.l_2 implements z8.b_2 {

    public static final NoOpTextCallback INSTANCE;

    @Override
    public final Object l(Object p0) {
        // Non-CharSequence arguments throw ClassCastException; otherwise this returns q_2.a.
        CharSequence charSequence = (CharSequence) p0;
        return q_2.a;
    }

    static {
        NoOpTextCallback instance = new NoOpTextCallback(1);
        INSTANCE = instance;
    }

    public NoOpTextCallback(int i) {
        super(i);
    }
}
