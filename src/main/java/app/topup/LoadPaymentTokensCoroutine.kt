/*
 * Loads the saved payment tokens, keeps the usable ones in paymentMethodsLiveData and shows a
 * loading indicator meanwhile; errors are recorded and posted as PaymentFailedEvent.
 */
package app.topup

import app.model.PaymentStatus
import app.model.TokenProvider
import kotlinx.coroutines.CoroutineScope
import logging.Analytics
import kotlin.coroutines.Continuation

/**
 * Loads the saved payment tokens that can be used for a top up.
 */
internal suspend fun TopUpSelectPaymentViewModel.loadPaymentTokens() {
    startLoading()
    try {
        val tokens = dataRepository.loadActivePaymentTokens()
            .filter {
                // && binds tighter than ||, so a token passes if it is active and valid, or if it
                // is a PaySepa token whose status is still BANK_PENDING.
                it.isActiveAndValid() || it.parseType() == TokenProvider.PAYSEPA_TOKEN && it.parseStatus() == PaymentStatus.BANK_PENDING
            }
        paymentMethodsLiveData.value = tokens
        stopLoading()
    } catch (error: Throwable) {
        stopLoading()
        Analytics.recordException(error)
        postEvent(PaymentFailedEvent(error))
    }
}

class LoadPaymentTokensCoroutine(private val viewModel: TopUpSelectPaymentViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPaymentTokens()
}
