package source

import app.model.LoginProvider
import nz.co.jalrabex.coffeeandco.data.models.api.AuthToken
import nz.co.jalrabex.coffeeandco.data.models.api.LoginRequest
import nz.co.jalrabex.coffeeandco.widget.WidgetVendingMachineModel

/**
 * The device's session and credential store: whether the user is logged in, the credentials to
 * log in again with (e-mail and password, or the social provider), the session tokens, the widget's
 * favourite machines and the app version that wrote the saved machines file. AccountRepository
 * forwards these members to it.
 */
interface RemoteDataSource {

    /** Loads the stored values; called once when AccountRepository starts. */
    fun initialise()

    fun isLoggedIn(): Boolean

    fun setLoggedIn(loggedIn: Boolean)

    /** The e-mail and password of the last successful password login, or null. */
    fun getLoginRequest(): LoginRequest?

    fun saveLoginRequest(loginRequest: LoginRequest?)

    /** The provider of the social login in use (null for a password login). */
    fun getSocialLoginProvider(): LoginProvider?

    fun setSocialLoginProvider(provider: LoginProvider?)

    fun saveAuthToken(authToken: AuthToken)

    /** The stored access token, or null. */
    fun getRefreshToken(): String?

    /** The stored refresh token, or null. */
    fun getRenewToken(): String?

    /** When the refresh token expires (epoch milliseconds), or -1 when none is stored. */
    fun getTokenExpiryTime(): Long

    /** Forgets the login: the flag, the credentials, the social provider and the tokens. */
    fun clearCredentials()

    /** The app version that last saved the user's machines file (0 when none did). */
    fun vendingMachinesAppVersion(): Int

    /** Records that this app version saved the user's machines file. */
    fun onMachinesSaved()

    fun updateWidgetMachines(machines: List<WidgetVendingMachineModel>)

    fun getWidgetMachines(): List<WidgetVendingMachineModel>
}
