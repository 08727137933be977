/*
 * Binds a single icon view and no data. Its pass only clears the dirty flags, and the shown code
 * never sets them, so only a direct write to the public mDirtyFlags can make d() report pending
 * work.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageBinding extends ImageBindingBase
{
    public long mDirtyFlags;

    public ImageBinding(final View view, final AppCompatImageView mIcon) {
        super(view, mIcon);
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean g(final int n, final int n2, final Object o) {
        return false;
    }
}
