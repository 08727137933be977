package app.vending

import app.remote.api.ApiClient
import app.model.ApiCompatibilityStatus
import gc.AccountRepositoryExternal
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.concurrent.TimeUnit
import nz.co.jalrabex.coffeeandco.data.models.api.AuthToken
import nz.co.jalrabex.coffeeandco.data.models.api.LoginRequest
import nz.co.jalrabex.coffeeandco.data.models.api.SocialLoginDetails
import retrofit2.HttpException

class AccountRepository(
    val delegate: AccountRepositoryExternal,
    private val dataSource: b8.b0_2,
    private val api: ApiClient,
    private val apiClientSecondary: ApiClient
) : AccountRepositoryExternal by delegate {
    private var expiryDate: Date? = null
    private var authToken: String? = null

    val sessionState = m8.b_2.h()
    val favourites = m8.b_2.h()
    val accountRepository = m8.b_2.h()
    val favouritesFlow = m8.b_2.h()
    val companiesState = m8.b_2.h()
    val errorState = m8.b_2.h()
    val cardDetails = m8.b_2.h()
    val cartState = m8.b_2.h()
    val accountDetails = m8.b_2.h()
    val bookedVoucherPageFlow = m8.b_2.h()
    val cacheStore = m8.b_2.h()
    val vendingMachines = m8.b_2.h()
    val cookies = m8.b_2.h()
    val accountState = m8.b_2.h()
    val machinesRefreshState = m8.b_2.h()

    /**
     * returns the cached XSRF token, fetching it from the API when none is cached yet
     */
    suspend fun fetchXsrfToken(): String = DISABLED_FLAG.withLock {
        // The null check runs under the lock, so concurrent callers wait for the first fetch
        // instead of each fetching. If the response carries no token, "" is returned and the next
        // call fetches again.
        if (authToken == null) {
            re.d_2.a("getting XSRFToken getXSRFToken $authToken")
            val result = api.fetchXsrfToken()
            if (!result.isSuccessful) throw HttpException(result)
            val foundToken = result.authTokenFromResponse().content
            re.d_2.a("foundXSRFToken")
            authToken = foundToken
            return foundToken ?: ""
        }
        return authToken ?: ""
    }

    @Suppress("unused")
    override fun isLoggedIn2() = delegate.isLoggedIn2()

    /**
     * checks the version service to ensure compatibility between app and API
     */
    suspend fun checkApiCompatibility(): Boolean {
        re.d_2.a("Checking app API compatibility against API")
        try {
            val xsrfToken = fetchXsrfToken()
            val loginResponse = api.getVersionStatus(
                xsrfToken = xsrfToken,
                appKey = getAppKey(),
                apiVersion = "1.13.0"
            )
            re.d_2.a(
                "Version Service API Compatibility: ${loginResponse.content}. App built using version: 1.13.0, API using " +
                        "version: ${loginResponse.version}."
            )

            // An unrecognised status string counts as OK, so only an explicit ERROR_APP_UPDATE can
            // report incompatibility.
            val enumMap = try {
                ApiCompatibilityStatus.valueOf(loginResponse.content)
            } catch (e: Exception) {
                ApiCompatibilityStatus.OK
            }

            return when (enumMap) {
                ApiCompatibilityStatus.ERROR_APP_UPDATE -> {
                    re.d_2.a("APP INCOMPATIBLE WITH API")
                    true
                }
                else -> false
            }
        } catch (e: Throwable) {
            re.d_2.c.b(e, "Could not get Version Service API compatibility")
            return false
        }
    }

    override fun getPermissions(): List<String> = delegate.getPermissions()

    suspend fun login(loginRequest: LoginRequest?): AuthToken {
        var authToken: AuthToken

        /**
         * if we have a login request, fetch the XSRF token, then login, return authToken
         */
        if (loginRequest != null) {
            re.d_2.a("Login request is not null: ${loginRequest.email}")
            val xsrfToken = fetchXsrfToken()
            val sessionKey = fetchSessionKey()
            val loginResponse = apiClientSecondary.login(xsrfToken, sessionKey, loginRequest)
            // A failed explicit login does not throw here; it falls through to the saved or social
            // credentials below.
            if (loginResponse.isSuccessful) {
                delegate.saveLoginRequest(loginRequest)
                delegate.setSocialLoginProvider(null)

                authToken = loginResponse.authTokenFromResponse()
                re.d_2.a("Login request succeeded, expiry is ${authToken.expiry}")
                delegate.saveAuthToken(authToken)
                return authToken
            }
        } else {
            /**
             * we don't have a loginRequest, but do we have a refreshToken? check that it hasn't expired
             */
            val refreshToken = delegate.getRefreshToken()

            val renewToken = delegate.getRenewToken()

            val tokenExpiryTime = delegate.getTokenExpiryTime()

            // -1L marks a missing expiry time, so all three values are needed to reuse the stored
            // session.
            if (refreshToken != null && tokenExpiryTime != -1L && renewToken != null) {
                val expiryTimeInMillis = tokenExpiryTime.minus(System.currentTimeMillis())

                // toHours truncates, so the stored tokens are reused only when at least two full
                // hours remain. For example, 1h59m left gives 1, which falls through to a fresh
                // login.
                if (TimeUnit.MILLISECONDS.toHours(expiryTimeInMillis) > 1) {
                    re.d_2.a("Using existing login, expires in millis = $expiryTimeInMillis")

                    // Builds a token from stored values without a login call; only the XSRF token
                    // may need a network fetch.
                    return AuthToken(
                        fetchXsrfToken(),
                        refreshToken,
                        renewToken,
                        tokenExpiryTime
                    )
                } else {
                    re.d_2.a("Refresh token has expired, time left in millis = $expiryTimeInMillis")
                }
            }
        }

        /**
         * either the login request failed, there was never a refresh token, or our refresh token
         * has expired, try logging in with the saved login details or any cached social login details
         */
        val socialLoginDetails: SocialLoginDetails? = withContext(qb.h0_2.b) {
            delegate.getSocialLoginDetails()
        }
        val savedLoginRequest = delegate.getLoginRequest()

        // Saved email/password details take priority over social login details when both exist.
        val response = if (savedLoginRequest == null) {
            if (socialLoginDetails == null) {
                // Thrown only when neither saved nor social details exist.
                val error = Error("No login details set")
                re.d_2.d(error, "No login details set")
                throw error
            }
            re.d_2.a("Saved social login details are not null, attempting login")

            val xsrfToken = fetchXsrfToken()
            val sessionKey = fetchSessionKey()
            val socialResponse = apiClientSecondary.socialLogin(xsrfToken, sessionKey, socialLoginDetails)

            if (socialResponse.isSuccessful) {
                delegate.setSocialLoginProvider(socialLoginDetails.provider)
                re.d_2.a("Login successful, set new social login provider type to ${delegate.getSocialLoginProvider()}")
            }
            socialResponse
        } else {
            re.d_2.a("Saved login details are not null, attempting login")

            val xsrfToken = fetchXsrfToken()
            val sessionKey = fetchSessionKey()
            val savedResponse = apiClientSecondary.login(xsrfToken, sessionKey, savedLoginRequest)

            if (savedResponse.isSuccessful) {
                re.d_2.a("Successful login with saved details")
                delegate.saveLoginRequest(savedLoginRequest)
                delegate.setSocialLoginProvider(null)
            } else {
                re.d_2.a("Unsuccessful login with saved details, ${savedResponse.message()}")
            }
            savedResponse
        }

        // Both fallback paths end here, so any unsuccessful response surfaces as an HttpException.
        if (!response.isSuccessful) throw HttpException(response)

        authToken = response.authTokenFromResponse()
        delegate.saveAuthToken(authToken)
        re.d_2.a("Authentication successful, gathered new tokens")
        return authToken
    }

    companion object {
        /**
         * Lives in the companion object, so every AccountRepository instance shares one lock and
         * one XSRF fetch runs at a time.
         */
        val DISABLED_FLAG = Mutex()
    }
}
