/*
 * Keeps the session in one preferences file and caches the auth token in memory, filling the cache
 * from initialise and saveAuthToken. initialise must run first, or the token getters and
 * isLoggedIn see no token. The login request, the token and the widget machines go through Moshi
 * adapters to JSON strings. All writes use apply, so they reach disk asynchronously.
 */
package source

import android.content.Context
import android.content.SharedPreferences
import app.model.LoginProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import logging.Analytics
import nz.co.jalrabex.coffeeandco.data.models.api.AuthToken
import nz.co.jalrabex.coffeeandco.data.models.api.LoginRequest
import nz.co.jalrabex.coffeeandco.widget.WidgetVendingMachineModel

/**
 * Keeps the session in the app's private preferences ("CoffeeCoPreferences", beside the language).
 * The login request, the tokens and the widget machines are stored as JSON.
 */
class RemoteDataSourceImpl(context: Context, private val moshi: Moshi) : RemoteDataSource {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("CoffeeCoPreferences", Context.MODE_PRIVATE)

    private val loginRequestAdapter = moshi.adapter(LoginRequest::class.java)

    private val authTokenAdapter = moshi.adapter(AuthToken::class.java)

    /**
     * A parameterized type is needed because List's element type is erased at runtime; without it
     * Moshi would not build WidgetVendingMachineModel items.
     */
    private val widgetMachinesAdapter = moshi.adapter<List<WidgetVendingMachineModel>>(
        Types.newParameterizedType(List::class.java, WidgetVendingMachineModel::class.java)
    )

    /**
     * Null until initialise or saveAuthToken sets it, and again after clearCredentials.
     */
    private var authToken: AuthToken? = null

    override fun initialise() {
        // A missing or unparsable token leaves the cache null, so isLoggedIn then rests only on
        // the stored flag.
        authToken = read(KEY_AUTH_TOKEN) { authTokenAdapter.fromJson(it) }
        Analytics.log("Session loaded, logged in: ${isLoggedIn()}, tokens stored: ${authToken != null}")
    }

    /**
     * Logged in: marked so (onboarding finished), or holding the session of a successful log-in,
     * which the onboarding's last page asks for before it marks the login.
     */
    override fun isLoggedIn() = prefs.getBoolean(KEY_LOGGED_IN, false) || authToken?.accessToken != null

    override fun setLoggedIn(loggedIn: Boolean) {
        prefs.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply()
    }

    override fun getLoginRequest(): LoginRequest? =
        read(KEY_LOGIN_REQUEST) { loginRequestAdapter.fromJson(it) }

    override fun saveLoginRequest(loginRequest: LoginRequest?) {
        write(KEY_LOGIN_REQUEST, loginRequest?.let { loginRequestAdapter.toJson(it) })
    }

    override fun getSocialLoginProvider(): LoginProvider? =
        prefs.getString(KEY_SOCIAL_PROVIDER, null)?.let { name ->
            LoginProvider.values().firstOrNull { it.name == name }
        }

    override fun setSocialLoginProvider(provider: LoginProvider?) {
        write(KEY_SOCIAL_PROVIDER, provider?.name)
    }

    override fun saveAuthToken(authToken: AuthToken) {
        this.authToken = authToken
        write(KEY_AUTH_TOKEN, authTokenAdapter.toJson(authToken))
    }

    override fun getRefreshToken(): String? = authToken?.accessToken

    override fun getRenewToken(): String? = authToken?.refreshToken

    override fun getTokenExpiryTime(): Long = authToken?.refreshTokenExpiry ?: -1L

    override fun clearCredentials() {
        // Clearing the cache matters: otherwise isLoggedIn would stay true through the cached
        // access token until the process restarts.
        authToken = null
        prefs.edit()
            .remove(KEY_LOGGED_IN)
            .remove(KEY_LOGIN_REQUEST)
            .remove(KEY_SOCIAL_PROVIDER)
            .remove(KEY_AUTH_TOKEN)
            .apply()
    }

    override fun vendingMachinesAppVersion() = prefs.getInt(KEY_MACHINES_APP_VERSION, 0)

    override fun onMachinesSaved() {
        // Always stores the constant 13000, so vendingMachinesAppVersion reads 0 before the first
        // save and 13000 after it.
        prefs.edit().putInt(KEY_MACHINES_APP_VERSION, APP_VERSION_CODE).apply()
    }

    override fun updateWidgetMachines(machines: List<WidgetVendingMachineModel>) {
        write(KEY_WIDGET_MACHINES, widgetMachinesAdapter.toJson(machines))
    }

    /**
     * A missing entry, an unreadable one, or JSON null all give an empty list rather than null.
     */
    override fun getWidgetMachines(): List<WidgetVendingMachineModel> =
        read(KEY_WIDGET_MACHINES) { widgetMachinesAdapter.fromJson(it) } ?: emptyList()

    private fun write(key: String, value: String?) {
        // A null value removes the key rather than storing a string. For example,
        // saveLoginRequest(null) deletes the stored login, and getLoginRequest then returns null.
        prefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    /** A value that cannot be read back is logged and treated as absent. */
    private fun <T> read(key: String, parse: (String) -> T?): T? {
        // A missing key returns null without calling parse, so nothing is logged for it.
        val json = prefs.getString(key, null) ?: return null
        return try {
            parse(json)
        } catch (e: Exception) {
            Analytics.logError(e, "Could not read stored $key")
            null
        }
    }

    companion object {
        /** The version code the saved machines file must carry (see AccountRepository). */
        private const val APP_VERSION_CODE = 13000

        private const val KEY_LOGGED_IN = "_LOGGED_IN_PREFS_KEY"
        private const val KEY_LOGIN_REQUEST = "_LOGIN_REQUEST_PREFS_KEY"
        private const val KEY_SOCIAL_PROVIDER = "_SOCIAL_LOGIN_PROVIDER_PREFS_KEY"
        private const val KEY_AUTH_TOKEN = "_AUTH_TOKEN_PREFS_KEY"
        private const val KEY_MACHINES_APP_VERSION = "_VENDING_MACHINES_APP_VERSION_PREFS_KEY"
        private const val KEY_WIDGET_MACHINES = "_WIDGET_MACHINES_PREFS_KEY"
    }
}
