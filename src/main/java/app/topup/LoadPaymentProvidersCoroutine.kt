/*
 * Fetches the available payment providers into walletLiveData; any failure is logged and shown as
 * a provider error message instead.
 */
package app.topup

import com.cafeplusco.hu.R
import kotlinx.coroutines.CoroutineScope
import logging.Analytics
import kotlin.coroutines.Continuation

internal suspend fun TopUpSelectPaymentViewModel.loadPaymentProviders() {
    try {
        val result = dataRepository.fetchPaymentProviders()
        walletLiveData.value = result
    } catch (error: Throwable) {
        Analytics.logError(error, "TOP UP SELECT PAYMENT VIEW CONTROLLER: Could not get available payment providers")
        postEvent(PaymentMessageEvent(R.string.topup_choosepayment_error_paymentproviders))
    }
}

/**
 * Wraps the load as a suspend function of a CoroutineScope so it can be handed over as a coroutine
 * block; the scope argument is not used.
 */
class LoadPaymentProvidersCoroutine(private val viewModel: TopUpSelectPaymentViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPaymentProviders()
}
