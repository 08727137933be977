/*
 * Holds a one-argument callback tied to a TopUpFragment. Id 0 receives a balance string: it may
 * post a sparkle animation to the UI thread, then writes the string into the header's balance
 * text. Any other id receives a tapped TransactionItem and sends the matching click event to the
 * fragment's view model. The fragment's binding must be set before either path runs, and the
 * wasCreated flag is shared with the fragment.
 */
package app.transactions;

import android.app.Activity;

import app.databinding.HomeHeaderBinding;
import app.events.EventChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TransactionCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * 0 handles balance updates, and any other value handles row taps.
     */
    public final int actionId;
    public final TopUpFragment fragment;

    public TransactionCallback(TopUpFragment topUpFragment, int i) {
        super(1);
        this.actionId = i;
        this.fragment = topUpFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.actionId;
        TopUpFragment topUpFragment = this.fragment;
        switch (i) {
            case 0:
                String string = (String) obj;
                // Animate only when the shown balance actually changes, or on the first update
                animateChange:
                {
                    // When wasCreated is true the comparisons are skipped and the sparkle always
                    // runs. The flag is then cleared, so later updates are compared.
                    if (!topUpFragment.wasCreated) {
                        HomeHeaderBinding homeHeaderBinding = topUpFragment.binding;
                        if (homeHeaderBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CharSequence text = homeHeaderBinding.balanceText.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                        // Blank current text skips the sparkle. Example: "" changed to "5.00" sets
                        // the text without animating.
                        if (StringsKt.isBlank(text)) {
                            break animateChange;
                        }
                        HomeHeaderBinding currentBinding = topUpFragment.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Example: "5.00" showing and "5.00" arriving means no sparkle, while
                        // "6.00" arriving means a sparkle.
                        if (Intrinsics.areEqual(currentBinding.balanceText.getText(), string)) {
                            break animateChange;
                        }
                    }
                    topUpFragment.wasCreated = false;
                    Activity activity = topUpFragment.getActivity();
                    if (activity != null) {
                        // ViewRunnable id 1 starts the sparkle on the UI thread. With no activity
                        // the sparkle is skipped, but the text below is still set.
                        activity.runOnUiThread(new ViewRunnable(topUpFragment, 1));
                    }
                }
                HomeHeaderBinding balanceBinding = topUpFragment.binding;
                if (balanceBinding != null) {
                    // Runs on every path through the labeled block, so the balance text is always
                    // updated.
                    balanceBinding.balanceText.setText(string);
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                TransactionItem transactionItem = (TransactionItem) obj;
                Intrinsics.checkNotNullParameter(transactionItem, "it");
                EventChannel viewModel = topUpFragment.getViewModel();
                viewModel.getClass();
                // Checks the concrete row type. A TransactionItem of any other subclass sends no
                // event.
                if (transactionItem instanceof OrderTransaction) {
                    viewModel.send(new OrderClicked((OrderTransaction) transactionItem));
                } else if (transactionItem instanceof TopUpTransactionItem) {
                    viewModel.send(new TopUpClicked((TopUpTransactionItem) transactionItem));
                } else if (transactionItem instanceof WalletTransactionItem) {
                    viewModel.send(new WalletClicked((WalletTransactionItem) transactionItem));
                }
                return unit;
        }
    }
}
