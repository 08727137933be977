package app.transactions

import app.di.AppConstants
import com.cafeplusco.hu.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import logging.Analytics
import nz.co.jalrabex.coffeeandco.data.models.api.OrdersPage
import nz.co.jalrabex.coffeeandco.data.models.api.TopUpTransactionPage
import nz.co.jalrabex.coffeeandco.data.models.api.WalletTransaction
import kotlin.coroutines.Continuation

/** Rows asked of each paged list per page. */
private const val PAGE_SIZE = 20

/**
 * Loads one page of the wallet's history: the top-ups and the delivered orders of that page, and
 * (with the first page) the manual wallet credits. Page 0 replaces the list, later pages add to
 * it; the list is kept newest first. A failure is told to the screen as FetchError.
 */
private suspend fun TransactionsViewModel.fetchTransactionPage(requestedPage: Int) {
    startLoading()
    try {
        val topUps =
            repository.loadTopUpTransactionPage(requestedPage, PAGE_SIZE) as TopUpTransactionPage
        val orders = repository.fetchCompletedOrders(requestedPage, PAGE_SIZE) as OrdersPage
        val currency = wallet.value?.currency ?: AppConstants.CURRENCY_CODE

        val items = ArrayList<TransactionItem>()
        if (requestedPage != 0) {
            @Suppress("UNCHECKED_CAST")
            (selectedFilter.value as List<TransactionItem>?)?.let { items.addAll(it) }
        } else {
            @Suppress("UNCHECKED_CAST")
            val credits = repository.fetchCreditTransactions() as List<WalletTransaction>
            credits.mapTo(items) { WalletTransactionItem(it, R.string.topup_transaction_wallet_credit, currency) }
        }
        topUps.content.mapTo(items) { TopUpTransactionItem(it, repository.findPaymentToken(it.tokenId)) }
        orders.content.mapTo(items) { OrderTransaction(it, repository.findMachineBySerial(it.destinationMachineId)) }

        page = requestedPage
        hasNextPage = topUps.hasNextPage || orders.hasNextPage
        hasPreviousPage = false
        selectedFilter.value = items.sortedByDescending { it.date }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        Analytics.logError(error, "Could not load the transactions of page $requestedPage")
        send(FetchError.INSTANCE)
    }
    stopLoading()
}

class FetchTransactionsJob(
    private val requestedPage: Int,
    private val viewModel: TransactionsViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchTransactionPage(requestedPage)
}
