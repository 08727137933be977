/*
 * Subclass of s2.e_2 whose overrides call the inherited methods and cast each result back to
 * AppRequestOptions, so chained calls keep the subclass type. AppRequestManager uses it to wrap
 * options of any other type. The routing differs in a few places: clone goes through super.d_3, g
 * goes through this class's own t, and j changes this instance instead of calling super.
 * applyOptions merges another options object through super.a.
 */
package app.di;

import e2.o_2;

import l2.m_2;
import l2.n_2;

public final class AppRequestOptions extends s2.e_2 {
    @Override
    public final s2.a_2 a(s2.a_2 other) {
        // Every cast here throws ClassCastException if the inherited method returns something
        // other than an AppRequestOptions.
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public final s2.a_2 c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        // clone and d_3 share super.d_3, so both give the same kind of result.
        return (AppRequestOptions) super.d_3();
    }

    @Override
    public final s2.a_2 d_3() {
        return (AppRequestOptions) super.d_3();
    }

    @Override
    public final s2.a_2 e(Class resourceClass) {
        return (AppRequestOptions) super.e(resourceClass);
    }

    @Override
    public final s2.a_2 f(o_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public final s2.a_2 g(m_2 downsampleStrategy) {
        // t is the override below, so the downsample value stored under n_2.f also passes through
        // its cast.
        return (AppRequestOptions) t(n_2.f, downsampleStrategy);
    }

    @Override
    public final s2.a_2 h() {
        return (AppRequestOptions) super.h();
    }

    // Sets the flag on this instance itself instead of on a copy.
    @Override
    public final s2.a_2 j() {
        B = true;
        return this;
    }

    @Override
    public final s2.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public final s2.a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public final s2.a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public final s2.a_2 o(int width, int height) {
        return (AppRequestOptions) super.o(width, height);
    }

    @Override
    public final s2.a_2 p(r1.d_2 value) {
        return (AppRequestOptions) super.p(value);
    }

    @Override
    public final s2.a_2 q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public final s2.a_2 t(c2.i_2 option, m_2 value) {
        return (AppRequestOptions) super.t(option, value);
    }

    @Override
    public final s2.a_2 u(v2.b_2 key) {
        return (AppRequestOptions) super.u(key);
    }

    @Override
    public final s2.a_2 v() {
        return (AppRequestOptions) super.v();
    }

    @Override
    public final s2.a_2 z() {
        return (AppRequestOptions) super.z();
    }

    /**
     * Does the same work as a through super.a, but it accepts only s2.e_2 and is typed to return
     * AppRequestOptions. That typing lets AppRequestManager.o chain it onto a new instance and
     * pass the result straight on.
     */
    public final AppRequestOptions applyOptions(s2.e_2 options) {
        return (AppRequestOptions) super.a(options);
    }
}
