package androidx.lifecycle;

/**
 * Forwards a value to the wrapped observer only when the source's version has changed.
 */
public final class e0_2 implements i0_2 {
    /**
     * Starts at -1, so the first value is forwarded unless the source's g is also -1.
     */
    public int c = -1;
    public final d0_2 a;
    public final i0_2 b;

    public e0_2(h0_2 source, e1_2 observer) {
        super();
        this.a = source;
        this.b = observer;
    }

    @Override
    public final void onChanged(Object value) {
        int version = this.a.g;
        if (this.c != version) {
            this.c = version;
            this.b.onChanged(value);
        }
    }
}
