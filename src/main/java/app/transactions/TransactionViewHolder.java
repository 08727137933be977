package app.transactions;

import androidx.recyclerview.widget.g2_2;

import app.databinding.ItemInfoBinding;
import app.di.AppConstants;

import java.text.SimpleDateFormat;

public final class TransactionViewHolder extends g2_2 {
    /**
     * SimpleDateFormat is not thread-safe, and this one static instance is shared by every holder,
     * so format only from a single thread.
     */
    public static final SimpleDateFormat dateFormat;
    public final ItemInfoBinding binding;
    public final z8.b_2 transactionClickedCallback;

    static {
        String[] sizeOptions = AppConstants.SIZE_OPTIONS;
        dateFormat = new SimpleDateFormat(AppConstants.DATE_TIME_PATTERN);
    }

    public TransactionViewHolder(ItemInfoBinding itemInfoBinding, z8.b_2 clickHandler) {
        super(itemInfoBinding.e);
        v5.f_2.i(clickHandler, "transactionClickedCallback");
        this.binding = itemInfoBinding;
        this.transactionClickedCallback = clickHandler;
    }
}
