/*
 * Holds state for a two-tab voucher screen: the available and booked lists with their paging flags
 * and load-more visibility, the points balance and a booking flag. The constructor sets every
 * field and subscribes two BookingResultObserver instances to the repository's loyalty-card and
 * voucher-booked streams. It then loads page 0 of both lists in viewModelScope coroutines. Tab 0
 * is the available list and tab 1 the booked list, and onCleared must unsubscribe the same
 * observers.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.vending.AccountRepository;

import app.events.EventChannel;

import app.model.ParcelableModel;

import com.cafeplusco.hu.R;

import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel.BookedVoucher;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import logging.Analytics;

public final class VouchersViewModel extends EventChannel {
    public static final int PAGE_SIZE = 30;
    public final MutableLiveData<Integer> bookedLoadMoreVisibility;
    public final MutableLiveData<java.util.List<BookedVoucher>> bookedVouchers;
    /**
     * While false, loadBookedVouchers does nothing until a page-0 call sets it back to true, and
     * canLoadMoreVouchers follows the same rule for loadVouchers.
     */
    public boolean canLoadMoreBooked;
    public boolean canLoadMoreVouchers;
    public final AccountRepository dataRepository;
    public final MutableLiveData<java.util.List<nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel.Voucher>> availableVouchers;
    /**
     * Set at construction and on each page-0 load of available vouchers. Booked reloads leave it
     * unchanged.
     */
    public long lastRefreshTime;
    /**
     * Starts at 0, the available tab. clearCurrentTab treats null, or any value other than 1, as
     * that tab.
     */
    public final MutableLiveData<Integer> tabIndex;
    public final MutableLiveData<Integer> vouchersLoadMoreVisibility;
    public final MutableLiveData<String> pointsBalance;
    public int vouchersPage;
    public int bookedPage;
    /**
     * Set to true by the loyalty-card observer when a shown balance changes, and cleared by
     * VouchersListAction after the sparkle.
     */
    public final MutableLiveData<Boolean> bookingInProgress;
    /**
     * Kept as fields because removeObserver needs the same instances. A new method reference would
     * not match, and observeForever has no lifecycle that removes them.
     */
    private final Observer loyaltyCardObserver;
    private final Observer voucherBookedObserver;

    public VouchersViewModel(AccountRepository dataRepository) {
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.dataRepository = dataRepository;
        this.tabIndex = new MutableLiveData<>(Integer.valueOf(0));
        this.pointsBalance = new MutableLiveData<>();
        this.canLoadMoreVouchers = true;
        this.availableVouchers = new MutableLiveData<>();
        MutableLiveData<Integer> vouchersVisibility = new MutableLiveData<>();
        vouchersVisibility.setValue(Integer.valueOf(View.GONE));
        this.vouchersLoadMoreVisibility = vouchersVisibility;
        this.canLoadMoreBooked = true;
        this.bookedVouchers = new MutableLiveData<>();
        MutableLiveData<Integer> bookedVisibility = new MutableLiveData<>();
        bookedVisibility.setValue(Integer.valueOf(View.GONE));
        this.bookedLoadMoreVisibility = bookedVisibility;
        this.lastRefreshTime = System.currentTimeMillis();
        this.bookingInProgress = new MutableLiveData<>(Boolean.FALSE);
        // The cardDetails values feed the balance into pointsBalance, and the voucherBooked values carry
        // booking results.
        this.loyaltyCardObserver = new BookingResultObserver(this, 0)::invoke;
        this.voucherBookedObserver = new BookingResultObserver(this, 1)::invoke;
        // observeForever calls an observer at once if the stream already holds a value, which is
        // why every field is set above before these two lines.
        dataRepository.getLoyaltyCard().observeForever(this.loyaltyCardObserver);
        dataRepository.getVoucherBooked().observeForever(this.voucherBookedObserver);
        loadVouchers(0);
        loadBookedVouchers(0);
    }

    public static final void updateLoadMoreVisibility(VouchersViewModel viewModel) {
        // Both update methods only mirror the flag into View.VISIBLE or View.GONE, and the page
        // number is only logged.
        Analytics.log("Load more visibility updated: " + viewModel.canLoadMoreVouchers + ", " + viewModel.vouchersPage);
        if (viewModel.canLoadMoreVouchers) {
            viewModel.vouchersLoadMoreVisibility.setValue(Integer.valueOf(View.VISIBLE));
        } else {
            viewModel.vouchersLoadMoreVisibility.setValue(Integer.valueOf(View.GONE));
        }
    }

    public static final void updateBookedLoadMoreVisibility(VouchersViewModel viewModel) {
        Analytics.log("Load more visibility updated: " + viewModel.canLoadMoreBooked + ", " + viewModel.bookedPage);
        if (viewModel.canLoadMoreBooked) {
            viewModel.bookedLoadMoreVisibility.setValue(Integer.valueOf(View.VISIBLE));
        } else {
            viewModel.bookedLoadMoreVisibility.setValue(Integer.valueOf(View.GONE));
        }
    }

    public final void loadVouchers(int page) {
        if (page == 0) {
            this.canLoadMoreVouchers = true;
            this.lastRefreshTime = System.currentTimeMillis();
        }
        // Example: with canLoadMoreVouchers false, loadVouchers(3) does nothing, while
        // loadVouchers(0) resets the flag and fetches the first page.
        if (this.canLoadMoreVouchers) {
            Integer num = this.tabIndex.getValue();
            // The row is hidden only when this list's tab is on screen.
            if (num != null && num.intValue() == 0) {
                clearCurrentTab();
            }
            // The launch belongs to viewModelScope, so a fetch still running is cancelled when the
            // view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvailableVouchersLoader(this, page, null));
        }
    }

    public final void loadBookedVouchers(int page) {
        if (page == 0) {
            this.canLoadMoreBooked = true;
        }
        if (this.canLoadMoreBooked) {
            Integer num = this.tabIndex.getValue();
            if (num != null && num.intValue() == 1) {
                clearCurrentTab();
            }
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookedVouchersLoader(this, page, null));
        }
    }

    /**
     * Hides the load-more row of the tab on screen while its next page is fetched; the page
     * loader shows it again when the server has more pages.
     */
    public final void clearCurrentTab() {
        Integer tab = this.tabIndex.getValue();
        if (tab != null && tab.intValue() == 1) {
            this.bookedLoadMoreVisibility.setValue(Integer.valueOf(View.GONE));
        } else {
            this.vouchersLoadMoreVisibility.setValue(Integer.valueOf(View.GONE));
        }
    }

    public final void onVoucherClicked(ParcelableModel voucher) {
        Intrinsics.checkNotNullParameter(voucher, "voucher");
        Analytics.log("Voucher clicked");
        // Only a value equal to Boolean.TRUE shows the expired message. False or null opens the
        // voucher.
        if ((voucher instanceof BookedVoucher) && Intrinsics.areEqual(((BookedVoucher) voucher).getBooking().isPastExpirationDate(), Boolean.TRUE)) {
            send(new ShowMessage(R.string.belnonor_voucher_booked_expired_message));
        } else {
            send(new ShowVoucher(voucher));
        }
    }

    @Override
    protected void onCleared() {
        // Without these removals the repository streams would keep a reference to this view model
        // after it is cleared.
        this.dataRepository.getLoyaltyCard().removeObserver(this.loyaltyCardObserver);
        this.dataRepository.getVoucherBooked().removeObserver(this.voucherBookedObserver);
        super.onCleared();
    }
}
