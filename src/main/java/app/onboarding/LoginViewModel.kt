package app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.events.EventChannel
import app.vending.AccountRepository
import com.cafeplusco.hu.R
import kotlinx.coroutines.launch
import logging.Analytics
import retrofit2.HttpException

/**
 * State and actions of the onboarding pages (0 language, 1 e-mail, 2 password, 3 verify,
 * 4 settings), shared by OnboardingActivity and its page fragments. The bindings read the values
 * as fields; several values go by more than one name (the names the pages and actions use).
 */
class LoginViewModel(@JvmField val accountRepository: AccountRepository) : EventChannel() {

    val repository: AccountRepository get() = accountRepository

    /** The page shown; moving to a page goes through [setPage]. */
    @JvmField val currentPage = MutableLiveData(0)
    @JvmField val page: MutableLiveData<Int> = currentPage

    /** The e-mail typed on the e-mail page (also shown on the password and verify pages). */
    @JvmField val searchQuery = MutableLiveData<String?>()
    @JvmField val emailInput: MutableLiveData<String?> = searchQuery
    @JvmField val emailState: MutableLiveData<String?> = searchQuery
    @JvmField val email: MutableLiveData<String?> = searchQuery
    @JvmField val actionLabel: MutableLiveData<String?> = searchQuery

    /** The account's user name: the e-mail of an existing account or of the account just signed up; null for a new one. */
    @JvmField val emailLiveData = MutableLiveData<String?>()
    @JvmField val usernameState: MutableLiveData<String?> = emailLiveData
    @JvmField val username: MutableLiveData<String?> = emailLiveData

    /** The password typed on the password page. */
    @JvmField val passwordValue = MutableLiveData<String?>()
    @JvmField val passwordState: MutableLiveData<String?> = passwordValue
    @JvmField val password: MutableLiveData<String?> = passwordValue

    /** true when the e-mail has no account yet: the password page signs up instead of logging in. */
    @JvmField val newAccountLiveData = MutableLiveData(false)
    @JvmField val isRegister: MutableLiveData<Boolean> = newAccountLiveData

    @JvmField val locationPermissionGranted = MutableLiveData(false)
    @JvmField val locationEnabled: MutableLiveData<Boolean> = locationPermissionGranted

    /** "Next" goes on only while this is true; on the settings page it follows the terms switch. */
    @JvmField val termsAccepted = MutableLiveData(true)

    /** Set when the last page is finished without a signed-in account. */
    @JvmField val navigateToLogin = MutableLiveData(false)

    /** Verify page: the activation check runs (progress shown) / waits for a tap (check button shown). */
    @JvmField val isChecking = MutableLiveData(false)
    @JvmField val isIdle = MutableLiveData(true)

    /** Back button: enabled after the first page. Next button: enabled while the terms are accepted. */
    val primaryButtonState: LiveData<Boolean> = Transformations.map(currentPage) { it > 0 }
    val secondaryButtonState: LiveData<Boolean> = Transformations.map(termsAccepted) { it == true }

    var accountExists = false
    var isActivated = false

    init {
        newAccountLiveData.observeForever(PermissionStateObserver(0))
        locationPermissionGranted.observeForever(PermissionStateObserver(1))
        currentPage.observeForever(Observer(OnboardingCallbacks(this, 2)))
    }

    /** Shows page [page]: OnboardingActivity navigates on the ErrorCode event. */
    fun setPage(page: Int) {
        currentPage.value = page
        send(ErrorCode(page))
    }

    fun setStep(step: Int) = setPage(step)

    fun navigateTo(destination: Onboarding) = setPage(destination.page)

    /** Back: OnboardingActivity goes to the previous page, or leaves from the first one. */
    fun goBack() = send(Cancelled.INSTANCE)

    fun navigateBack() = goBack()

    /** The account exists but waits for its activation: on to the verify page. */
    fun markAccountChecked() = setPage(3)

    /** The terms are accepted anew on the settings page; every other page lets "next" through. */
    fun reset() {
        termsAccepted.value = currentPage.value != 4
    }

    /** After an activation check: show the check button again when the account still needs activating. */
    fun setNeedsActivation(needsActivation: Boolean) {
        isChecking.value = false
        isIdle.value = needsActivation
    }

    fun restartActivation(checking: Boolean) {
        isChecking.value = checking
        isIdle.value = !checking
        if (checking) runAction(CheckActivation(this))
    }

    fun runAction(action: OnboardingAction) {
        viewModelScope.launch { action.run() }
    }

    /** Logs in with the Google or Facebook account just signed in (the provider is saved first). */
    suspend fun completeSocialSignIn() = SocialSignIn(this).run()

    /** The message for a failed social log-in answer. */
    fun mapError(t: HttpException): Int =
        if (t.code() >= 500) R.string.general_error_serviceunavailable else R.string.onboarding_email_sociallogin_error
}

fun Throwable.trackException() = Analytics.recordError(this)
