/*
 * Turns two repository streams into view-model state. Type 0 turns the incoming card into a
 * balance string and sets bookingInProgress when a balance already on screen changes to a
 * different number. Any other type handles a booking result: it clears the result in the
 * repository and reloads both voucher lists from page 0.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import nz.co.jalrabex.coffeeandco.data.models.api.LoyaltyCard;

import wrappers.AccountWrapper;

import kotlin.Unit;

import logging.Analytics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Observer for two repository streams, chosen by type. As wired in VouchersViewModel, 0 receives
 * cardDetails values and any other type receives voucherBooked values.
 */
public final class BookingResultObserver extends Lambda implements Function1 {
    public final int type;
    public final VouchersViewModel viewModel;

    public BookingResultObserver(VouchersViewModel vouchersViewModel, int type) {
        super(1);
        this.type = type;
        this.viewModel = vouchersViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        VouchersViewModel vouchersViewModel = this.viewModel;
        switch (type) {
            case 0:
                AccountWrapper accountWrapper = (AccountWrapper) obj;
                Object card = accountWrapper.getValue();
                // A missing card shows as "-", and a card with 150 points becomes "150".
                String num = card != null ? Integer.valueOf(((LoyaltyCard) card).getPointsBalance()).toString() : "-";
                CharSequence charSequence = vouchersViewModel.pointsBalance.getValue();
                MutableLiveData<String> pointsBalance = vouchersViewModel.pointsBalance;
                // Only a change away from a non-blank shown value to a different number sets the
                // flag. Null to "150" does not, "150" to "80" does, "-" to "80" does, and "80" to
                // "-" does not.
                if (charSequence != null && !kotlin.text.StringsKt.isBlank(charSequence) && !Intrinsics.areEqual(pointsBalance.getValue(), num) && !Intrinsics.areEqual(num, "-")) {
                    vouchersViewModel.bookingInProgress.setValue(Boolean.TRUE);
                }
                pointsBalance.setValue(num);
                return unit;
            default:
                Boolean result = (Boolean) obj;
                // A null result throws here instead of being treated as false.
                Intrinsics.checkNotNull(result);
                if (!result.booleanValue()) {
                    return unit;
                }
                // Setting false on the stream this observer watches calls it again with false,
                // which leaves at the early return, so a handled true is not processed twice.
                vouchersViewModel.dataRepository.getVoucherBooked().setValue(Boolean.FALSE);
                boolean booleanValue = result.booleanValue();
                Analytics.log("Voucher booking result recieved as " + booleanValue);
                // result is true by now, so the log reads true and both lists always reload.
                if (booleanValue) {
                    vouchersViewModel.loadVouchers(0);
                    vouchersViewModel.loadBookedVouchers(0);
                    vouchersViewModel.send(SearchSettingsEvent.INSTANCE);
                }
                return unit;
        }
    }
}
