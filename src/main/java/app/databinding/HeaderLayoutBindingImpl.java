/*
 * Binds the account header layout. The constructor maps the views, tags the root and schedules a
 * first pass; executeBindings then applies one-time setup and shows the view model's accountKey in
 * the label. A tap on the logo goes through clickListener to onClick, which calls saveChanges on
 * the current viewModel. dirtyFlags is shared by the constructor and the binding pass under the
 * instance lock: bit 0x2 selects the one-time setup, and the label step runs when either 0x1 or
 * 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cafeplusco.hu.R;
import nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener;

import app.account.language.AccountEditViewModel;
import androidx.databinding.ViewDataBinding;
import callback.ClickCallback;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsHeaderView;

public final class HeaderLayoutBindingImpl extends HeaderLayoutBinding implements ClickCallback {

    /**
     * Maps layout ids to slot indexes in the array filled by mapBindings, for views looked up by
     * id.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with all bits set and is replaced by 2 in the constructor; executeBindings reads and
     * clears it under the lock.
     */
    public long dirtyFlags = -1L;
    /**
     * Created with id 1; onClick does not inspect the id.
     */
    public final OnClickListener clickListener;

    static {
        viewIdMap.put(R.id.balance_header, 5);

        viewIdMap.put(R.id.logo, 6);

        viewIdMap.put(R.id.ll_content, 7);
    }

    public HeaderLayoutBindingImpl(View root) {
        // The array has 8 slots, one more than the highest index (7) used below.
        this(root, ViewDataBinding.mapBindings(root, 8, viewIdMap));
    }

    // Views are mapped from the layout once and handed over here.
    private HeaderLayoutBindingImpl(View root, Object[] bindings) {
        super(root,
              (BalancePointsHeaderView) bindings[5], (BackgroundGradientHeaderView) bindings[1], (AppCompatImageView) bindings[3], (LinearLayout) bindings[7], (TransitionHeaderView) bindings[4], (AppCompatTextView) bindings[2]);
        this.backgroundHeader.setTag(null);
        this.logoImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.transitionHeader.setTag(null);
        this.labelText.setTag(null);
        // Stores this binding in the root's keyed tag so it can be found from the view later.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new OnClickListener(this, 1);
        synchronized (this) {
            // Bit 0x2 alone: the first pass runs the setup block and, because 0x3 includes 0x2, it
            // also sets the label.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int targetId) {
        // A local copy keeps the null check and the call on the same object even if the field is
        // reassigned meanwhile.
        AccountEditViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.saveChanges();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit set during the pass is kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountEditViewModel viewModel = this.viewModel;
        java.lang.String accountKeyText = null;
        // Example: the first pass has flags 2, and 2 & 0x3 = 2, so accountKey is read; with a null
        // viewModel the label is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                accountKeyText = viewModel.accountKey;
            }
        }
        // In this class only the constructor sets 0x2, so the listener, title resource and right
        // alignment are applied once.
        if ((dirtyFlags & 0x2L) != 0) {
            BackgroundGradientHeaderView.updateSparkleVisibility(this.backgroundHeader, false);
            this.logoImage.setOnClickListener(this.clickListener);
            TransitionHeaderView.setTitleRes(this.transitionHeader, R.string.settings_personal_title);
            TransitionHeaderView.enableRightAlign(this.transitionHeader);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, accountKeyText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example between construction and the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so there is no change to handle.
        return false;
    }

}
