/*
 * Creates an AppRequestBuilder for each requested resource class. Options handed to o always reach
 * the base class as AppRequestOptions, because any other options object is first wrapped in a
 * fresh AppRequestOptions.
 */
package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;

import p2.l_2;

public final class AppRequestManager extends n_2 {
    public AppRequestManager(com.bumptech.glide.b_2 glide, p2.f_2 lifecycle, l_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public final m_2 asDrawable() {
        // Goes through the overridden k below, so the result is an AppRequestBuilder for Drawable.
        return (AppRequestBuilder) k(Drawable.class);
    }

    @Override
    public final m_2 k(Class resourceClass) {
        // i and j are inherited fields, and this manager passes itself as the builder's owner.
        return new AppRequestBuilder(this.i, this, resourceClass, this.j);
    }

    @Override
    public final m_2 l() {
        return (AppRequestBuilder) super.l();
    }

    // Wraps foreign options so that only AppRequestOptions reach the base class.
    @Override
    public final void o(s2.e_2 options) {
        if (options instanceof AppRequestOptions) {
            super.o(options);
        } else {
            // A new AppRequestOptions absorbs the given options through applyOptions, so the base
            // class receives that new object and never the caller's own.
            super.o(new AppRequestOptions().applyOptions(options));
        }
    }
}
