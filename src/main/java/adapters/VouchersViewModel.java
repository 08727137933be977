package adapters;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.h0_2;

import app.vending.AccountRepository;

import app.events.EventChannel;

import app.model.ParcelableModel;

import com.cafeplusco.hu.R;

import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel.BookedVoucher;

import g9.a0_2;

import re.Analytics;

import x3.FunctionObserver;

/**
 * Paging state for two tabs: tab index 0 goes with available vouchers and 1 with booked vouchers.
 */
public final class VouchersViewModel extends EventChannel {
    public static final int PAGE_SIZE = 0;
    public final h0_2 bookedLoadMoreVisibility;
    public final h0_2 bookedVouchers;
    public boolean canLoadMoreBooked;
    public boolean canLoadMoreVouchers;
    public final AccountRepository dataRepository;
    public final h0_2 emptyState;
    public long lastRefreshTime;
    public final h0_2 tabIndex;
    public final h0_2 vouchersLoadMoreVisibility;
    public final h0_2 vouchers;
    public int vouchersPage;
    public int bookedPage;
    public final h0_2 bookingInProgress;

    public VouchersViewModel(AccountRepository dataRepository) {
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.dataRepository = dataRepository;
        this.tabIndex = new h0_2(Integer.valueOf(0));
        this.vouchers = new h0_2();
        this.canLoadMoreVouchers = true;
        this.emptyState = new h0_2();
        h0_2 vouchersVisibility = new h0_2();
        vouchersVisibility.j(Integer.valueOf(View.GONE));
        this.vouchersLoadMoreVisibility = vouchersVisibility;
        this.canLoadMoreBooked = true;
        this.bookedVouchers = new h0_2();
        h0_2 bookedVisibility = new h0_2();
        bookedVisibility.j(Integer.valueOf(View.GONE));
        this.bookedLoadMoreVisibility = bookedVisibility;
        this.lastRefreshTime = System.currentTimeMillis();
        this.bookingInProgress = new h0_2(Boolean.FALSE);
        // The cardDetails values feed the balance into vouchers, and the cookies values carry
        // booking results.
        dataRepository.cardDetails.k(new FunctionObserver(7, new BookingResultObserver(this, 0)));
        dataRepository.cookies.k(new FunctionObserver(8, new BookingResultObserver(this, 1)));
        // Both lists are fetched once at construction, starting from page 0.
        loadVouchers(0);
        loadBookedVouchers(0);
    }

    /**
     * The load-more row follows canLoadMoreVouchers alone; the page number is only logged.
     */
    public static final void updateLoadMoreVisibility(VouchersViewModel viewModel) {
        Analytics.log("Load more visibility updated: " + viewModel.canLoadMoreVouchers + ", " + viewModel.vouchersPage);
        if (viewModel.canLoadMoreVouchers) {
            viewModel.vouchersLoadMoreVisibility.k(Integer.valueOf(View.VISIBLE));
        } else {
            viewModel.vouchersLoadMoreVisibility.k(Integer.valueOf(View.GONE));
        }
    }

    public static final void updateBookedLoadMoreVisibility(VouchersViewModel viewModel) {
        Analytics.log("Load more visibility updated: " + viewModel.canLoadMoreBooked + ", " + viewModel.bookedPage);
        if (viewModel.canLoadMoreBooked) {
            viewModel.bookedLoadMoreVisibility.k(Integer.valueOf(View.VISIBLE));
        } else {
            viewModel.bookedLoadMoreVisibility.k(Integer.valueOf(View.GONE));
        }
    }

    /**
     * Page 0 restarts paging, re-enabling loading and stamping lastRefreshTime. Any later page
     * does nothing once canLoadMoreVouchers is false.
     */
    public final void loadVouchers(int page) {
        if (page == 0) {
            this.canLoadMoreVouchers = true;
            this.lastRefreshTime = System.currentTimeMillis();
        }
        if (this.canLoadMoreVouchers) {
            Integer num = (Integer) this.tabIndex.d();
            // The current tab is cleared only when it is tab 0, so loading available vouchers
            // leaves tab 1 untouched.
            if (num != null && num.intValue() == 0) {
                clearCurrentTab();
            }
            // The requested page is handed to AvailableVouchersLoader.
            v5.f_2.A(a0_2.p(this), null, new AvailableVouchersLoader(this, page, null), 3);
        }
    }

    /**
     * Same rules as loadVouchers, applied to tab 1, except that lastRefreshTime is left unchanged.
     */
    public final void loadBookedVouchers(int page) {
        if (page == 0) {
            this.canLoadMoreBooked = true;
        }
        if (this.canLoadMoreBooked) {
            Integer num = (Integer) this.tabIndex.d();
            if (num != null && num.intValue() == 1) {
                clearCurrentTab();
            }
            v5.f_2.A(a0_2.p(this), null, new BookedVouchersLoader(this, page, null), 3);
        }
    }

    /**
     * A booked voucher marked expired gets a message instead; every other voucher, booked or not,
     * is shown.
     */
    public final void onVoucherClicked(ParcelableModel voucher) {
        Intrinsics.checkNotNullParameter(voucher, "voucher");
        Analytics.log("Voucher clicked");
        if ((voucher instanceof BookedVoucher) && Intrinsics.areEqual(((BookedVoucher) voucher).booking.expired, Boolean.TRUE)) {
            send(new ShowMessage(R.string.belnonor_voucher_booked_expired_message));
        } else {
            send(new ShowVoucher(voucher));
        }
    }
}
