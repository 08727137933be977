package adapters

import kotlinx.coroutines.CoroutineScope
import logging.Analytics
import kotlin.coroutines.Continuation

/**
 * Fetches one page of the user's booked vouchers (page 0 starts the list again, later pages are
 * added to it) and notes whether the server has more.
 */
class BookedVouchersLoader(
    private val viewModel: VouchersViewModel,
    private val page: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        try {
            val result = viewModel.dataRepository.fetchBookedVoucherPage(page, VouchersViewModel.PAGE_SIZE)
            val shown = if (page == 0) emptyList() else viewModel.bookedVouchers.value.orEmpty()
            viewModel.bookedVouchers.value = shown + result.content
            viewModel.bookedPage = page
            viewModel.canLoadMoreBooked = result.hasNextPage
        } catch (e: Exception) {
            Analytics.logError(e, "Could not load booked vouchers page $page")
        } finally {
            VouchersViewModel.updateBookedLoadMoreVisibility(viewModel)
            viewModel.hideLoading()
        }
    }
}
