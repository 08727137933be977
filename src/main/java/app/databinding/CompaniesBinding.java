/*
 * Binds the companies screen. The constructor maps nine slots, passes five views to
 * CompaniesBaseBinding, clears the tags of the bound views and sets bit 2. The first c() pass then
 * turns on the header sparkle, sets and right-aligns the title, and puts the click listener on the
 * logo. A logo click sends AddCompanyAction through the view model, used as an EventChannel. g()
 * always returns false, so no view-model field is observed and nothing is rebound after setup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;

import callback.ClickCallback;
import app.companies.AddCompanyAction;
import app.events.EventChannel;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

public final class CompaniesBinding extends CompaniesBaseBinding implements ClickCallback {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Only bit 2, the setup bit, is tested anywhere in this class; the constructor replaces the -1
     * start with it.
     */
    public long mDirtyFlags = -1L;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener mCallback7;

    static {
        viewIds.put(R.id.logo, 4);
        viewIds.put(R.id.title, 5);
        viewIds.put(R.id.rv_companies, 6);
        viewIds.put(R.id.ll_empty_state, 7);
        viewIds.put(R.id.divider2, 8);
    }

    public CompaniesBinding(View view) {
        this(view, mapBindings(view, 9, viewIds));
    }

    // Receives the views mapped from the layout, indexed by their binding position.
    private CompaniesBinding(View view, Object[] bindings) {
        super(view, (BackgroundGradientHeaderView) bindings[1], (AppCompatImageView) bindings[2],
                (LinearLayout) bindings[7], (RecyclerView) bindings[6], (TransitionHeaderView) bindings[3]);
        headerView.setTag(null);
        logoView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        mCallback7 = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        i();
    }

    @Override
    public final void onClick(int sourceId) {
        // Ignores sourceId, since mCallback7 is the only listener; with no view model the click
        // does nothing.
        EventChannel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.sendEvent(AddCompanyAction.INSTANCE);
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Once this pass clears bit 2, a later call changes nothing unless the bit is set again.
        if ((dirtyFlags & 2L) != 0L) {
            BackgroundGradientHeaderView.updateSparkleVisibility(headerView, Boolean.TRUE);
            logoView.setOnClickListener(mCallback7);
            TransitionHeaderView.updateTitle(titleView, R.string.settings_companies_title);
            TransitionHeaderView.updateRightAlign(titleView);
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
}
