/*
 * Runnable tied to a TopUpFragment that starts the sparkle effect on the header's balance. Both
 * actionId values do the same thing. TransactionCallback posts it with id 1 through runOnUiThread,
 * so it runs on the UI thread, and the fragment's binding must be set by then.
 */
package app.transactions;

import app.databinding.HomeHeaderBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ViewRunnable implements Runnable {
    /**
     * The branches are identical, so this value does not change the effect.
     */
    public final int actionId;
    public final TopUpFragment fragment;

    public ViewRunnable(TopUpFragment topUpFragment, int i) {
        this.actionId = i;
        this.fragment = topUpFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        TopUpFragment topUpFragment = this.fragment;
        switch (i) {
            case 0:
                // A null fragment fails here before the binding is read. A missing binding throws
                // the uninitialized-property exception.
                Intrinsics.checkNotNullParameter(topUpFragment, "this$0");
                HomeHeaderBinding homeHeaderBinding = topUpFragment.binding;
                if (homeHeaderBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                homeHeaderBinding.balanceSparkle.startSparkling();
                return;
            default:
                Intrinsics.checkNotNullParameter(topUpFragment, "this$0");
                HomeHeaderBinding headerBinding = topUpFragment.binding;
                if (headerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                headerBinding.balanceSparkle.startSparkling();
                return;
        }
    }
}
