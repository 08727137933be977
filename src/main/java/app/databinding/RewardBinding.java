/*
 * Binds a reward card layout that has no view model. On its setup pass it sets the end padding of
 * the root text view to the current width of the featured text. The constructor maps eight views,
 * clears the tags of the root and that text view, stores itself on the root and sets bit 0x1
 * before requesting a rebind. c() takes and clears the flags and does the padding step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

public final class RewardBinding extends PointsBindingBase
{
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.background, 2);
        RewardBinding.sViewsWithIds.put(R.id.expiry, 3);
        RewardBinding.sViewsWithIds.put(R.id.points, 4);
        RewardBinding.sViewsWithIds.put(R.id.featured_border, 5);
        RewardBinding.sViewsWithIds.put(R.id.featured_banner, 6);
        RewardBinding.sViewsWithIds.put(R.id.featured_text, 7);
    }

    public RewardBinding(final View view) {
        this(view, mapBindings(view, 8, RewardBinding.sViewsWithIds));
    }

    private RewardBinding(final View view, final Object[] objects) {
        // Slot order differs from argument order. Slot 6 goes to mFeaturedBanner, 5 to
        // mFeaturedBorder, 7 to mFeaturedText, 4 to mPoints and 1 to mLayoutRoot.
        super(view, (AppCompatImageView) objects[2], (AppCompatTextView) objects[3], (AppCompatImageView) objects[6], (AppCompatImageView) objects[5], (AppCompatTextView) objects[7], (AppCompatTextView) objects[4], (AppCompatTextView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.mLayoutRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void c() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            final View mLayoutRoot = this.mLayoutRoot;
            // getWidth returns 0 before the view has been laid out, so a pass that runs before
            // layout sets an end padding of 0.
            final float n = this.mFeaturedText.getWidth();
            // Round to whole pixels, but keep a non-zero width from rounding down to zero
            int n2 = (int)(0.5f + n);
            // getWidth gives whole pixels, so a width of 48 becomes (int)48.5 = 48. Only a width
            // of 0 reaches this branch.
            if (n2 == 0) {
                if (n == 0.0f) {
                    n2 = 0;
                }
                else if (n > 0.0f) {
                    n2 = 1;
                }
                else {
                    n2 = -1;
                }
            }
            // Start, top and bottom padding are kept and only the end padding changes. In a
            // right-to-left layout, that is the left side.
            mLayoutRoot.setPaddingRelative(mLayoutRoot.getPaddingStart(), mLayoutRoot.getPaddingTop(), n2, mLayoutRoot.getPaddingBottom());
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
