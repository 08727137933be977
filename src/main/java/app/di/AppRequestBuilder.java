/*
 * Subclass of the class com.bumptech.glide.m_2 that overrides the inherited chain methods and
 * casts each result back to AppRequestBuilder, so chained calls keep this type. Most overrides
 * call the same-named super method. A few route elsewhere: clone and d_3 go through super.E_2, a
 * goes through super.B_2, G goes through H, and g goes through this class's own t. j alone changes
 * this instance and returns it directly.
 */
package app.di;

import android.content.Context;

import com.bumptech.glide.m_2;

import e2.o_2;

import l2.n_2;

public final class AppRequestBuilder extends m_2 {
    /**
     * The arguments go unchanged to the base constructor; AppRequestManager.k is the caller shown,
     * and it passes its own fields and itself.
     */
    public AppRequestBuilder(com.bumptech.glide.b_2 glide, com.bumptech.glide.n_2 requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public final m_2 A() {
        // Every cast in this class throws ClassCastException if the super call returns an object
        // that is not an AppRequestBuilder.
        return (AppRequestBuilder) super.A();
    }

    @Override
    public final m_2 B_2(s2.a_2 options) {
        return (AppRequestBuilder) super.B_2(options);
    }

    @Override
    public final m_2 E_2() {
        return (AppRequestBuilder) super.E_2();
    }

    @Override
    public final m_2 G(a2.a_2 source) {
        // H is called directly rather than super.G, so whatever super.G adds beyond H is not
        // applied here.
        return (AppRequestBuilder) H(source);
    }

    @Override
    public final AppRequestBuilder h() {
        return (AppRequestBuilder) super.h();
    }

    @Override
    public final AppRequestBuilder p(r1.d_2 value) {
        return (AppRequestBuilder) super.p(value);
    }

    @Override
    public final s2.a_2 a(s2.a_2 options) {
        // a and B_2 do the same work: both call super.B_2 and cast the result.
        return (AppRequestBuilder) super.B_2(options);
    }

    @Override
    public final Object clone() {
        // clone and d_3 both reuse super.E_2, so all three give the same kind of result.
        return (AppRequestBuilder) super.E_2();
    }

    @Override
    public final s2.a_2 d_3() {
        return (AppRequestBuilder) super.E_2();
    }

    @Override
    public final s2.a_2 e(Class resourceClass) {
        return (AppRequestBuilder) super.e(resourceClass);
    }

    @Override
    public final s2.a_2 f(o_2 strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public final s2.a_2 g(l2.m_2 downsampleStrategy) {
        // g stores downsampleStrategy under the option n_2.f by calling t, and t is overridden
        // below, so the value also passes through that override's cast.
        return (AppRequestBuilder) t(n_2.f, downsampleStrategy);
    }

    // Sets the flag on this instance itself instead of on a copy.
    @Override
    public final s2.a_2 j() {
        B = true;
        return this;
    }

    @Override
    public final s2.a_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public final s2.a_2 l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public final s2.a_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public final s2.a_2 o(int width, int height) {
        return (AppRequestBuilder) super.o(width, height);
    }

    @Override
    public final s2.a_2 q() {
        return (AppRequestBuilder) super.q();
    }

    @Override
    public final s2.a_2 t(c2.i_2 option, l2.m_2 value) {
        return (AppRequestBuilder) super.t(option, value);
    }

    @Override
    public final s2.a_2 u(v2.b_2 key) {
        return (AppRequestBuilder) super.u(key);
    }

    @Override
    public final s2.a_2 v() {
        return (AppRequestBuilder) super.v();
    }

    @Override
    public final s2.a_2 z() {
        return (AppRequestBuilder) super.z();
    }
}
