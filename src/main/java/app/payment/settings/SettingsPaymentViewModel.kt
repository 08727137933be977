package app.payment.settings

import androidx.lifecycle.MutableLiveData
import app.events.EventChannel
import app.vending.AccountRepository
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken

/**
 * The payment settings screen: the user's saved payment tokens, loaded by loadPaymentTokens on
 * every resume. A tapped token is sent back as TokenSelectedEvent (MachineDetailsLambda 7).
 */
class SettingsPaymentViewModel(@JvmField val repository: AccountRepository) : EventChannel() {

    @JvmField
    val paymentTokens = MutableLiveData<List<PaymentToken>>()
}
