package app.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.cafeplusco.hu.R;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import nz.co.jalrabex.coffeeandco.data.models.api.WalletTransaction;

/**
 * List row for a wallet transaction. The titleRes passed in becomes the row's title, and curr
 * becomes its currency reference.
 */
public final class WalletTransactionItem extends TransactionItem {
    public static final Parcelable.Creator<WalletTransactionItem> CREATOR = new ParcelCreator(1);
    public final double amount;
    public final int count;
    public final String currency;
    public final Date date;
    public final int iconRes;
    public final int titleRes;
    public final String reference;
    public final String vendingMachineName;
    public final WalletTransaction walletTransaction;

    /**
     * titleRes and curr come from the caller, not from the transaction, and curr must be non-null.
     */
    public WalletTransactionItem(WalletTransaction walletTransaction, int titleRes, String curr) {
        Intrinsics.checkNotNullParameter(walletTransaction, "walletTransaction");
        Intrinsics.checkNotNullParameter(curr, "curr");
        this.walletTransaction = walletTransaction;
        this.count = titleRes;
        this.currency = curr;
        this.date = new Date(walletTransaction.createdDateMillis);
        // A nonzero titleRes makes the adapter use it for the title slot in place of getTitle().
        this.titleRes = titleRes;
        // Wallet rows never have a subtitle.
        this.vendingMachineName = "";
        this.amount = walletTransaction.amount;
        this.reference = curr;
        this.iconRes = R.drawable.creditcard_logo_round_tableview;
    }

    @Override // app.transactions.TransactionItem
    public final double getAmount() {
        return this.amount;
    }

    @Override // app.transactions.TransactionItem
    public final String getReference() {
        return this.reference;
    }

    @Override // app.transactions.TransactionItem
    public final Date getDate() {
        return this.date;
    }

    @Override // app.transactions.TransactionItem
    public final String getVendingMachineName() {
        return this.vendingMachineName;
    }

    @Override // app.transactions.TransactionItem
    public final int getIconRes() {
        return this.iconRes;
    }

    @Override // app.transactions.TransactionItem
    public final int getTitleRes() {
        return this.titleRes;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.walletTransaction.writeToParcel(parcel, i);
        // The write order is transaction, count, then currency, which must match the reads in
        // ParcelCreator case 1.
        parcel.writeInt(this.count);
        parcel.writeString(this.currency);
    }
}
