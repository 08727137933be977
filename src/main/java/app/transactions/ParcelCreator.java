/*
 * Rebuilds Parcelable models from a Parcel. Which type it builds is picked by the creatorId that
 * each model's CREATOR passes in. Each case reads fields in a fixed order and hands them to a
 * constructor, so it must stay in step with how the matching type writes itself. For
 * TopUpTransactionItem and OrderTransaction this includes a 0/1 flag in front of an optional
 * nested object.
 */
package app.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;
import nz.co.jalrabex.coffeeandco.data.models.api.TopUpTransaction;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.WalletTransaction;
import nz.co.jalrabex.coffeeandco.widget.WidgetVendingMachineModel;
import app.payment.TopUpPaymentPage;

/**
 * One creator class serves five types, chosen by creatorId: 0 is TopUpTransactionItem, 1 is
 * WalletTransactionItem, 2 is TopUpPaymentPage, 3 is OrderTransaction, and any other id is WidgetVendingMachineModel.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Decides the type for both createFromParcel and newArray. For example, OrderTransaction
     * passes 3 and WalletTransactionItem passes 1.
     */
    public final int creatorId;

    public ParcelCreator(int i) {
        this.creatorId = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.creatorId) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the TopUpTransaction is read before
                // the flag int. A flag of 0 gives a null token, which mirrors
                // TopUpTransactionItem.writeToParcel.
                return new TopUpTransactionItem((TopUpTransaction) TopUpTransaction.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (PaymentToken) PaymentToken.CREATOR.createFromParcel(parcel));
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the transaction, then an int, then a string, in the order
                // WalletTransactionItem.writeToParcel writes them. The int becomes the titleRes
                // argument and the string the currency.
                return new WalletTransactionItem((WalletTransaction) WalletTransaction.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readString());
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The two strings are read and passed in constructor-argument order.
                return new TopUpPaymentPage(parcel.readString(), parcel.readString());
            case 3:
                // OrderTransaction: the order, then a 0/1 flag, then the machine only when the
                // flag is 1 (as OrderTransaction.writeToParcel writes them).
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Order order = Order.CREATOR.createFromParcel(parcel);
                return new OrderTransaction(order, parcel.readInt() != 0 ? VendingMachine.CREATOR.createFromParcel(parcel) : null);
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Three strings, passed in the order they are read.
                return new WidgetVendingMachineModel(parcel.readString(), parcel.readString(), parcel.readString());
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.creatorId) {
            case 0:
                return new TopUpTransactionItem[i];
            case 1:
                return new WalletTransactionItem[i];
            case 2:
                return new TopUpPaymentPage[i];
            case 3:
                return new OrderTransaction[i];
            default:
                return new WidgetVendingMachineModel[i];
        }
    }
}
