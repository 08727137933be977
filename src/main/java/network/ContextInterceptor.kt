package network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the back end the language the app runs in: each request carries an Accept-Language
 * header with the app context's current locale.
 */
class ContextInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val locale = context.resources.configuration.locales[0]
        val request = chain.request().newBuilder()
            .header("Accept-Language", locale.toLanguageTag())
            .build()
        return chain.proceed(request)
    }
}
