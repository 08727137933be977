/*
 * Binds a settings menu layout with four linear layouts and no data. The constructor maps them,
 * clears the root's tag, stores itself on the root and sets bit 0x1 before requesting a rebind.
 * c() only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

public final class SettingsBinding2 extends SettingsMenuBindingBase
{
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_faq, 1);
        sViewsWithIds.put(R.id.ll_service, 2);
        sViewsWithIds.put(R.id.ll_tos, 3);
        sViewsWithIds.put(R.id.ll_settings, 4);
    }


    public SettingsBinding2(View root)
    {
        this(root, mapBindings(root, 5, sViewsWithIds));
    }

    private SettingsBinding2(View root, Object[] objects)
    {
        // Arguments follow the base class's order of faq, service, settings, tos. That is why slot
        // 4 (ll_settings) is passed before slot 3 (ll_tos).
        super(root, (LinearLayout) objects[1], (LinearLayout) objects[2], (LinearLayout) objects[4], (LinearLayout) objects[3]);
        ((ConstraintLayout) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this)
        {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void c()
    {
        synchronized (this)
        {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d()
    {
        synchronized (this)
        {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean g(int n, int n2, Object o)
    {
        return false;
    }
}
