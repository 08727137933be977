package app.remote.api

import app.vending.AccountRepository
import kotlinx.coroutines.runBlocking
import logging.Analytics
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the session alive on the main API client: when the back end answers 401 (the session
 * tokens were refused), it logs in again with the stored credentials and sends the request once
 * more with the new tokens in its Cookie header. Logins go through the other client, which has no
 * such interceptor, so they cannot loop back here.
 */
class ApiProvider(val accountRepository: AccountRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code != 401) return response

        // Interceptors run on OkHttp's threads, so waiting for the login here blocks no UI. When
        // the login fails too, the caller gets the 401.
        val authToken = try {
            runBlocking { refreshLogin() }
        } catch (e: Throwable) {
            Analytics.logError(e, "Could not log in again after a 401")
            return response
        }
        response.close()
        val cookie = "XSRF-TOKEN=${request.header("X-XSRF-TOKEN")}; " +
            "access_token=${authToken.accessToken}; refresh_token=${authToken.refreshToken}"
        return chain.proceed(request.newBuilder().header("Cookie", cookie).build())
    }
}
