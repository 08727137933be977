/*
 * Loads active payment tokens into paymentTokens while a loading indicator is shown, and hides it
 * on both success and failure.
 */
package app.payment.settings

import logging.Analytics
import app.events.PaymentErrorEvent

suspend fun SettingsPaymentViewModel.loadPaymentTokens() {
    showLoading()
    try {
        // If loading throws, paymentTokens keeps its previous value.
        paymentTokens.value = repository.loadActivePaymentTokens()
        hideLoading()
    } catch (e: Throwable) {
        Analytics.logException(e)
        // This call is needed because the hideLoading in the try block is skipped when loading
        // throws.
        hideLoading()
        postEvent(PaymentErrorEvent(e))
    }
}
