/*
 * Concrete binding for the frame-and-image layout. It takes both views ready-made, observes
 * nothing, and its c() only resets the pending bits under the lock. mDirtyFlags starts at 0 and
 * nothing here raises it, so d() reports no pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.cafeplusco.hu.R;

public final class ImageFrameBinding extends ImageFrameBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.iv_s, 1);
    }

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean g(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public ImageFrameBinding(View view, FrameLayout frameLayout, AppCompatImageView imageView) {
        super(view, frameLayout, imageView);
    }
}
