/*
 * View model for choosing how to pay a top-up. On creation it launches LoadPaymentTokensCoroutine
 * and LoadPaymentProvidersCoroutine in its viewModelScope and builds the display text for the
 * amount. Both LiveData fields start as empty lists, so observers get a value before the loads
 * finish. The coroutines are cancelled with the scope when the view model is cleared.
 */
package app.topup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.vending.AccountRepository;

import app.events.EventChannel;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.text.NumberFormat;
import java.util.List;

import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

import app.di.AppConstants;

import formatting.DisplayFormatter;

public final class TopUpSelectPaymentViewModel extends EventChannel {

    public final AccountRepository dataRepository;
    public final int amount;
    public final MutableLiveData<List<PaymentToken>> paymentMethodsLiveData;
    public final MutableLiveData<List<?>> walletLiveData;
    public final String amountText;

    public TopUpSelectPaymentViewModel(AccountRepository dataRepository, int amount, Wallet wallet) {
        super();
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        this.dataRepository = dataRepository;
        this.amount = amount;
        this.paymentMethodsLiveData = new MutableLiveData<>(CollectionsKt.emptyList());
        this.walletLiveData = new MutableLiveData<>(CollectionsKt.emptyList());
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPaymentTokensCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPaymentProvidersCoroutine(this, null));
        String currency = wallet.currency;
        Intrinsics.checkNotNullParameter(currency, "currency");
        // The amount is formatted with the AppConstants locale and no fraction digits, followed by
        // a space and the currency text from DisplayFormatter. For example, 5000 shows with that
        // locale's grouping, then the currency.
        NumberFormat numberInstance = NumberFormat.getNumberInstance(AppConstants.HUNGARIAN_LOCALE);
        numberInstance.setMaximumFractionDigits(0);
        this.amountText = numberInstance.format(Integer.valueOf(amount)) + (char)' ' + DisplayFormatter.formatCurrency(currency);
    }

}
