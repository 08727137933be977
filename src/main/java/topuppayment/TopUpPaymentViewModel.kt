package topuppayment

import androidx.lifecycle.viewModelScope
import app.events.EventChannel
import app.model.PaymentMethod
import app.vending.AccountRepository
import com.cafeplusco.hu.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.vending.UpdateRequiredInfoTimedContinuation
import logging.Analytics
import nz.co.jalrabex.coffeeandco.data.models.api.InputPaymentMethod
import settings.AppSettings

/**
 * The new payment method screen: a top-up of amount with a new card or SEPA account
 * (paymentMethod) is asked of the server, whose payment page the screen then opens. saveToken
 * asks the bank to keep the card for later top-ups. The page's return to the shop ends it.
 */
class TopUpPaymentViewModel(
    @JvmField val repository: AccountRepository,
    @JvmField val amount: Int,
    @JvmField val saveToken: Boolean,
    @JvmField val paymentMethod: PaymentMethod
) : EventChannel() {

    init {
        loadPaymentPage()
    }

    /** Asks the server for a new top-up and posts its payment page. */
    fun loadPaymentPage() {
        viewModelScope.launch { createPaymentPage() }
    }

    private suspend fun createPaymentPage() {
        startLoading()
        try {
            val wallet = repository.loadWallet()
            val method = InputPaymentMethod(
                amount.toDouble(),
                wallet.currency,
                null,
                saveToken,
                AppSettings.getInstance().locale.language,
                paymentMethod.name,
                wallet.id
            )
            send(TopUpPaymentPageEvent(repository.createTopUpForm(method)))
        } catch (error: Throwable) {
            Analytics.logError(error, "Could not create the payment page for a ${paymentMethod.name} top-up")
            send(TopUpPaymentErrorEvent(R.string.topup_choosepayment_topup_error))
        }
        stopLoading()
    }

    /** The payment page returned to the shop: the payment is over. */
    fun onPaymentDone() {
        // As after a saved-card top-up: the wallet and the lists are loaded again, outliving the screen.
        val repository = repository
        GlobalScope.launch { UpdateRequiredInfoTimedContinuation(repository) }
        send(TopUpPaymentDoneEvent.INSTANCE)
    }

    /** The payment page could not be shown. */
    fun onPaymentError() {
        send(TopUpPaymentErrorEvent(R.string.topup_choosepayment_topup_error))
    }
}
