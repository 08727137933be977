package topup

import androidx.lifecycle.MutableLiveData
import app.di.AppConstants
import app.events.EventChannel
import app.vending.AccountRepository
import formatting.DisplayFormatter
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.amount.ApiResult
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.amount.TopUpConfig

/**
 * The top-up amount screen: the amount is picked from the list of AMOUNT_OPTIONS or, in manual
 * mode, stepped by STEP between MIN_AMOUNT and MAX_AMOUNT. source is the wallet to top up.
 */
class TopUpAmountViewModel(
    @JvmField val repository: AccountRepository,
    @JvmField val source: Wallet?
) : EventChannel() {

    /** The stepper's amount: the amount picked in the list, then stepped from it. */
    @JvmField
    val amount = MutableLiveData<Int>()

    /** The entry of amounts picked in the list. */
    @JvmField
    val selectedAmount = MutableLiveData<String>()

    /** true when the stepper's amount is used instead of the list's: once stepped, until the next pick. */
    @JvmField
    val manualAmountEnabled = MutableLiveData(false)

    @JvmField
    val amounts: List<String> = AppConstants.AMOUNT_OPTIONS.toList()

    /** The argument of the "add credit" title: the balance of the wallet topped up, with its currency. */
    @JvmField
    val titleArgument: String = DisplayFormatter.format(source?.currency ?: AppConstants.CURRENCY_CODE, source?.balance ?: 0.0)

    val result = MutableLiveData<ApiResult<TopUpConfig?>>()

    fun selectAmountIndex(index: Int) {
        selectedAmount.value = amounts[index]
        amount.value = amounts[index].toInt()
        manualAmountEnabled.value = false
    }

    companion object {
        const val STEP = 1000
        const val MIN_AMOUNT = 2000
        const val MAX_AMOUNT = 10000
    }
}
