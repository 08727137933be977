package topuppayment

import android.view.View
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.newpaymentmethod.TopUpNewPaymentMethodFragment

/**
 * Runs when the payment error message is dismissed. Action 0 retries: the loader shows again and
 * a new payment page is asked for.
 */
class ErrorActionListener(
    private val fragment: TopUpNewPaymentMethodFragment,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                fragment.binding.container.visibility = View.VISIBLE
                fragment.viewModel.loadPaymentPage()
            }
        }
    }
}
