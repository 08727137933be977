package settings

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.events.EventChannel
import app.machine.MachineDetailsLambda
import app.vending.AccountRepository
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount
import wrappers.AccountWrapper

/**
 * The settings screen: the signed-in account (its display name in the header, handed on to the
 * personal details screen), the app's version, and the repository that logs out (EventAction 24).
 */
class SettingsViewModel(@JvmField val repository: AccountRepository) : EventChannel() {

    /** The signed-in account, as the repository's session state holds it (MachineDetailsLambda 4). */
    @JvmField
    val accountLiveData = MutableLiveData<UserAccount>()

    @JvmField
    val displayNameLiveData = MediatorLiveData<String>().apply {
        addSource(accountLiveData) { value = it?.displayName }
    }

    /** The app's version name, shown after the app's name at the bottom of the screen. */
    @JvmField
    val version: String? = AppSettings.applicationContext().let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionName
    }

    private val accountObserver = Observer<AccountWrapper<UserAccount>> { MachineDetailsLambda(this, 4).invoke(it) }

    init {
        repository.sessionState.observeForever(accountObserver)
    }

    override fun onCleared() {
        repository.sessionState.removeObserver(accountObserver)
    }
}
