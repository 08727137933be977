/*
 * Wraps an API Order and its optional VendingMachine as a transaction-list row. The display fields
 * are worked out once in the constructor and served through the TransactionItem getters. Only the
 * order and the machine are written to a Parcel, and ParcelCreator id 3 rebuilds the object
 * through this same constructor.
 */
package app.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.cafeplusco.hu.R;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.Product;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class OrderTransaction extends TransactionItem {
    /**
     * ParcelCreator with id 3 reads the order, a 0/1 flag and an optional machine, then calls the
     * constructor below.
     */
    public static final Parcelable.Creator<OrderTransaction> CREATOR = new ParcelCreator(3);
    public final double amount;
    public final Date date;
    public final int iconRes;
    public final Order order;
    public final String productName;
    public final String reference;
    public final VendingMachine vendingMachine;
    public final String vendingMachineName;

    /**
     * The order must be non-null, and the machine may be null. Example: with no products, a null
     * machine and a null totalPrice, the title is "Purchase", the name is "" and the amount is
     * 0.0.
     */
    public OrderTransaction(Order order, VendingMachine vendingMachine) {
        Intrinsics.checkNotNullParameter(order, "order");
        this.order = order;
        this.vendingMachine = vendingMachine;
        this.date = new Date(order.createdDateMillis);
        List list = order.products;
        Product product;
        String name;
        // Falls back to "Purchase" when products is null, when the list is empty (firstOrNull
        // gives null), or when the first product has no name.
        if (list == null || (product = (Product) CollectionsKt.firstOrNull(list)) == null || (name = product.name) == null) {
            name = "Purchase";
        }
        this.productName = name;
        String address;
        if (vendingMachine == null || (address = vendingMachine.getCustomerAddress()) == null) {
            address = "";
        }
        this.vendingMachineName = address;
        Double orderAmount = order.totalPrice;
        // The stored amount keeps the API sign. The list adapter shows positive order amounts as
        // negative.
        this.amount = orderAmount != null ? orderAmount.doubleValue() : 0.0d;
        // The reference is the order's currency, which the adapter passes to formatLabel next to
        // the amount.
        this.reference = order.currency;
        this.iconRes = R.drawable.coffee_top_tableview;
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
    public final String getTitle() {
        return this.productName;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Derived fields are not written, because reading rebuilds them in the constructor. The
        // write order must match what ParcelCreator case 3 reads.
        this.order.writeToParcel(parcel, i);
        VendingMachine machine = this.vendingMachine;
        if (machine == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        machine.writeToParcel(parcel, i);
    }
}
