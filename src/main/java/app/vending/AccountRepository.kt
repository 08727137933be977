package app.vending

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import config.AppConfig
import flow.MutableFlow
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import logging.Analytics
import network.ContextInterceptor
import network.LoggingInterceptor
import nz.co.jalrabex.coffeeandco.app.CoffeeAndCoApplication
import nz.co.jalrabex.coffeeandco.data.models.api.AuthToken
import nz.co.jalrabex.coffeeandco.data.models.api.Company
import nz.co.jalrabex.coffeeandco.data.models.api.FeedbackForm
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccountJsonAdapter
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import okhttp3.Cookie
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import preferences.Auth
import app.remote.api.ApiProvider
import app.remote.api.CoffeeApi
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import wrappers.AccountWrapper

class AccountRepository(
        prefs: Auth,
        moshi: Moshi
): Auth by prefs {

        companion object {
                private val DISABLED_FLAG = Mutex(false)
                /**
                 * Uses the URL of the request that produced this response, so the cookies are
                 * resolved against the host actually answered.
                 */
                fun authTokenFromResponse(response: Response<*>): AuthToken {
                        val rawResponse = response.raw()
                        val tokenUrl = rawResponse.request.url
                        val headers = response.headers()
                        return parseAuthToken(tokenUrl, headers)
                }

                /**
                 * Reads Set-Cookie headers against the given URL. A cookie that is absent leaves
                 * its field null, and if a name repeats the last one wins.
                 */
                fun parseAuthToken(url: HttpUrl, headers: Headers): AuthToken {
                        var xsrfToken: String? = null
                        var accessToken: String? = null
                        var refreshToken: String? = null
                        var refreshExpiry: Long? = null
                        Cookie.parseAll(url, headers)
                                .forEach {
                                        when(it.name) {
                                                "XSRF-TOKEN" -> {
                                                        xsrfToken = it.value
                                                }
                                                "refresh_token" -> {
                                                        refreshToken = it.value
                                                        // Only the refresh token carries an expiry; the
                                                        // other tokens are stored without one.
                                                        refreshExpiry = it.expiresAt
                                                }
                                                "access_token" -> {
                                                        accessToken = it.value
                                                }
                                        }
                                }
                        return AuthToken(xsrfToken, accessToken, refreshToken, refreshExpiry)
                }

                /**
                 * Prefers the saved file's modification time over the build timestamp, so once a
                 * file exists its time is reported even if older.
                 */
                val lastModifiedMillis: Long
                get() {
                        var lastModified = AppConfig.BUILD_TIMESTAMP
                        val userVendingMachineJsonLastModifiedTimestamp = userVendingMachineLastModified
                        val source: String
                        if (userVendingMachineJsonLastModifiedTimestamp != null) {
                                lastModified = userVendingMachineJsonLastModifiedTimestamp
                                source = "user"
                        } else {
                                source = "bundle"
                        }
                        Analytics.d("Gathered last modified date for $source vending machine JSON file: $lastModified")
                        return lastModified
                }
                private val userVendingMachineLastModified: Long?
                get() {
                        // Any failure, including a missing file or an unavailable context, is
                        // reported as null and treated like no saved file.
                        return try {
                                val file = File(
                                        CoffeeAndCoApplication.appContext.filesDir,
                                        "UserVendingMachines.json"
                                )
                                if (file.exists()) {
                                        file.lastModified()
                                } else {
                                        null
                                }
                        } catch (e: Throwable) {
                                Analytics.d(e,"Could not get user documents vending machines JSON file last modified time ")
                                null
                        }
                }
        }

        val json: Moshi = moshi

        var cachedValue: String? = null

        var expiryDate: Date? = null

        private val api: CoffeeApi
        private val apiClientSecondary: CoffeeApi
        
        /**
         * Both clients share the same converter, base URL and timeouts; only api adds the
         * ApiProvider interceptor, so calls through apiClientSecondary skip it.
         */
        init {
                val unit = TimeUnit.SECONDS
                api = Retrofit.Builder()
                        .client(OkHttpClient.Builder().apply {
                                // As a network interceptor it sees each request sent on the wire,
                                // including redirects, after the application interceptors have
                                // run.
                                networkInterceptors() += LoggingInterceptor(1)
                                interceptors() += ContextInterceptor(CoffeeAndCoApplication.appContext)
                                interceptors() += ApiProvider(this@AccountRepository)
                                connectTimeout(pd.c_2.b(unit).toLong(), TimeUnit.MILLISECONDS)
                                readTimeout(pd.c_2.b(unit).toLong(), TimeUnit.MILLISECONDS)
                                writeTimeout(pd.c_2.b(unit).toLong(), TimeUnit.MILLISECONDS)
                        }.build())
                        .addConverterFactory(MoshiConverterFactory.create(json).asLenient())
                        .baseUrl(AppConfig.BASE_URL)
                        .build().create(CoffeeApi::class.java)
                
                apiClientSecondary = Retrofit.Builder()
                        .client(OkHttpClient.Builder().apply {
                                networkInterceptors() += LoggingInterceptor(2)
                                interceptors() += ContextInterceptor(CoffeeAndCoApplication.appContext)
                                connectTimeout(pd.c_2.b(unit).toLong(), TimeUnit.MILLISECONDS)
                                readTimeout(pd.c_2.b(unit).toLong(), TimeUnit.MILLISECONDS)
                                writeTimeout(pd.c_2.b(unit).toLong(), TimeUnit.MILLISECONDS)
                        }.build())
                        .addConverterFactory(MoshiConverterFactory.create(json).asLenient())
                        .baseUrl(AppConfig.BASE_URL)
                        .build().create(CoffeeApi::class.java)

                // Property initialisers and init blocks run in source order, so prefs is
                // initialised here before the next init block reads vendingMachinesAppVersion.
                prefs.initialise()
        }

        // flow holding the user account
        private val accountWrapper = MutableFlow<AccountWrapper<UserAccount>>()

        val favourites = MutableFlow.withValue(listOf<VendingMachine>())

        val companies = MutableFlow.withValue(listOf<Company>())

        // flow to hold the user wallet info
        private val wallet = MutableFlow<AccountWrapper<Wallet>>()

        private val paymentApplicationsWrapper = MutableFlow.withValue(listOf<Any>())

        val aState = MutableFlow.withValue(emptyMap<Any, Any>())

        private val stripePaymentIntentLoaded = MutableFlow<Any>()

        val orderHistory = MutableFlow.withValue(listOf<Any>())

        val vouchers = MutableFlow.withValue(listOf<Any>())

        val savedOrdersPage = MutableFlow.withValue(listOf<Any>())

        val storesPage = MutableFlow.withValue(listOf<Any>())

        // flow to hold the vending machines
        val vendingMachines = MutableFlow.withValue(listOf<VendingMachine>())

        val cookiesWrapper = MutableFlow.withValue(false)

        val accountDetailsLoaded = MutableFlow.withValue(listOf<Any>())

        val transactionDetailsLoaded = MutableFlow.withValue(listOf<Any>())

        val refreshingAppInfo = MutableFlow.withValue(listOf<Any>())

        init {
                // Timing starts before the version check, so the logged duration includes any file
                // deletion.
                val currentTimeMillis = System.currentTimeMillis()
                Analytics.i("Loading vending machines from file")
                val lastLoadedVersion = prefs.vendingMachinesAppVersion()
                // The saved machine file is kept only when it was written by the version recorded
                // as 13000; any other stored value, including one never set, deletes it first.
                if (13000 != lastLoadedVersion) {
                        Analytics.d("Last loaded vending machine details were from app version $lastLoadedVersion. Current app version is 13000. Deleting user documents json diff file.")
                        deleteUserVendingMachines()
                }
                // Read after the version check, so a file deleted there reads as null here and the
                // bundled file is loaded instead.
                val userTimestamp = userVendingMachineLastModified
                // a successfully read user file skips the bundled file and the duration log
                run loading@{
                        if (userTimestamp != null) {
                                // The bundled file wins when its build timestamp is newer than the
                                // saved file, e.g. a build at 2000 ms against a file saved at 1500
                                // ms deletes the file and loads the bundle.
                                if (AppConfig.BUILD_TIMESTAMP > userTimestamp) {
                                        Analytics.d("Vending machine file in bundle is newer than the file stored in user documents, deleting user documents file.")
                                        deleteUserVendingMachines()
                                } else {
                                        try {
                                                val bytes = CoffeeAndCoApplication.appContext.openFileInput("UserVendingMachines.json").use { stream ->
                                                        val buffer = ByteArray(stream.available())
                                                        stream.read(buffer)
                                                        buffer
                                                }
                                                val text = String(bytes, StandardCharsets.UTF_8)
                                                val machines = json.adapter<List<VendingMachine?>>(
                                                        Types.newParameterizedType(List::class.java, VendingMachine::class.java)
                                                ).fromJson(text)
                                                // Null entries in the JSON array are dropped, and a
                                                // JSON null document gives an empty list.
                                                vendingMachines.emit(machines?.filterNotNull()?.toMutableList() ?: emptyList())
                                                return@loading
                                        } catch (e: IOException) {
                                                Analytics.e(e)
                                        }
                                }
                        }
                        try {
                                val stream = CoffeeAndCoApplication.appContext.assets.open("VendingMachines.json")
                                val buffer = ByteArray(stream.available())
                                stream.read(buffer)
                                stream.close()
                                val text = String(buffer, StandardCharsets.UTF_8)
                                val machines = json.adapter<List<VendingMachine?>>(
                                        Types.newParameterizedType(List::class.java, VendingMachine::class.java)
                                ).fromJson(text)
                                vendingMachines.emit(machines?.filterNotNull()?.toMutableList() ?: emptyList())
                        } catch (e: IOException) {
                                Analytics.e(e)
                        }
                        Analytics.d("duration for machine load ${System.currentTimeMillis() - currentTimeMillis} ms")
                }
                refreshingAppInfo.subscribe { }
                transactionDetailsLoaded.subscribe { }
        }

        /**
         * The wallet is pushed to the wallet flow before being returned, so observers update even
         * if the caller drops the result.
         */
        private suspend fun fetchWallet(): Wallet {
                val xsrf = fetchXsrfToken()
                val auth = getAuthCookie()

                return api.getWallet(xsrf, auth).apply {
                        wallet.emit(AccountWrapper(this))
                }
        }

        /**
         * Requests deletion of the user account via the feedback form
         */
        suspend fun deleteUserAccount() {
                Analytics.d("Deleting user account via feedback form")
                // Throws when no account has been loaded into the account flow yet.
                val user = accountWrapper.value?.userAccount
                        ?: throw Exception("No user account to make json")
                val moshiAdapter = UserAccountJsonAdapter(json)
                // The serialised account becomes the body of the feedback form, so the request
                // carries the account's fields.
                val userJson = moshiAdapter.toJson(user)
                val deleteRequest = FeedbackForm(
                        "Delete account",
                        userJson, "", null, null, null, null, null
                )
                submitFeedback(deleteRequest)
        }

        /**
         * Submit a company request and return the response.
         * Refreshes the companies when the request succeeds.
         */
        suspend fun postCompanyRequest(company: Company): Response<Void?> {
                val xsrf = fetchXsrfToken()
                val auth = getAuthCookie()

                return api.postCompanyRequest(
                        xsrf,
                        auth,
                        company.companyProfile.id
                ).apply {
                        // Companies are refetched only for a 2xx response; the response is
                        // returned either way.
                        if (raw().isSuccessful) fetchCompanies()
                }
        }

        /**
         * Remove a favourite, clear it from its vending machine and reload the favourites
         */
        suspend fun updateFavourite(favourite: VendingMachineFavourite): Response<Void?> {
                val xsrf = fetchXsrfToken()
                val auth = getAuthCookie()

                return api.removeFavourite(
                        xsrf,
                        auth,
                        favourite.id.toString()
                ).apply {
                        // Clears the local machine's favourite and reloads favourites for any
                        // response status, without checking isSuccessful.
                        vendingMachines.value?.find { vendingMachine ->
                                vendingMachine.machineLookupNumber == favourite.machineId
                        }?.run {
                                this.favourite = null
                        }
                        loadFavourites()
                }
        }

        /**
         * The server response is not inspected, so a rejected token returns normally.
         */
        suspend fun submitPaymentToken(token: PaymentToken) {
                val xsrf = fetchXsrfToken()
                val auth = getAuthCookie()

                // submit the token to the server
                api.postPaymentToken(xsrf, auth, token.id)
        }

        /**
         * The cached expiry is cleared along with the file. Any failure is only logged, so callers
         * continue as if the file were gone.
         */
        private fun deleteUserVendingMachines() {
                try {
                        expiryDate = null
                        Analytics.i("Deleting user vending machine file")
                        File(CoffeeAndCoApplication.appContext.filesDir, "UserVendingMachines.json").delete()
                } catch (e: Throwable) {
                        Analytics.d(e, "Could not delete user vending machine file ")
                }
        }

}
