/*
 * Loads the wallet, refreshes the account, creates and stores an order for the machine, then after
 * a pause hands it to handleOrderComplete. On any failure the connection goes to an error state,
 * followed by either a wallet-specific message or a generic error event. ConnectAndOrderJob runs
 * this on its view model.
 */
package app.vending.jobs

import logging.Analytics
import app.model.WalletProblem
import app.model.WalletProblemException
import com.cafeplusco.hu.R
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

val ZenmeRoConnectViewModel.connectAndOrder: suspend () -> Unit
    get() = {
        try {
            // walletData is set right away, so it stays published even if the account refresh or
            // order creation fails.
            val wallet = dataRepository.loadWallet()
            walletData.value = wallet
            val account = dataRepository.refreshAccount()
            updateConnectionState(ConnectingState)

            val order = dataRepository.createOrder(wallet, machine, account)
            notifiedAt = Date()
            storeOrder(order)
            progress.value = 1
            // Waits 3000 ms with progress at 1 before the order is handled.
            delay(3000)

            handleOrderComplete(order)

        } catch (e: Throwable) {
            Analytics.logError(e, "Order creation failed")

            // The error state is sent before the cause-specific event.
            updateConnectionState(ConnectErrorState)
            if (e is WalletProblemException) {
                updateConnectionState(ErrorMessageEvent(when (e.problem) {
                    WalletProblem.INVALID_QUERY -> R.string.zenmero_connected_connect_error_invalid_query
                    WalletProblem.NAYAX_CARD_RETRIEVAL_ERROR -> R.string.zenmero_connected_connect_error_nayax_card_retrieval_error
                    WalletProblem.WALLET_RETRIEVAL_ERROR -> R.string.zenmero_connected_connect_error_wallet_retrieval_error
                    // Both funding problems share the low-balance message; unlisted problems fall
                    // back to the invalid-query message.
                    WalletProblem.NEGATIVE_TARGET_AVAILABLE_FUNDS,
                    WalletProblem.WALLET_BALANCE_LESS_THAN_MINIMUM -> R.string.zenmero_connected_connect_error_wallet_balance_less_than_minimum
                    else -> R.string.zenmero_connected_connect_error_invalid_query
                }))
            } else {
                updateConnectionState(ErrorEvent(true, e))
            }
        }
    }

/** The connect-and-order job as DebouncedClickListener launches it. */
class ConnectAndOrderJob(
    private val viewModel: ZenmeRoConnectViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.connectAndOrder()
}
