/*
 * Shows TransactionItem rows in a RecyclerView. Items are diffed by a VoucherDiffCallback. Each
 * bind fills the date, title, secondary label, icon and formatted amount, then adjusts title and
 * opacity by row type. Orders become negative amounts and are dimmed unless approved or delivered,
 * top-ups get a status-specific title, and wallet rows are only logged. The click callback given
 * at construction is passed to every view holder, and each bound row gets a listener holding its
 * holder and item.
 */
package app.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;

import adapters.VoucherDiffCallback;
import logging.Analytics;
import app.databinding.ItemInfoBinding;
import app.model.OrderStatus;
import app.model.TransactionStatus;
import androidx.databinding.DataBindingUtil;
import formatting.DisplayFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.TopUpTransaction;

public final class TransactionListAdapter extends ListAdapter {
    /**
     * Stored and handed to each TransactionViewHolder created in onCreateViewHolder.
     */
    public final Function1 onTransactionClick;

    public TransactionListAdapter(TransactionCallback transactionCallback) {
        super(new VoucherDiffCallback(4));
        this.onTransactionClick = transactionCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(transactionViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        TransactionItem transactionItem = (TransactionItem) item;
        // Uses the single static formatter on TransactionViewHolder for all rows.
        String format = TransactionViewHolder.dateFormat.format(transactionItem.getDate());
        ItemInfoBinding itemInfoBinding = transactionViewHolder.binding;
        itemInfoBinding.addressLabel.setText(format);
        AppCompatTextView titleView = itemInfoBinding.locationLabel;
        // A nonzero titleRes is used for the title slot instead of getTitle(). Only wallet rows
        // override getTitleRes() to return nonzero.
        if (transactionItem.getTitleRes() != 0) {
            titleView.setText(transactionItem.getTitleRes());
        } else {
            titleView.setText(transactionItem.getTitle());
        }
        itemInfoBinding.nameLabel.setText(transactionItem.getVendingMachineName());
        int iconRes = transactionItem.getIconRes();
        AppCompatImageView iconView = itemInfoBinding.iconView;
        iconView.setImageResource(iconRes);
        // Opacity is reset to 1.0 first, so a recycled holder that was dimmed for an earlier row
        // does not stay dimmed.
        iconView.setAlpha(1.0f);
        AppCompatTextView amountView = itemInfoBinding.typeLabel;
        amountView.setAlpha(1.0f);
        titleView.setAlpha(1.0f);
        double amount = transactionItem.getAmount();
        if (transactionItem instanceof OrderTransaction) {
            // Orders are shown as outgoing amounts
            if (transactionItem.getAmount() > 0.0d) {
                amount = -transactionItem.getAmount();
            }
            Order order = ((OrderTransaction) transactionItem).order;
            order.getClass();
            OrderStatus orderStatus;
            try {
                // An unknown or null status name throws and becomes UNKNOWN, which is then dimmed.
                orderStatus = OrderStatus.valueOf(order.status);
            } catch (Exception unused) {
                orderStatus = OrderStatus.UNKNOWN;
            }
            // Only PAYMENT_APPROVED and DELIVERED keep full opacity. Every other status is shown
            // at 0.5.
            if (orderStatus != OrderStatus.PAYMENT_APPROVED && orderStatus != OrderStatus.DELIVERED) {
                iconView.setAlpha(0.5f);
                amountView.setAlpha(0.5f);
                titleView.setAlpha(0.5f);
            }
        } else if (transactionItem instanceof TopUpTransactionItem) {
            TopUpTransaction topUpTransaction = ((TopUpTransactionItem) transactionItem).topUpTransaction;
            // For successful top-ups, the wallet-top-up title replaces the item's own title, and a
            // REFUND_SUCCESS status overrides it again with the refund string. Failed top-ups are
            // dimmed and titled as failed.
            if (topUpTransaction.isSuccessful()) {
                titleView.setText(R.string.topup_transaction_topup_wallet);
                if (topUpTransaction.getStatus() == TransactionStatus.REFUND_SUCCESS) {
                    titleView.setText(R.string.topup_transaction_topup_wallet_refund);
                }
            } else {
                iconView.setAlpha(0.5f);
                amountView.setAlpha(0.5f);
                titleView.setAlpha(0.5f);
                titleView.setText(R.string.topup_transaction_topup_failed);
            }
        } else if (transactionItem instanceof WalletTransactionItem) {
            // Wallet rows are only logged here. They keep their generic title or titleRes, and
            // their amount is not negated.
            Analytics.log("Wallet model attempted to load in transactions list");
        }
        // Formats the item's currency reference with the amount, which is negated for orders.
        amountView.setText(DisplayFormatter.formatLabel(transactionItem.getReference(), amount));
        // A new listener is made on every bind, so it always holds the item currently in this
        // holder.
        itemInfoBinding.getRoot().setOnClickListener(new ActionClickListener(0, transactionViewHolder, transactionItem));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int viewIdMap = ItemInfoBinding.viewIdMap;
        // Not attached to the parent, because RecyclerView adds the view itself.
        ItemInfoBinding itemInfoBinding = (ItemInfoBinding) DataBindingUtil.inflate(from, R.layout.item_transaction, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemInfoBinding, "inflate(...)");
        return new TransactionViewHolder(itemInfoBinding, this.onTransactionClick);
    }
}
