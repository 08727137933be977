package app.vouchers

import androidx.lifecycle.viewModelScope
import app.belnonor.details.RefreshEvent
import app.belnonor.details.ShowMessageResEvent
import app.belnonor.details.VoucherDetailsViewModel
import app.model.ServiceProblem
import app.model.ServiceProblemException
import com.cafeplusco.hu.R
import kotlinx.coroutines.launch
import logging.Analytics
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel

/**
 * Books (redeems) the voucher once the user confirmed it: the screen then shows the booked voucher
 * with its code, and the voucher tab learns of the booking (the repository's booking-result flag)
 * so that it reloads its lists.
 */
class RedeemAction(
    private val viewModel: VoucherDetailsViewModel,
    private val voucher: VoucherModel.Voucher
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.showLoading()
            try {
                val booked = viewModel.repository.bookVoucher(voucher)
                viewModel.voucher.value = booked
                viewModel.repository.voucherBooked.value = true
                viewModel.send(RefreshEvent())
            } catch (e: ServiceProblemException) {
                Analytics.logError(e, "Voucher ${voucher.id} not booked: ${e.problem}")
                viewModel.send(
                    ShowMessageResEvent(
                        if (e.problem == ServiceProblem.LOYALTY_SERVICE_ERROR) R.string.belnonor_details_redeem_error_loyaltyservice
                        else R.string.belnonor_details_redeem_error_codemanagement
                    )
                )
            } catch (e: Exception) {
                Analytics.logError(e, "Voucher ${voucher.id} not booked")
                viewModel.send(ShowMessageResEvent(R.string.general_error_serviceunavailable))
            } finally {
                viewModel.hideLoading()
            }
        }
    }
}
