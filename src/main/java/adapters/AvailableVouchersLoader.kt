package adapters

import kotlinx.coroutines.CoroutineScope
import logging.Analytics
import kotlin.coroutines.Continuation

/**
 * Fetches one page of the vouchers that can be booked (page 0 starts the list again, later pages
 * are added to it) and notes whether the server has more.
 */
class AvailableVouchersLoader(
    private val viewModel: VouchersViewModel,
    private val page: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        try {
            val result = viewModel.dataRepository.fetchVoucherPage(page, VouchersViewModel.PAGE_SIZE)
            val shown = if (page == 0) emptyList() else viewModel.availableVouchers.value.orEmpty()
            viewModel.availableVouchers.value = shown + result.content
            viewModel.vouchersPage = page
            viewModel.canLoadMoreVouchers = result.hasNextPage
        } catch (e: Exception) {
            Analytics.logError(e, "Could not load vouchers page $page")
        } finally {
            VouchersViewModel.updateLoadMoreVisibility(viewModel)
            viewModel.hideLoading()
        }
    }
}
