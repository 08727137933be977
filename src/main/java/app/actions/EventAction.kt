package app.actions

import androidx.lifecycle.viewModelScope
import app.account.delete.WebViewModel
import app.account.delete.deleteAccount
import app.topup.PaymentErrorDismissedEvent
import app.topup.TopUpSelectPaymentViewModel
import companydetails.CompanyDetailsState
import kotlinx.coroutines.launch
import settings.SettingsViewModel

/**
 * An action a screen's dialog runs on its view model later (when confirmed or dismissed), chosen
 * by id. 21: the top-up succeeded and its message was dismissed, so the payment screen goes home.
 * 24: log out (settings). 26: remove the company (company details). 27: delete the account.
 */
class EventAction(private val viewModel: Any, private val id: Int) : () -> Unit {

    override fun invoke() {
        when (id) {
            21 -> (viewModel as TopUpSelectPaymentViewModel).send(PaymentErrorDismissedEvent.INSTANCE)
            24 -> (viewModel as SettingsViewModel).repository.logout()
            26 -> (viewModel as CompanyDetailsState).disconnect()
            27 -> (viewModel as WebViewModel).let { it.viewModelScope.launch { it.deleteAccount() } }
        }
    }
}
