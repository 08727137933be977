package splash

import androidx.lifecycle.viewModelScope
import app.events.EventChannel
import app.vending.AccountRepository
import kotlinx.coroutines.launch

/** The splash screen's view model: runs the start check, and again on each retry. */
class RetryViewModel(@JvmField val accountRepository: AccountRepository) : EventChannel() {

    init {
        viewModelScope.launch(block = SplashCheck(this, null))
    }
}
