package app.payment.settings

import app.analytics.Analytics
import app.events.PaymentErrorEvent

private suspend fun SettingsPaymentViewModel.loadPayments() {
    showLoading()
    try {
        // If loading throws, payments keeps its previous value.
        payments.value = repository.loadActivePaymentTokens()
        hideLoading()
    } catch (e: Throwable) {
        Analytics.logException(e)
        // Loading is hidden on both paths.
        hideLoading()
        postEvent(PaymentErrorEvent(e))
    }
}
