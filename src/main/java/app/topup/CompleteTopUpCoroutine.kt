/*
 * Charges the view model's amount to a saved payment token and reports the result as events. It
 * loads the wallet, maps the token's provider to a payment method and sends an InputPaymentMethod
 * through dataRepository.prepareTopUp. On success it starts a background info update and posts
 * TopUpSuccessEvent. A failed result or a thrown error is logged and posts PaymentMessageEvent
 * with the top-up error text.
 */
package app.topup

import com.cafeplusco.hu.R
import app.actions.EventAction
import app.model.PaymentMethod
import app.model.TokenProvider
import app.vending.UpdateRequiredInfoTimedContinuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nz.co.jalrabex.coffeeandco.data.models.api.InputPaymentMethod
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken
import logging.Analytics
import settings.AppSettings

/**
 * Pays the top up amount with the given saved token.
 */
internal suspend fun TopUpSelectPaymentViewModel.completeTopUp(token: PaymentToken) {
    startLoading()
    try {
        val wallet = dataRepository.loadWallet()
        // With no else branch, this when compiles only while these two cases cover every
        // TokenProvider value; RBI_TOKEN maps to the generic TOKEN method.
        val type = when (token.parseType()) {
            TokenProvider.PAYSEPA_TOKEN -> PaymentMethod.PAYSEPA_TOKEN
            TokenProvider.RBI_TOKEN -> PaymentMethod.TOKEN
        }

        // Complete the payment process with the previously selected Token
        val payment = InputPaymentMethod(
            amount.toDouble(),
            wallet.currency,
            token.id,
            false,
            AppSettings.instance.locale.language,
            type.name,
            wallet.id
        )
        // make a payment
        val result = dataRepository.prepareTopUp(payment)
        stopLoading()
        if (result.isSuccessful) {
            val repository = dataRepository
            // Launched on GlobalScope, so the update is not cancelled when the view model is
            // cleared.
            GlobalScope.launch { UpdateRequiredInfoTimedContinuation(repository) }
            val eventAction = EventAction(this, 21)
            postEvent(TopUpSuccessEvent(eventAction))
        } else {
            val message = "Could not complete payment with card id: ${token.id}. Payment transaction status: ${result.status}"
            Analytics.log(message)
            postEvent(PaymentMessageEvent(R.string.topup_choosepayment_topup_error))
        }
    } catch (error: Throwable) {
        Analytics.logError(error, "Could not complete payment with card id: ${token.id}")
        postEvent(PaymentMessageEvent(R.string.topup_choosepayment_topup_error))
        stopLoading()
    }
}
