/*
 * Handler whose l forwards its argument to r as a Throwable. r walks a chain of n_2 nodes,
 * starting from the one c1_2.L returns for its own node, and offers a new copy of itself to h0 on
 * each node in turn. It stops as soon as h0 returns something other than g1_2.i. Only when the
 * chain runs out does it complete owner through d with v(caller, result).
 */
package qb;

public final class z0_2 extends y0_2 {
    public final c1_2 m;
    public final a1_2 n;
    public final n_2 o;
    public final Object p;

    public z0_2(c1_2 owner, a1_2 caller, n_2 frame, Object result) {
        this.m = owner;
        this.n = caller;
        this.o = frame;
        this.p = result;
    }

    @Override
    public final Object l(Object o) {
        r((Throwable) o);
        return o8.q_2.a;
    }

    @Override
    public final void r(Throwable arg) {
        c1_2 owner = this.m;
        n_2 frame = c1_2.L(o);
        a1_2 caller = this.n;
        Object result = this.p;
        // Register on the next node; finish only when no node accepts the handler.
        if (frame != null) {
            do {
                z0_2 continuation = new z0_2(owner, caller, frame, result);
                if (com.bumptech.glide.c_2.h0(frame.m, false, continuation, 1) != g1_2.i) {
                    return;
                }
                frame = c1_2.L(frame);
            } while (frame != null);
        }
        owner.d(owner.v(caller, result));
    }
}
