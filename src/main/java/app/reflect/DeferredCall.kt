package app.reflect

import androidx.lifecycle.viewModelScope
import app.topup.TopUpSelectPaymentViewModel
import app.topup.completeTopUp
import kotlinx.coroutines.launch
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken

/**
 * A call on a view model kept for later (until a dialog is confirmed), chosen by id.
 * 20: top up the wallet with the saved payment token argument.
 */
class DeferredCall(private val id: Int, private val target: Any, private val argument: Any?) : () -> Unit {

    override fun invoke() {
        when (id) {
            20 -> {
                val viewModel = target as TopUpSelectPaymentViewModel
                viewModel.viewModelScope.launch { viewModel.completeTopUp(argument as PaymentToken) }
            }
        }
    }
}
