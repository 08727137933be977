package nz.co.jalrabex.coffeeandco.screensmain.home.topup.walletdetails

import logging.Analytics
import orders.OrderOnly
import orders.TransactionTask
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the order a wallet transaction belongs to and tells the screen (OrderOnly), which then
 * offers to open the order's details. A failed load only leaves that offer out.
 */
suspend fun loadTransaction(task: TransactionTask, orderId: String) {
    try {
        task.send(OrderOnly(task.dataRepository.fetchOrder(orderId)))
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (error: Throwable) {
        Analytics.logError(error, "Could not load the order $orderId of a wallet transaction")
    }
}
