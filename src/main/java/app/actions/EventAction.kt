package app.actions

import app.topup.PaymentErrorDismissedEvent
import app.topup.TopUpSelectPaymentViewModel

/**
 * An action a screen's dialog runs on its view model later (when confirmed or dismissed), chosen
 * by id. 21: the top-up succeeded and its message was dismissed, so the payment screen goes home.
 */
class EventAction(private val viewModel: Any, private val id: Int) : () -> Unit {

    override fun invoke() {
        when (id) {
            21 -> (viewModel as TopUpSelectPaymentViewModel).send(PaymentErrorDismissedEvent.INSTANCE)
        }
    }
}
