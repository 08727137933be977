/*
 * Parcelable base for transaction rows. Subclasses supply the amount, icon, currency reference,
 * secondary label and date. getTitle defaults to an empty string and getTitleRes to 0, and
 * TransactionListAdapter reads all of these when binding a row.
 */
package app.transactions;

import android.os.Parcelable;

import java.util.Date;

public abstract class TransactionItem implements Parcelable {
    public final String title;

    public TransactionItem() {
        this.title = "";
    }

    public abstract double getAmount();

    public abstract int getIconRes();

    public abstract String getReference();

    public abstract String getVendingMachineName();

    public abstract Date getDate();

    public String getTitle() {
        return title;
    }

    /**
     * A titleRes of 0 means the adapter shows the title instead.
     */
    public int getTitleRes() {
        return 0;
    }
}
