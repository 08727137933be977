/*
 * Performs one order status poll: refetches the order by id, stores it and, after a one-second
 * pause, passes it to handleOrderComplete, or shows a timeout message when the check count is past
 * the limit. PollOrderStatusJob carries both arguments in.
 */
package app.vending.jobs

import logging.Analytics
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.data.models.api.Order
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

val ZenmeRoConnectViewModel.pollOrderStatus: suspend (checks: Long, order: Order) -> Unit
    get() = { checks: Long, order: Order ->
        try {
            // Stop polling after more than 20 checks unless an order is still awaited
            if (checks > 20 && !waitingForOrder) {
                Analytics.logInfo("MACHINE CONNECT VIEW: Order status: Timed Out")
                showError(R.string.zenmero_connected_connect_timeout)
            } else {

                // With checks 21 and the flag true, the poll still runs and clears the flag, so a
                // call with checks 22 times out unless the flag is set again.
                waitingForOrder = false
                val statusOrder = dataRepository.fetchOrder(order.id)
                storeOrder(statusOrder)
                delay(1000)

                handleOrderComplete(statusOrder)
            }
        } catch (e: Throwable) {
            Analytics.logException(e)
            // Errors set ConnectErrorState before the ErrorEvent.
            updateConnectionState(ConnectErrorState)
            updateConnectionState(ErrorEvent(e))
        }
    }

/** One order status poll, as updateProgress launches it. */
class PollOrderStatusJob(
    private val viewModel: ZenmeRoConnectViewModel,
    private val checks: Long,
    private val order: Order,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.pollOrderStatus(checks, order)
}
