/*
 * Holds the row binding for one transaction in a RecyclerView, together with the callback that
 * ActionClickListener invokes when the row is tapped.
 */
package app.transactions;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemInfoBinding;
import app.di.AppConstants;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Built once from the app's date-time pattern when the class loads and shared by every holder
     * instead of being made per row.
     */
    public static final SimpleDateFormat dateFormat;
    public final ItemInfoBinding binding;
    public final Function1 transactionClickedCallback;

    static {
        String[] sizeOptions = AppConstants.AMOUNT_OPTIONS;
        dateFormat = new SimpleDateFormat(AppConstants.DATE_TIME_PATTERN);
    }

    public TransactionViewHolder(ItemInfoBinding itemInfoBinding, Function1 clickHandler) {
        super(itemInfoBinding.getRoot());
        // Only the callback is null-checked; a null binding would already have failed on getRoot
        // in the super call.
        Intrinsics.checkNotNullParameter(clickHandler, "transactionClickedCallback");
        this.binding = itemInfoBinding;
        this.transactionClickedCallback = clickHandler;
    }
}
