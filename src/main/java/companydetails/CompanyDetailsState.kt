package companydetails

import androidx.lifecycle.viewModelScope
import app.events.EventChannel
import app.vending.AccountRepository
import kotlinx.coroutines.launch
import logging.Analytics
import nz.co.jalrabex.coffeeandco.data.models.api.Company

/**
 * One company of the user: shown by the company details screen, and removed from the user's
 * companies (the discount membership ended) once the user confirms (EventAction 26).
 */
class CompanyDetailsState(@JvmField val repository: AccountRepository, @JvmField val company: Company) : EventChannel() {

    /** Ends the membership; the repository then reloads the companies, and the screen leaves. */
    fun disconnect() {
        showLoading()
        viewModelScope.launch {
            try {
                val response = repository.deleteDiscountConsumer(company)
                hideLoading()
                send(if (response.isSuccessful) CompanyDetailsBackEvent.INSTANCE else CompanyDetailsErrorEvent())
            } catch (e: Throwable) {
                Analytics.logError(e, "Remove company failed")
                hideLoading()
                send(CompanyDetailsErrorEvent())
            }
        }
    }
}
