/*
 * Adapts five one-argument callbacks for a BelnoNorFragment, chosen by type. Types 0 and 1 pass a
 * clicked voucher to the view model, and 2 and 3 push new lists into the first and second adapter.
 * Any other type plays the balance sparkle for a true value and then clears bookingInProgress, the
 * flag that BookingResultObserver sets on a balance change.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ListAdapter;

import app.model.ParcelableModel;

import app.runnables.BalanceSparkleRunnable;

import app.databinding.HeaderBindingBase;

import java.util.List;
import app.listeners.BalanceLayoutListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class VouchersListAction extends Lambda implements Function1 {
    public final int type;
    public final BelnoNorFragment fragment;

    public VouchersListAction(BelnoNorFragment belnoNorFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = belnoNorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BelnoNorFragment belnoNorFragment = this.fragment;
        switch (type) {
            case 0:
                ParcelableModel model = (ParcelableModel) obj;
                // A null voucher fails here before it reaches onVoucherClicked.
                Intrinsics.checkNotNullParameter(model, "voucher");
                belnoNorFragment.getViewModel().onVoucherClicked(model);
                return unit;
            case 1:
                ParcelableModel model2 = (ParcelableModel) obj;
                Intrinsics.checkNotNullParameter(model2, "voucher");
                belnoNorFragment.getViewModel().onVoucherClicked(model2);
                return unit;
            case 2:
                List list = (List) obj;
                ListAdapter firstAdapter = belnoNorFragment.firstAdapter;
                // A list that arrives before the adapter exists is dropped, not kept for later.
                if (firstAdapter != null) {
                    firstAdapter.submitList(list);
                }
                return unit;
            case 3:
                List list2 = (List) obj;
                ListAdapter secondAdapter = belnoNorFragment.secondAdapter;
                if (secondAdapter != null) {
                    secondAdapter.submitList(list2);
                }
                return unit;
            default:
                Boolean showSparkle = (Boolean) obj;
                // Null throws, and false does nothing and leaves bookingInProgress as it is.
                Intrinsics.checkNotNull(showSparkle);
                if (!showSparkle.booleanValue()) {
                    return unit;
                }
                HeaderBindingBase headerBindingBase = belnoNorFragment.binding;
                if (headerBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = headerBindingBase.sparkleView;
                Intrinsics.checkNotNullExpressionValue(view, "balanceSparkle");
                // A view already laid out with no pending layout can start the sparkle at once.
                // Otherwise a layout-change listener is added instead.
                if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
                    Activity activity = belnoNorFragment.getActivity();
                    // A detached fragment has no activity, so the sparkle is skipped but the flag
                    // below is still cleared.
                    if (activity != null) {
                        activity.runOnUiThread(new BalanceSparkleRunnable(belnoNorFragment, 20));
                    }
                } else {
                    view.addOnLayoutChangeListener(new BalanceLayoutListener(belnoNorFragment, 3));
                }
                // This runs on both paths, so the flag drops as soon as the sparkle is scheduled,
                // not when it finishes.
                belnoNorFragment.getViewModel().bookingInProgress.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
