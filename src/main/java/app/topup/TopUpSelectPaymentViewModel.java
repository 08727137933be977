package app.topup;

import androidx.lifecycle.h0_2;

import app.vending.AccountRepository;

import app.events.EventChannel;

import g9.NavigationHelper;

import java.text.NumberFormat;

import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

import app.di.AppConstants;

import k6.DisplayFormatter;

import v5.f_2;

public final class TopUpSelectPaymentViewModel extends EventChannel {

    public final AccountRepository dataRepository;
    public final int amount;
    public final h0_2 paymentMethodsLiveData;
    public final h0_2 walletLiveData;
    public final String amountText;

    public TopUpSelectPaymentViewModel(AccountRepository dataRepository, int amount, Wallet wallet) {
        super();
        f_2.i(dataRepository, "dataRepository");
        f_2.i(wallet, "wallet");
        this.dataRepository = dataRepository;
        this.amount = amount;
        this.paymentMethodsLiveData = new h0_2(p8.q_2.i);
        this.walletLiveData = new h0_2(p8.q_2.i);
        // Both loads start as soon as the view model is built, before amountText is set, in the
        // scope obtained for this view model.
        f_2.A(NavigationHelper.scopeOf(this), null, new LoadPaymentTokensCoroutine(this, null), 3);
        f_2.A(NavigationHelper.scopeOf(this), null, new LoadPaymentProvidersCoroutine(this, null), 3);
        String currency = wallet.currency;
        f_2.i(currency, "currency");
        // Hungarian grouping with no decimals, then a space and the formatted currency; for
        // example, 12500 becomes "12 500" followed by the currency text.
        NumberFormat numberInstance = NumberFormat.getNumberInstance(AppConstants.HUNGARIAN_LOCALE);
        numberInstance.setMaximumFractionDigits(0);
        this.amountText = numberInstance.format(Integer.valueOf(amount)) + (char)' ' + DisplayFormatter.formatCurrency(currency);
    }

}
