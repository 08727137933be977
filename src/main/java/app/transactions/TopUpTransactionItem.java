/*
 * Wraps an API TopUpTransaction and its optional PaymentToken as a transaction-list row. The
 * title, label, amount, currency and logo are derived in the constructor. Only the transaction and
 * token are parcelled, behind a 0/1 presence flag, and ParcelCreator id 0 reads them back through
 * this constructor.
 */
package app.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import com.cafeplusco.hu.R;

import java.util.Date;

import app.model.PaymentMethod;
import kotlin.jvm.internal.Intrinsics;
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;
import nz.co.jalrabex.coffeeandco.data.models.api.TopUpTransaction;

public final class TopUpTransactionItem extends TransactionItem {
    /**
     * ParcelCreator with id 0 mirrors writeToParcel below.
     */
    public static final Parcelable.Creator<TopUpTransactionItem> CREATOR = new ParcelCreator(0);
    public final double amount;
    public final Date date;
    public final int iconRes;
    public final String paymentLabel;
    public final PaymentToken paymentToken;
    public final String reference;
    public final String titleText;
    public final TopUpTransaction topUpTransaction;

    /**
     * The transaction must be non-null, and the token may be null. The fixed "Top Up" title is
     * replaced in the list adapter by a status-based string.
     */
    public TopUpTransactionItem(TopUpTransaction topUpTransaction, PaymentToken paymentToken) {
        Intrinsics.checkNotNullParameter(topUpTransaction, "topUpTransaction");
        this.topUpTransaction = topUpTransaction;
        this.paymentToken = paymentToken;
        this.date = new Date(topUpTransaction.createdDateMillis);
        this.titleText = "Top Up";
        String label;
        // The label is empty when there is no token or the token has no name.
        if (paymentToken == null || (label = paymentToken.name) == null) {
            label = "";
        }
        this.paymentLabel = label;
        this.amount = topUpTransaction.amount;
        this.reference = topUpTransaction.currency;
        int logoRes;
        if (paymentToken != null) {
            logoRes = paymentToken.getLogoRes();
        } else {
            // Without a stored token, pick the logo from the top-up's payment type
            PaymentMethod paymentMethod;
            try {
                // An unknown type name, or a null type, throws inside valueOf and falls back to
                // CREDITCARD. Example: "PAYSEPA_TOKEN" gives the PaySepa logo, and "XYZ" gives the
                // credit card logo.
                paymentMethod = PaymentMethod.valueOf(topUpTransaction.type);
            } catch (Exception unused) {
                paymentMethod = PaymentMethod.CREDITCARD;
            }
            switch (paymentMethod) {
                case PAYSEPA:
                case PAYSEPA_TOKEN:
                    logoRes = R.drawable.token_paysepa_logo_round_tableview;
                    break;
                default:
                    logoRes = R.drawable.creditcard_logo_round_tableview;
                    break;
            }
        }
        this.iconRes = logoRes;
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
        // Supplies the payment label for the row's name slot, because a top-up has no machine.
        return this.paymentLabel;
    }

    @Override // app.transactions.TransactionItem
    public final int getIconRes() {
        return this.iconRes;
    }

    @Override // app.transactions.TransactionItem
    public final String getTitle() {
        return this.titleText;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes the transaction, then 1 and the token, or just 0 when there is no token, in the
        // order ParcelCreator case 0 reads them.
        this.topUpTransaction.writeToParcel(parcel, i);
        PaymentToken token = this.paymentToken;
        if (token == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        token.writeToParcel(parcel, i);
    }
}
