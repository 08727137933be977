package network

import java.util.concurrent.TimeUnit
import logging.Analytics
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request as it goes on the wire and the status it got, with the time taken. [client]
 * tells the two API clients apart in the log (1 = main, 2 = login).
 */
class LoggingInterceptor(private val client: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Analytics.log("API$client --> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Analytics.log("API$client <-- HTTP FAILED: $e")
            throw e
        }
        val millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        Analytics.log("API$client <-- ${response.code} ${request.url} (${millis}ms)")
        return response
    }
}
