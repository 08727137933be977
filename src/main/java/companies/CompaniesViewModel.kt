package companies

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.events.EventChannel
import app.machine.MachineDetailsLambda
import app.vending.AccountRepository
import nz.co.jalrabex.coffeeandco.data.models.api.Company

/**
 * The companies screen: the user's companies as the repository last loaded them
 * (company-functions-data), kept current by MachineDetailsLambda 6.
 */
class CompaniesViewModel(@JvmField val repository: AccountRepository) : EventChannel() {

    @JvmField
    val companiesLiveData = MutableLiveData<List<Company>>()

    private val companiesObserver = Observer<List<Company>> { MachineDetailsLambda(this, 6).invoke(it) }

    init {
        repository.companiesState.observeForever(companiesObserver)
    }

    override fun onCleared() {
        repository.companiesState.removeObserver(companiesObserver)
    }
}
