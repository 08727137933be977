/*
 * Keeps the signed-in user's session with the vending back end. It builds two Retrofit clients
 * over OkHttp, makes the authenticated calls and publishes the results into MutableFlow fields
 * that other code observes. Almost every request first takes the cached XSRF token from
 * fetchXsrfToken and then a cookie header from getAuthCookie, which falls back to login when the
 * stored tokens are missing or within about an hour of expiry. Session storage (login details,
 * tokens, widget machines) lives in the RemoteDataSource passed in, and the class also implements
 * that interface by forwarding to it. The vending machine list is read at construction from a user
 * file or a bundled asset, kept current by server diffs in updateVendingMachines and written back
 * by saveVendingMachines, whose file time sets the start of the next diff; logout clears this
 * state and ends the process.
 */
package app.vending

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.Observer
import app.model.AppUpdateStatus
import app.model.MapIconType
import app.model.PaymentMethod
import app.model.PaymentStatus
import app.model.ServiceException
import app.model.ServiceProblemException
import app.model.WalletKind
import app.model.WalletProblemException
import app.payment.TopUpPaymentPage
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import config.AppConfig
import flow.MutableFlow
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Analytics
import network.ContextInterceptor
import network.LoggingInterceptor
import nz.co.jalrabex.coffeeandco.app.CoffeeAndCoApplication
import nz.co.jalrabex.coffeeandco.data.models.api.AuthToken
import nz.co.jalrabex.coffeeandco.data.models.api.BookedVoucherPage
import nz.co.jalrabex.coffeeandco.data.models.api.Company
import nz.co.jalrabex.coffeeandco.data.models.api.FeedbackForm
import nz.co.jalrabex.coffeeandco.data.models.api.InputPaymentMethod
import nz.co.jalrabex.coffeeandco.data.models.api.LoginRequest
import nz.co.jalrabex.coffeeandco.data.models.api.LoyaltyCard
import nz.co.jalrabex.coffeeandco.data.models.api.Media
import nz.co.jalrabex.coffeeandco.data.models.api.NewUserAccount
import nz.co.jalrabex.coffeeandco.data.models.api.Option
import nz.co.jalrabex.coffeeandco.data.models.api.Order
import nz.co.jalrabex.coffeeandco.data.models.api.OrderCreationRequest
import nz.co.jalrabex.coffeeandco.data.models.api.OrderServiceResponse
import nz.co.jalrabex.coffeeandco.data.models.api.OrdersPage
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken
import nz.co.jalrabex.coffeeandco.data.models.api.SocialLoginDetails
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccountJsonAdapter
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherBookingResponse
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherPage
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import nz.co.jalrabex.coffeeandco.onboarding.OnboardingActivity
import nz.co.jalrabex.coffeeandco.widget.WidgetVendingMachineModel
import okhttp3.Cookie
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.internal.checkOffsetAndCount
import source.RemoteDataSource
import app.remote.api.ApiProvider
import app.remote.api.CoffeeApi
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import settings.AppSettings
import util.StringUtils
import wrappers.AccountWrapper

/**
 * prefs backs both the RemoteDataSource delegation and the delegate field, and moshi becomes json,
 * which serves both API clients and the machine files.
 */
class AccountRepository(
        prefs: RemoteDataSource,
        moshi: Moshi
): RemoteDataSource by prefs {

        /**
         * Shared by every instance: the XSRF lock, the cookie parsing helpers and the machine file
         * timestamps.
         */
        companion object {
                /**
                 * Created unlocked. fetchXsrfToken holds it so that only one getLoginState request
                 * runs at a time across all repository instances, and callers that waited reuse
                 * the token it stored.
                 */
                private val xsrfLock = Mutex(false)

                /** Connect, read and write timeout of both API clients. */
                private const val TIMEOUT_SECONDS = 30L
                /**
                 * Takes the URL from the request behind the raw OkHttp response, because
                 * Cookie.parseAll needs a URL to check each cookie's domain and path against.
                 */
                fun authTokenFromResponse(response: Response<*>): AuthToken {
                        val rawResponse = response.raw()
                        val tokenUrl = rawResponse.request.url
                        val headers = response.headers()
                        return parseAuthToken(tokenUrl, headers)
                }

                /**
                 * Reads the XSRF, access and refresh cookies from the Set-Cookie headers. A cookie
                 * missing from the response leaves its field null, and when a name occurs twice
                 * the later cookie wins.
                 */
                fun parseAuthToken(url: HttpUrl, headers: Headers): AuthToken {
                        var xsrfToken: String? = null
                        var accessToken: String? = null
                        var refreshToken: String? = null
                        var refreshExpiry: Long? = null
                        // Cookie.parseAll drops Set-Cookie values that fail to parse or do not
                        // match url, so the when below does not see them.
                        Cookie.parseAll(url, headers)
                                .forEach {
                                        when(it.name) {
                                                "XSRF-TOKEN" -> {
                                                        xsrfToken = it.value
                                                }
                                                "refresh_token" -> {
                                                        refreshToken = it.value
                                                        // The refresh cookie's expiresAt, in epoch
                                                        // milliseconds, becomes the token expiry that
                                                        // getAuthCookie and login later compare with the
                                                        // clock.
                                                        refreshExpiry = it.expiresAt
                                                }
                                                "access_token" -> {
                                                        accessToken = it.value
                                                }
                                        }
                                }
                        // Field order is XSRF, access, refresh, expiry. The token-reuse path in
                        // login fills the same positions from the session store's getRefreshToken
                        // and getRenewToken values.
                        return AuthToken(xsrfToken, accessToken, refreshToken, refreshExpiry)
                }

                /**
                 * Start time for the vending machine diff request: the modification time of the
                 * user machine file when it exists, otherwise BUILD_TIMESTAMP. For example, a user
                 * file written at time 5000 with a build time of 3000 gives 5000; with no file the
                 * result is 3000.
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
                /**
                 * Null when the user file is absent or when reading its time throws. The
                 * constructor then loads the bundled asset.
                 */
                private val userVendingMachineLastModified: Long?
                get() {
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

        /**
         * One Moshi instance serves both Retrofit converters and the user file reads and writes,
         * so adapters registered on it apply to network and disk alike.
         */
        val json: Moshi = moshi

        /** The session store; callers also reach it as `delegate`. */
        @JvmField
        val delegate: RemoteDataSource = prefs

        /**
         * Holds the cached XSRF token string, not an auth token, and fetchXsrfToken is the only
         * code here that assigns it. If the server sent no XSRF cookie it stays null and the next
         * call asks again.
         */
        private var authToken: String? = null

        var cachedValue: String? = null

        /**
         * Set to the time of the last successful diff request and cleared when the user file is
         * deleted. updateVendingMachines skips when it is less than 30 minutes old, so clearing it
         * forces the next update to run.
         */
        var expiryDate: Date? = null

        /**
         * Main client, whose interceptor chain includes ApiProvider holding this repository. Every
         * call goes through it except login and socialLogin.
         */
        private val api: CoffeeApi
        /**
         * Same base URL, converter and timeouts as api, but without ApiProvider. login and
         * socialLogin go through it.
         */
        private val apiClientSecondary: CoffeeApi
        
        /**
         * Kotlin runs initialisers in declaration order, so this block runs before the flow fields
         * below exist. ApiProvider is given this repository at that point, and the flows are only
         * ready once construction completes.
         */
        init {
                val unit = TimeUnit.SECONDS
                api = Retrofit.Builder()
                        .client(OkHttpClient.Builder().apply {
                                // Added as a network interceptor, so OkHttp calls it for each
                                // network exchange, redirects included. The two clients pass 1 and
                                // 2 to it.
                                networkInterceptors() += LoggingInterceptor(1)
                                interceptors() += ContextInterceptor(CoffeeAndCoApplication.appContext)
                                interceptors() += ApiProvider(this@AccountRepository)
                                connectTimeout(TIMEOUT_SECONDS, unit)
                                readTimeout(TIMEOUT_SECONDS, unit)
                                writeTimeout(TIMEOUT_SECONDS, unit)
                        }.build())
                        .addConverterFactory(MoshiConverterFactory.create(json).asLenient())
                        .baseUrl(AppConfig.BASE_URL)
                        .build().create(CoffeeApi::class.java)
                
                apiClientSecondary = Retrofit.Builder()
                        .client(OkHttpClient.Builder().apply {
                                networkInterceptors() += LoggingInterceptor(2)
                                interceptors() += ContextInterceptor(CoffeeAndCoApplication.appContext)
                                connectTimeout(TIMEOUT_SECONDS, unit)
                                readTimeout(TIMEOUT_SECONDS, unit)
                                writeTimeout(TIMEOUT_SECONDS, unit)
                        }.build())
                        .addConverterFactory(MoshiConverterFactory.create(json).asLenient())
                        .baseUrl(AppConfig.BASE_URL)
                        .build().create(CoffeeApi::class.java)

                // Runs after both clients exist and before the second init block, which reads
                // vendingMachinesAppVersion from prefs.
                prefs.initialise()
        }

        // flow holding the user account
        @JvmField
        val sessionState = MutableFlow<AccountWrapper<UserAccount>>()

        /**
         * Favourites sorted by sortOrder and replaced by loadFavourites. It starts as an empty
         * list, so buildWidgetModels can read it with !!.
         */
        @JvmField
        val favouritesFlow = MutableFlow.withValue(listOf<VendingMachineFavourite>())

        /**
         * Set by fetchCompanies after each machine's icon type has been assigned.
         */
        @JvmField
        val companiesState = MutableFlow.withValue(listOf<Company>())

        // flow to hold the user wallet info
        @JvmField
        val walletFlow = MutableFlow<AccountWrapper<Wallet>>()

        /**
         * Every token from the last loadActivePaymentTokens call, USER_DELETED ones included.
         * findPaymentToken searches this list, not the server.
         */
        @JvmField
        val paymentTokens = MutableFlow.withValue(listOf<PaymentToken>())

        /**
         * Discount machines keyed by locationId, rebuilt by fetchCompanies.
         */
        @JvmField
        val discountMachines = MutableFlow.withValue(emptyMap<String, Company.DiscountVendingMachine>())

        /**
         * Starts without a value. loadLoyaltyCard fills it and logout publishes an empty wrapper.
         */
        @JvmField
        val loyaltyCard = MutableFlow<AccountWrapper<LoyaltyCard>>()

        /**
         * Paid and delivered orders from the last year, set by syncDeliveredOrders. Each new list
         * goes to an OrderListHandler built with 1.
         */
        @JvmField
        val deliveredOrders = MutableFlow.withValue(listOf<Order>())

        /**
         * Holds only the content of the last fetched voucher page; each fetchVoucherPage call
         * replaces it rather than appending.
         */
        @JvmField
        val availableVouchers = MutableFlow.withValue(listOf<VoucherModel.Voucher>())

        /**
         * Like availableVouchers but for booked vouchers: the last page fetched replaces the
         * previous one.
         */
        @JvmField
        val bookedVoucherPageFlow = MutableFlow.withValue(listOf<VoucherModel.BookedVoucher>())

        /**
         * Set by loadSlideshowMedia and holds only the last fetched list.
         */
        @JvmField
        val slideshowMedia = MutableFlow.withValue(listOf<Media>())

        // flow to hold the vending machines
        @JvmField
        val vendingMachines = MutableFlow.withValue(listOf<VendingMachine>())

        @JvmField
        val voucherBooked = MutableFlow.withValue(false)

        /**
         * Favourite and machine pairs built by buildWidgetModels, including machines not sent to
         * the widget. addFavourite reads it to pick the next sortOrder.
         */
        @JvmField
        val accountPreferences = MutableFlow.withValue(listOf<Pair<VendingMachineFavourite, VendingMachine>>())

        @JvmField
        val orderedMachines = MutableFlow.withValue(listOf<VendingMachine>())

        /**
         * Read by findOrderForMachine. Each new list goes to an OrderListHandler built with 0, and
         * logout empties it.
         */
        @JvmField
        val latestOrders = MutableFlow.withValue(listOf<Order>())

        /** Java callers read these flows through getters. */
        fun getLoyaltyCard() = loyaltyCard

        fun getSessionState() = sessionState

        fun getVoucherBooked() = voucherBooked

    var statusMessage: String? = null
    var lastSyncDate: Date? = null
    var lastUpdated: Date? = null

        /**
         * Fills vendingMachines at construction, preferring the user file saved by
         * saveVendingMachines and falling back to the bundled VendingMachines.json asset.
         */
        init {
                val currentTimeMillis = System.currentTimeMillis()
                Analytics.i("Loading vending machines from file")
                val lastLoadedVersion = prefs.vendingMachinesAppVersion()
                // The stored version is compared with 13000, which the log line names as the
                // current app version. For example, a stored 12000 deletes the user file, so the
                // list comes from the asset shipped with this build.
                if (13000 != lastLoadedVersion) {
                        Analytics.d("Last loaded vending machine details were from app version $lastLoadedVersion. Current app version is 13000. Deleting user documents json diff file.")
                        deleteUserVendingMachines()
                }
                // Read after the version check, so a file deleted there gives null here.
                val userTimestamp = userVendingMachineLastModified
                // a successfully read user file skips the bundled file and the duration log
                run loading@{
                        if (userTimestamp != null) {
                                // A bundle built after the user file was written wins. With a
                                // build time of 2000 and a user file time of 1500, the file is
                                // deleted and loading goes on to the asset below.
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
                                                // Parsed as List<VendingMachine?>. Null entries are
                                                // dropped below, and a JSON null gives an empty
                                                // list.
                                                val machines = json.adapter<List<VendingMachine?>>(
                                                        Types.newParameterizedType(List::class.java, VendingMachine::class.java)
                                                ).fromJson(text)
                                                vendingMachines.emit(machines?.filterNotNull()?.toMutableList() ?: emptyList())
                                                // Leaves the run block, so the asset is not read and
                                                // the duration line is not logged.
                                                return@loading
                                        } catch (e: IOException) {
                                                // Only IOException falls through to the asset, and
                                                // that includes Moshi's JsonEncodingException for
                                                // malformed JSON. Any other exception propagates out
                                                // of the constructor.
                                                Analytics.e(e)
                                        }
                                }
                        }
                        // Reached when there is no user file, when it was just deleted, or when
                        // reading it threw IOException.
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
                        // Measured from the start of the init block, including any file deletion.
                        Analytics.d("duration for machine load ${System.currentTimeMillis() - currentTimeMillis} ms")
                }
                // Each list set on deliveredOrders or latestOrders is passed to a new
                // OrderListHandler. These observers are registered with observeForever, and
                // nothing in this class removes them.
                deliveredOrders.observeForever(Observer { OrderListHandler(this, 1).handleOrders(it) })
                latestOrders.observeForever(Observer { OrderListHandler(this, 0).handleOrders(it) })
        }

        /**
         * Despite its name, this calls createWallet. loadWallet uses it when the wallet request
         * answers 404, and the new wallet is published with emit.
         */
        private suspend fun fetchWallet(): Wallet {
                val xsrf = fetchXsrfToken()
                val auth = getAuthCookie()

                return api.createWallet(xsrf, auth).apply {
                        walletFlow.emit(AccountWrapper(this))
                }
        }

        /**
         * Requests deletion of the user account via the feedback form
         */
        suspend fun deleteUserAccount() {
                Analytics.d("Deleting user account via feedback form")
                val user = sessionState.value?.value
                        ?: throw Exception("No user account to make json")
                // The account JSON is cut to its first 255 characters, so a 400-character JSON
                // keeps characters 0 to 254. A missing session account throws before any request
                // is made.
                val moshiAdapter = UserAccountJsonAdapter(json)
                val userJson = moshiAdapter.toJson(user)
                // The form is built positionally from the fixed text, the truncated JSON, an empty
                // string and five nulls. submitFeedback throws HttpException when the server
                // rejects it.
                val deleteRequest = FeedbackForm(
                        "Delete account",
                        userJson.take(255), "", null, null, null, null, null
                )
                submitFeedback(deleteRequest)
        }

        /**
         * Removes the user from the company's discount consumers and returns the response.
         * Refreshes the companies when the request succeeds.
         */
        suspend fun deleteDiscountConsumer(company: Company): Response<ResponseBody> {
                val xsrf = fetchXsrfToken()
                val auth = getAuthCookie()

                // A failed response is returned rather than thrown, so the caller must check it.
                return api.deleteDiscountConsumer(
                        xsrf,
                        auth,
                        company.companyProfile.id
                ).apply {
                        // Companies are reloaded only for a success status. An error from that
                        // reload propagates out of this call even though the deletion itself
                        // succeeded.
                        if (raw().isSuccessful) fetchCompanies()
                }
        }

        /**
         * Remove a favourite, clear it from its vending machine and reload the favourites
         */
        suspend fun removeFavourite(favourite: VendingMachineFavourite): Response<ResponseBody> {
                val xsrf = fetchXsrfToken()
                val auth = getAuthCookie()

                return api.removeFavouriteVendingMachine(
                        xsrf,
                        auth,
                        favourite.id.toString()
                ).apply {
                        // The local clear and the favourites reload run whatever the response
                        // status is. The machine is matched by its machineLookupNumber against the
                        // favourite's machineId.
                        vendingMachines.value?.find { vendingMachine ->
                                vendingMachine.machineLookupNumber == favourite.machineId
                        }?.run {
                                this.favourite = null
                        }
                        loadFavourites()
                }
        }

        /**
         * A refused deletion throws HttpException.
         */
        suspend fun deletePaymentToken(token: PaymentToken) {
                // paymentTokens is left as it was; loadActivePaymentTokens has to run again before
                // the deletion shows there.
                val xsrf = fetchXsrfToken()
                val auth = getAuthCookie()

                // delete the token on the server
                api.deletePaymentToken(xsrf, auth, token.id)
                        .also { if (!it.isSuccessful) throw HttpException(it) }
        }

        /**
         * Also resets expiryDate, so the next updateVendingMachines call is not throttled and asks
         * for changes from lastModifiedMillis, which now falls back to BUILD_TIMESTAMP.
         * File.delete returns false rather than throwing when the file is missing.
         */
        fun deleteUserVendingMachines() {
                try {
                        expiryDate = null
                        Analytics.i("Deleting user vending machine file")
                        File(CoffeeAndCoApplication.appContext.filesDir, "UserVendingMachines.json").delete()
                } catch (e: Throwable) {
                        Analytics.d(e, "Could not delete user vending machine file ")
                }
        }

    /**
     * Loads the account, brings the app locale in line with the account's langKey, then publishes
     * the account to sessionState and returns it.
     */
    suspend fun refreshAccount(): UserAccount {

        val xsrf = fetchXsrfToken()
        val cookieHeader = getAuthCookie()
        val account = api.getUserAccount(xsrfToken = xsrf, cookie = cookieHeader)
        val langKey = account.langKey

        if (!langKey.isNullOrBlank()) {
            // Only the language part of the current locale is compared. With langKey "de" while
            // the app shows "en", the supported locale whose language is "de" is applied; if none
            // matches, nothing changes.
            if (langKey != AppSettings.instance().currentLocale().language) {

                Analytics.log("Account updated, language is out of sync")

                val newLoadingLocale =
                    AppSettings.instance().supportedLocales.find { it.language == account.langKey }

                if (newLoadingLocale != null) {
                    Analytics.log("Updating language to ${newLoadingLocale.language} on next screen refresh")
                    AppSettings.instance().setLocale(newLoadingLocale)
                }
            }
        }

        // Published even when the locale changed; the new locale takes effect on the next screen
        // refresh, as the log says.
        sessionState.value = AccountWrapper(account)
        return account

    }

    // get completed vouchers
    suspend fun fetchVoucherPage(offset: Int, limit: Int): VoucherPage {
        Analytics.log("VOUCHERS API: Getting completed orders page $offset")
        val xsrf = fetchXsrfToken()
        val cookieHeader = getAuthCookie()

        // The offset is sent as the page number, not as an item offset, and limit is sent as the
        // page size.
        val page = api.getAvailableVouchers(
            xsrfToken = xsrf,
            cookie = cookieHeader,
            pageNo = offset.toString(),
            pageSize = limit.toString(),
            sortBy = "position",
            sortDirection = "ASC"
        )
        // Replaces rather than appends, so only this page's vouchers remain in availableVouchers.
        availableVouchers.value = page.content
        return page
    }

    suspend fun fetchBookedVoucherPage(offset: Int, limit: Int): BookedVoucherPage {
        Analytics.log("VOUCHERS API: Getting completed orders page $offset")
        val xSRF = fetchXsrfToken()
        val cookieHeader = getAuthCookie()

        // Newest bookings come first, sorted by createdDate; offset is again the page number.
        val page = api.getBookedVouchers(
            xsrfToken = xSRF,
            cookie = cookieHeader,
            pageNo = offset.toString(),
            pageSize = limit.toString(),
            sortBy = "createdDate",
            sortDirection = "DESC"
        )
        bookedVoucherPageFlow.value = page.content
        return page
    }

    // get discount companies
    suspend fun fetchCompanies(): List<Company> {
        val xsrf = fetchXsrfToken()
        val cookieHeader = getAuthCookie()

        // The icon type is Hospitality only when both the company's discount consumer and the
        // machine are flagged hospitality; any other combination gives Company. For example, a
        // hospitality consumer with a non-hospitality machine still gets Company.
        return api.getCompanies(xsrf, cookieHeader).also { companies ->
            // iterate over the vending machines of each company and set the type to hospitality or company
            companies.forEach { company ->
                company.discountVendingMachines.forEach { machine ->
                    if (company.discountConsumer.hospitality && machine.hospitality) {
                        machine.companyIconType = MapIconType.Hospitality
                    } else {
                        machine.companyIconType = MapIconType.Company
                    }
                }
            }
            companiesState.value = companies
            // Flattens every company's machines into one map keyed by locationId. When two
            // machines share a locationId, the one met later in companies order overwrites the
            // earlier one.
            discountMachines.value =
                companies.flatMap { company ->
                    company.discountVendingMachines.map { machine ->
                        machine.locationId to machine
                    }
                }.toMap()
        }
    }

    // get completed orders
    suspend fun fetchCompletedOrders(offset: Int, limit: Int): OrdersPage {
        val xsrf = fetchXsrfToken()
        val cookieHeader = getAuthCookie()

        // Only orders that are both payment-approved and delivered, newest first, with offset as
        // the page number. Nothing is published; the page is only returned.
        return api.getOrdersPage(
            xsrfToken = xsrf,
            cookie = cookieHeader,
            pageNo = offset.toString(),
            pageSize = limit.toString(),
            approved = "PAYMENT_APPROVED",
            delivered = "DELIVERED",
            sortBy = "createdDate",
            sortDirection = "DESC"
        )
    }

    /**
     * The defaults are evaluated on each call, so the tokens and expiry come fresh from the
     * session store. The access position is filled from getRefreshToken and the refresh position
     * from getRenewToken.
     */
    suspend fun getAuthCookie(
        accessToken: String? = getRefreshToken(),
        refreshToken: String? = getRenewToken(),
        tokenExpiryDate: Long = getTokenExpiryTime()
    ): String {

        // The XSRF token goes into the cookie header in both branches.
        val xsrf = fetchXsrfToken()

        //we only need to logIn again if there aren't tokens, or if they have expired or will do so soon
        val diffHours =
            TimeUnit.MILLISECONDS.toHours(tokenExpiryDate - System.currentTimeMillis())

        // TimeUnit truncates, so 119 minutes left gives 1 hour and triggers login, while 120
        // minutes gives 2 and reuses the tokens. A stored expiry of -1 gives a negative count and
        // also triggers login.
        if (accessToken == null || refreshToken == null || diffHours <= 1) {

            Analytics.log("Attemping login again due to null or expired tokens. hours to exipiry= $diffHours")

            // login(null) rechecks the session store itself, not these arguments. Having just
            // found the tokens missing or near expiry, it goes on to the saved password or social
            // details and throws when neither exists.
            val lr = login(null)
            // A null access token from login throws IllegalStateException through error(). A null
            // refresh token is written into the header as the text null.
            return "XSRF-TOKEN=$xsrf; access_token=${lr.accessToken ?: error("Login call returned null access token")}; refresh_token=${lr.refreshToken}"

        } else {
            //token hasn't expired, no need to log in again
            return "XSRF-TOKEN=$xsrf; access_token=$accessToken; refresh_token=$refreshToken"
        }
    }

    /**
     * Fetches credit transactions from the account's creation day up to today, limited to the
     * first top-up credit and manual credit action types.
     */
    suspend fun fetchCreditTransactions(): Any? {

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

        val defaultDate = "2020-01-01"

        // Uses the account already in sessionState and fetches it only when none is cached.
        val account = (sessionState.value?.value ?: refreshAccount())

        // createdDate is read as UTC without a zone suffix, and a parse failure is logged and
        // gives null. The yyyy-MM-dd formatter below uses the device time zone, so a creation time
        // late in the UTC day can become the next calendar day on a device ahead of UTC.
        val creationDate: Date? = account.createdDate?.let { createdDate ->
            try {
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss"
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(createdDate)
            } catch (e: Exception) {
                Analytics.logError(e, "Attempt to parse account creation date failed")
                null
            }
        }

        Analytics.log(
            "Attempt to parse account creation date ${account.createdDate}"
        )
        Analytics.log(
            "Attempt to parse account creation date succeeded $creationDate"
        )

        // Falls back to the fixed default day when there is no creation date, or when parsing or
        // formatting failed.
        val accountCreationDate: String = creationDate?.let {

            try {
                simpleDateFormat.format(it)
            } catch (e: Exception) {
                Analytics.logError(
                    e,
                    "Date formatting for credit transaction fetch failed"
                )

                defaultDate
            }
        } ?: defaultDate


        // Today in the device time zone. Both bounds are day strings with no time part.
        val currentDate = simpleDateFormat.format(Date())

        val xsrf = fetchXsrfToken()
        val cookieHeader = getAuthCookie()


        return api.getWalletTransactions(
            xsrfToken = xsrf,
            cookie = cookieHeader,
            fromDate = accountCreationDate,
            toDate = currentDate,
            actionTypeList = "ADD_CREDIT_FIRST_TOP_UP,CREDIT_MANUAL"
        )

    }

    /**
     * Asks the server for the favourites on every call rather than reading favouritesFlow. Returns
     * null when no favourite has this machine's lookup number as its machineId.
     */
    suspend fun findFavourite(machine: VendingMachine): VendingMachineFavourite? {

        val xsrf = fetchXsrfToken()
        val cookieHeader = getAuthCookie()

        val favouriteVendingMachines = api.getFavouriteVendingMachines(
            xsrfToken = xsrf,
            cookie = cookieHeader
        )

        return favouriteVendingMachines.firstOrNull { favourite ->
            (favourite.machineId == machine.machineLookupNumber)
        }
    }

    /**
     * Reloads the favourite machines, stores them sorted and rebuilds
     * the widget models from them.
     */
    suspend fun loadFavourites(): List<Any?> {
        // The request is sent only once both the XSRF token and the auth cookie are at hand.
        val xsrf = fetchXsrfToken() as String
        val auth = getAuthCookie()
        // The server list is stored sorted. A failing favourites request throws before
        // favouritesFlow changes.
        val favs = api.getFavouriteVendingMachines(xsrf, auth)
        // Sorted by the position the user gave each favourite (reorderFavourites).
        favouritesFlow.value = favs.sortedWith(compareBy { it.sortOrder })
        // Returns the matched favourite and machine pairs; building them also refreshes
        // accountPreferences and the widget machines.
        return buildWidgetModels()
    }

    /**
     * Searches only the cached latestOrders, matching destinationMachineId to the machine's
     * onyxSerialNumber and taking the first match in list order.
     */
    fun findOrderForMachine(machine: VendingMachine): Order? {
        // The machine's newest order (one order per serial, OrderListHandler); null when none match.
        return latestOrders.value
            ?.firstOrNull { it.destinationMachineId == machine.onyxSerialNumber }
    }

    /**
     * Builds a cookie with only the XSRF token and a trailing semicolon. It is used for the calls
     * made without a login: the version check, registration, the account lookup, the password
     * reset and the login requests.
     */
    suspend fun buildXsrfCookie(): String {
        return "XSRF-TOKEN=${fetchXsrfToken() as String};"
    }

    suspend fun fetchOrder(orderId: String): Order {
        val xsrf = fetchXsrfToken() as String
        val auth = getAuthCookie()
        return api.getOrder(xsrf, auth, orderId)
    }

    /**
     * Looks only in the cached paymentTokens list; a null id or no matching token gives null.
     */
    fun findPaymentToken(id: String?): PaymentToken? {
        return if (id == null) null else paymentTokens.value.also {
            Analytics.log("Payment token : ${it?.size}")
        }?.firstOrNull { it.id == id }
    }

    suspend fun loadActivePaymentTokens(): List<PaymentToken> {
        val xsrf = fetchXsrfToken() as String
        val auth = getAuthCookie()
        // The flow keeps the full list, while the return value drops tokens whose status parses as
        // USER_DELETED. For example, three tokens with one deleted publishes three and returns
        // two.
        val tokens = api.getPaymentTokens(xsrf, auth).also { paymentTokens.value = it }
        return tokens.filter { it.parseStatus() != PaymentStatus.USER_DELETED }
    }

    /**
     * Publishes the media list to slideshowMedia and returns the same list.
     */
    suspend fun loadSlideshowMedia(): List<Any?> {
        Analytics.log("VOUCHERS API: Getting slideshow media")
        val xsrf = fetchXsrfToken() as String
        val auth = getAuthCookie()
        return api.getSlideshowMedia(xsrf, auth).also {
            slideshowMedia.value = it
        }
    }

    /**
     * Returns the raw response for one page of top-ups, newest first, with the page number and
     * size sent as strings.
     */
    suspend fun loadTopUpTransactionPage(page: Int, size: Int): Any? {
        val xsrf = fetchXsrfToken() as String
        val auth = getAuthCookie()
        return api.getTopUpTransactions(xsrf, auth, page.toString(), size.toString(), "createdDate", "DESC")
    }

    /**
     * Local lookup in the loaded machine list; null when the list is null or no machine has that
     * serial.
     */
    fun findMachineBySerial(onyxSerialNumber: String): VendingMachine? {
        return vendingMachines.value?.firstOrNull { it.onyxSerialNumber == onyxSerialNumber }
    }

    /**
     * Server lookup by device number; the result is not cached or published.
     */
    suspend fun fetchMachineByDeviceNumber(buyerPartyCode: String): VendingMachine {
        val xsrf = fetchXsrfToken() as String
        val auth = getAuthCookie()
        return api.getVendingMachineByDeviceNumber(xsrf, auth, buyerPartyCode)
    }

    /**
     * Server lookup by serial; unlike findMachineBySerial, it does not consult the local list.
     */
    suspend fun fetchMachineByOnyxSerial(onyxSerial: String): VendingMachine {
        val xsrf = fetchXsrfToken() as String
        val auth = getAuthCookie()
        return api.getVendingMachineByOnyxSerial(xsrf, auth, onyxSerial)
    }

    // A saved favourite decides the name, even when its custom name is empty.
    suspend fun getMachineNickname(machine: VendingMachine): String? {
        // Each call makes a favourites request through findFavourite.
        val favourite = findFavourite(machine) as VendingMachineFavourite?
        favourite?.let {
            return it.customName
        }

        // Without a favourite, the machine's own customerName is returned, which may be null.
        return machine.customerName
    }

    suspend fun loadWallet(): Wallet {
        val body = fetchXsrfToken()

        val xsrf = body as String
        val token = getAuthCookie()

        val response = api.getWallet(
            xsrf,
            token as String
        )
        // On 404 the wallet is loaded through fetchWallet() instead.
        return when {
            response.code() == 404 -> fetchWallet()
            else -> {
                // Any other failure, or a success with an empty body, throws HttpException. Here
                // the wallet is published with value, while fetchWallet uses emit.
                val wallet: Wallet? = response.body()
                if (!response.isSuccessful || wallet == null) throw HttpException(response)
                walletFlow.value = AccountWrapper(wallet)
                wallet
            }
        }
    }

    // Marks the session as logged in or out, as the argument says.
    override fun setLoggedIn(value: Boolean) {
        // delegate is the same prefs object that backs the `by prefs` delegation, so this reaches
        // the same store.
        delegate.setLoggedIn(value)
    }

    override fun isLoggedIn(): Boolean {
        return delegate.isLoggedIn()
    }

    override fun getLoginRequest(): LoginRequest? {
        return delegate.getLoginRequest()
    }

    /**
     * returns the cached XSRF token, fetching it from the API when none is cached yet
     */
    suspend fun fetchXsrfToken(): String = xsrfLock.withLock {
        // Checked under the lock, so callers that waited behind a fetch find the token it stored
        // and make no request.
        if (authToken == null) {
            Analytics.log("getting XSRFToken getXSRFToken $authToken")
            val result = api.getLoginState()
            // A failed state request throws HttpException, and withLock still releases the lock.
            if (!result.isSuccessful) throw HttpException(result)
            val foundToken = authTokenFromResponse(result).xsrfToken
            Analytics.log("foundXSRFToken")
            authToken = foundToken
            // When the response set no XSRF cookie, an empty string is returned and authToken
            // stays null, so the next call fetches again.
            return foundToken ?: ""
        }
        return authToken ?: ""
    }

    /**
     * checks the version service to ensure compatibility between app and API
     */
    suspend fun checkApiCompatibility(): Boolean {
        Analytics.log("Checking app API compatibility against API")
        try {
            val xsrfToken = fetchXsrfToken()
            // Sent with an XSRF-only cookie; the app's API version goes out as the fixed string
            // 1.13.0.
            val loginResponse = api.getVersionStatus(
                xsrfToken = xsrfToken,
                cookie = buildXsrfCookie(),
                apiVersion = "1.13.0"
            )
            Analytics.log(
                "Version Service API Compatibility: ${loginResponse.status}. App built using version: 1.13.0, API using " +
                        "version: ${loginResponse.current}."
            )

            // A status string that is not an AppUpdateStatus name counts as OK.
            val enumMap = try {
                AppUpdateStatus.valueOf(loginResponse.status)
            } catch (e: Exception) {
                AppUpdateStatus.OK
            }

            // True means the app must be updated. Every other status, and any error caught below,
            // gives false, so a failed check does not block the app.
            return when (enumMap) {
                AppUpdateStatus.ERROR_APP_UPDATE -> {
                    Analytics.log("APP INCOMPATIBLE WITH API")
                    true
                }
                else -> false
            }
        } catch (e: Throwable) {
            Analytics.logError(e, "Could not get Version Service API compatibility")
            return false
        }
    }

    /**
     * Tries the given login request first; with no request it reuses the stored tokens; failing
     * both, it uses the saved login request or cached social details. Every successful login
     * stores its tokens through the delegate.
     */
    suspend fun login(loginRequest: LoginRequest?): AuthToken {
        var authToken: AuthToken

        /**
         * if we have a login request, fetch the XSRF token, then login, return authToken
         */
        if (loginRequest != null) {
            // The username is written to the analytics log.
            Analytics.log("Login request is not null: ${loginRequest.username}")
            val xsrfToken = fetchXsrfToken()
            val sessionKey = buildXsrfCookie()
            val loginResponse = apiClientSecondary.login(xsrfToken, sessionKey, loginRequest)
            // When this explicit login fails, the method does not throw here. It falls through to
            // the saved credentials below, and an error surfaces only if that fallback fails too.
            if (loginResponse.isSuccessful) {
                delegate.saveLoginRequest(loginRequest)
                delegate.setSocialLoginProvider(null)

                authToken = authTokenFromResponse(loginResponse)
                Analytics.log("Login request succeeded, expiry is ${authToken.refreshTokenExpiry}")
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

            // -1 marks a missing expiry in the store. If any of the three values is missing, reuse
            // is skipped.
            if (refreshToken != null && tokenExpiryTime != -1L && renewToken != null) {
                val expiryTimeInMillis = tokenExpiryTime.minus(System.currentTimeMillis())

                // More than one full hour must remain. With 90 minutes left, toHours gives 1, so
                // the stored tokens are not reused and login continues below.
                if (TimeUnit.MILLISECONDS.toHours(expiryTimeInMillis) > 1) {
                    Analytics.log("Using existing login, expires in millis = $expiryTimeInMillis")

                    // Returned without any login request or saving; only the XSRF token may be
                    // fetched.
                    return AuthToken(
                        fetchXsrfToken(),
                        refreshToken,
                        renewToken,
                        tokenExpiryTime
                    )
                } else {
                    Analytics.log("Refresh token has expired, time left in millis = $expiryTimeInMillis")
                }
            }
        }

        /**
         * either the login request failed, there was never a refresh token, or our refresh token
         * has expired, try logging in with the saved login details or any cached social login details
         */
        val socialLoginDetails: SocialLoginDetails? = withContext(Dispatchers.IO) {
            // Cached social login details are read on the IO dispatcher before a path is chosen.
            SocialLoginDetailsFetcher(this@AccountRepository, null).invokeSuspend(Unit) as SocialLoginDetails?
        }
        // Saved password details take precedence; social details are used only when no login
        // request is stored.
        val savedLoginRequest = delegate.getLoginRequest()

        val response = if (savedLoginRequest == null) {
            if (socialLoginDetails == null) {
                // This is java.lang.Error, not an Exception, so handlers that catch Exception do
                // not catch it.
                val error = Error("No login details set")
                Analytics.logError(error, "No login details set")
                throw error
            }
            Analytics.log("Saved social login details are not null, attempting login")

            val xsrfToken = fetchXsrfToken()
            val sessionKey = buildXsrfCookie()
            val socialResponse = apiClientSecondary.socialLogin(xsrfToken, sessionKey, socialLoginDetails)

            // The social provider is recorded only on success; a failed social response falls
            // through to the throw below.
            if (socialResponse.isSuccessful) {
                delegate.setSocialLoginProvider(socialLoginDetails.provider)
                Analytics.log("Login successful, set new social login provider type to ${delegate.getSocialLoginProvider()}")
            }
            socialResponse
        } else {
            Analytics.log("Saved login details are not null, attempting login")

            val xsrfToken = fetchXsrfToken()
            val sessionKey = buildXsrfCookie()
            val savedResponse = apiClientSecondary.login(xsrfToken, sessionKey, savedLoginRequest)

            // A stored request that fails is kept, so later calls try it again.
            if (savedResponse.isSuccessful) {
                Analytics.log("Successful login with saved details")
                delegate.saveLoginRequest(savedLoginRequest)
                delegate.setSocialLoginProvider(null)
            } else {
                Analytics.log("Unsuccessful login with saved details, ${savedResponse.message()}")
            }
            savedResponse
        }

        // Whichever path ran, a failed response ends here as an HttpException.
        if (!response.isSuccessful) throw HttpException(response)

        // New tokens come from the response's Set-Cookie headers and are saved before returning.
        authToken = authTokenFromResponse(response)
        delegate.saveAuthToken(authToken)
        Analytics.log("Authentication successful, gathered new tokens")
        return authToken
    }

    /**
     * Logs in again with the stored credentials (or [loginRequest]), whatever the stored tokens
     * say: the server refused them. Used by ApiProvider on a 401.
     */
    suspend fun refreshExistingLogin(loginRequest: LoginRequest?): AuthToken {
        // An AuthToken with every field null is saved first. login(null) then reads the tokens
        // back from the store when deciding whether to reuse them.
        delegate.saveAuthToken(AuthToken(null, null, null, null))
        return login(loginRequest)
    }

    /**
     * Logs out and clears all session data
     */
    fun logout() {
        // Clears credentials and published state, signs out of the Facebook and Google sign-in
        // libraries, opens onboarding and then ends the process, so no code after a call to logout
        // runs.
        Analytics.log("Logging out")
        delegate.clearCredentials()

        Analytics.log("Clearing all session data")
        // Each flow gets an empty wrapper or list, so observers see the signed-out state.
        walletFlow.publish(AccountWrapper(null))
        favouritesFlow.publish(emptyList())
        sessionState.publish(AccountWrapper(null))
        loyaltyCard.publish(AccountWrapper(null))
        latestOrders.publish(emptyList())
        deliveredOrders.publish(emptyList())
        // Also resets expiryDate; the next start then loads the bundled machine list.
        deleteUserVendingMachines()

        // Drop the social login tokens and profile, and forbid express login
        LoginManager.getInstance().logOut()

        // Sign out of Google
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        // signOut returns a Task that is not awaited here.
        GoogleSignIn.getClient(AppSettings.applicationContext(), options).signOut()

        Analytics.log("Sending login required notification")
        val context = AppSettings.applicationContext()
        val intent = Intent(context, OnboardingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("EXTRA_LOGGED_OUT", true)
        // This assignment replaces the flags added above, leaving NEW_TASK and CLEAR_TOP. NEW_TASK
        // is required when starting an activity from the application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        AppSettings.applicationContext().startActivity(intent)

        // Exits with status 0 right after starting onboarding.
        exitProcess(0)
    }

    /**
     * Uses the XSRF-only cookie. It returns true on success and throws HttpException otherwise, so
     * it never returns false.
     */
    suspend fun registerUser(account: NewUserAccount): Boolean {
        val apiClient = api
        val xsrfToken = fetchXsrfToken()
        val accessToken = buildXsrfCookie()
        val response = apiClient.registerAccount(xsrfToken, accessToken, account)
        if (!response.raw().isSuccessful) {
            throw HttpException(response)
        }
        return true
    }

    suspend fun sendPlainText(content: String) {
        // Encode the text as a plain-text body, declaring UTF-8 when the type names no charset
        var contentType = "text/plain".toMediaTypeOrNull()
        // Plain "text/plain" declares no charset, so the type becomes text/plain; charset=utf-8
        // and the text is encoded as UTF-8.
        var charset = Charsets.UTF_8
        if (contentType != null) {
            val declaredCharset = contentType.charset(null)
            if (declaredCharset == null) {
                contentType = "$contentType; charset=utf-8".toMediaTypeOrNull()
            } else {
                charset = declaredCharset
            }
        }
        val bytes = content.toByteArray(charset)
        val byteCount = bytes.size
        // With offset 0 and the full length, this check passes for any array.
        checkOffsetAndCount(bytes.size.toLong(), 0, byteCount.toLong())
        val body = bytes.toRequestBody(contentType, 0, byteCount)
        val apiClient = api
        val xsrfToken = fetchXsrfToken()
        val accessToken = buildXsrfCookie()
        // The text goes to initPasswordReset with an XSRF-only cookie, and the response is
        // ignored.
        apiClient.initPasswordReset(xsrfToken, accessToken, body)
    }

    /**
     * Writes the current machine list as JSON to the user file, replacing it (mode 0 is
     * MODE_PRIVATE), then notifies the session store. The file's modified time becomes
     * lastModifiedMillis for the next diff.
     */
    fun saveVendingMachines() {
        val list = vendingMachines
        val startTime = System.currentTimeMillis()
        try {
            val typeToken = Types.newParameterizedType(List::class.java, VendingMachine::class.java)
            val jsonAdapter = json
            val adapter = jsonAdapter.adapter<List<VendingMachine>>(typeToken)
            val res = adapter.toJson(list.value)
            val fileName = "UserVendingMachines.json"
            val context = AppSettings.applicationContext()
            val fileOutputStream: FileOutputStream = context.openFileOutput(fileName, 0)
            fileOutputStream.use { outputStream ->
                val data = res.toByteArray(Charsets.UTF_8)
                outputStream.write(data)
            }
            val message = "Wrote vending machine file containing " + list.value?.size + " machines to user documents folder"

            Analytics.log(message)
            delegate.onMachinesSaved()
        } catch (e: Throwable) {
            // Any failure, including serialisation, is only logged, and onMachinesSaved is then
            // skipped.
            Analytics.logError(e, "Could not save vending machine JSON file to user documents:")
        }
        Analytics.log("duration for machine save " + (System.currentTimeMillis() - startTime) + " ms")
    }

    /**
     * Positions come from list order: the element at index i gets sortOrder i. For sortOrders 2,
     * 0, 1 in that order, all three are updated to 0, 1 and 2; an element already in place is left
     * alone.
     */
    suspend fun reorderFavourites(existingFavourites: ArrayList<out Pair<*, *>>) {
        var position = 0
        for (obj in existingFavourites) {
            // Each pair's first must be a VendingMachineFavourite; otherwise this cast throws
            // ClassCastException and stops the loop.
            val favourite = obj.first as VendingMachineFavourite
            val favouriteIndex = favourite.sortOrder
            if (favouriteIndex != position) {
                val vendingMachineId = favourite.machineId
                val oldPosition = favourite.sortOrder
                val vendingMachineName = favourite.customName
                val message = "Moving vending machine " + vendingMachineName + " (" + vendingMachineId + ")" + " from position " + oldPosition + " -> " + position
                Analytics.log(message)
                try {
                    // sortOrder changes on the local object before the request, so it keeps the
                    // new value even if the update fails.
                    favourite.sortOrder = position
                    updateFavourite(favourite)
                } catch (e: Throwable) {
                    // A failure is logged and the loop moves on to the next element.
                    Analytics.logError(e, "Could not update favourite vending machine")
                }
            }
            position++
        }
        // updateFavourite already reloads after each change, so n changes cause n+1 reloads.
        loadFavourites()
    }

    /**
     * @param title Pass null or a blank string to reset to default name
     */
    @Throws(ServiceException::class)
    suspend fun setFavouriteTitle(vendingMachine: VendingMachine, title: CharSequence?) {
        val favourite = findFavourite(vendingMachine)
        if (favourite != null) {
            // A null or blank title gives the machine's customerName; for "  " the blank check
            // fails and customerName is used.
            var newTitle = vendingMachine.customerName
            if (title != null) {
                val isBlank = title.isBlank()
                if (isBlank == false) {
                    newTitle = title.toString()
                }
            }
            val name = favourite.customName
            // An unchanged name makes no request.
            if (name == newTitle) {
                return
            }
            favourite.customName = newTitle
            val apiClient = api
            val xsrfToken = fetchXsrfToken()
            val accessToken = getAuthCookie()
            val updatedFavourite = apiClient.updateFavouriteVendingMachine(xsrfToken, accessToken, favourite)
            // The server's copy replaces the favourite on the matching machine before the
            // favourites are reloaded.
            vendingMachines.value
                ?.firstOrNull { result ->
                    val id = result.machineLookupNumber
                    return@firstOrNull id == updatedFavourite.machineId
                }?.favourite = updatedFavourite

            loadFavourites()
        } else {
            val vendingMachineId = vendingMachine.machineLookupNumber
            val message = "Vending machine id $vendingMachineId is not a favourite, not setting title"
            Analytics.log(message)
            // A machine without a favourite throws ServiceException after its lookup number is
            // logged.
            throw ServiceException("default error message")
        }
    }

    /**
     * Throws HttpException on any non-success status; nothing is returned or published.
     */
    suspend fun submitFeedback(feedback: FeedbackForm) {
        val apiClient = api
        val xsrfToken = fetchXsrfToken()
        val accessToken = getAuthCookie()
        val response = apiClient.submitFeedbackForm(xsrfToken, accessToken, feedback)
        if (!response.raw().isSuccessful) {
            throw HttpException(response)
        }
    }

    suspend fun updateAccount(account: UserAccount): UserAccount {
        // The XSRF token and cookie are fetched before the call, left to right.
        val response = api.updateUserAccount(fetchXsrfToken(), getAuthCookie(), account)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        // The account is fetched again rather than taken from the update response, which also
        // reapplies refreshAccount's langKey locale rule.
        val updated = refreshAccount()
        // The loyalty card reload runs on GlobalScope, detached from the caller. Its errors are
        // logged and do not reach this method.
        GlobalScope.launch {
            try {
                loadLoyaltyCard()
            } catch (e: Throwable) {
                Analytics.logError(e, "Could not refresh loyalty card")
            }
        }
        return updated
    }

    suspend fun updateFavourite(favourite: VendingMachineFavourite): VendingMachineFavourite {
        val updated = api.updateFavouriteVendingMachine(fetchXsrfToken(), getAuthCookie(), favourite)
        // Attaches the returned favourite to the machine with the same lookup number, then
        // reloads; loadFavourites fetches the whole list again.
        vendingMachines.value?.firstOrNull { it.machineLookupNumber == favourite.machineId }?.favourite = updated
        loadFavourites()
        return updated
    }

    fun buildWidgetModels(): List<Pair<VendingMachineFavourite, VendingMachine>> {
        // Both flows start with empty lists, so the !! fails only if one was set to null.
        val favourites = favouritesFlow.value!!
        val vendingMachines = vendingMachines.value

        // Keeps the favourites' order. A favourite whose machineId matches no loaded machine is
        // dropped, and each matched machine gets its favourite set.
        val widgetModels = favourites.mapNotNull { fav ->
            vendingMachines!!.firstOrNull { it.machineLookupNumber == fav.machineId }?.let { machine ->
                machine.favourite = fav // set favourites on machine
                fav to machine
            }
        }

        accountPreferences.value = widgetModels

        // Only machines one can pay at are sent to the widget (a row opens the connect flow),
        // while accountPreferences keeps every matched pair.
        delegate.updateWidgetMachines(widgetModels.filter { (_, machine) ->
            machine.isZenmeroAvailable
        }.map { (fav, machine) ->
            val title = when (fav.customName.ifBlank{ null }) {
                // A blank custom name such as "  " falls back to the machine's displayName.
                null -> machine.displayName
                else -> fav.customName
            }

            WidgetVendingMachineModel(
                machineLookupNumber = machine.machineLookupNumber,
                name = title,
                address = machine.addressSummary
            )
        })

        return widgetModels
    }

    suspend fun loadLoyaltyCard(): LoyaltyCard {
        val response = api.getLoyaltyCard(fetchXsrfToken(), getAuthCookie())
        // Any status other than 404 must be a success with a body, or HttpException is thrown; a
        // 404 creates a card instead.
        if (response.code() != 404) {
            val card = response.body()
            if (!response.isSuccessful || card == null) {
                throw HttpException(response)
            }
            loyaltyCard.value = AccountWrapper(card)
            return card
        }
        // createLoyaltyCard errors propagate; a created card is published the same way as a loaded
        // one.
        val card = createLoyaltyCard()
        loyaltyCard.value = AccountWrapper(card)
        return card
    }

    suspend fun addFavourite(machine: VendingMachine): VendingMachineFavourite {
        // New favourites are placed after the highest existing order
        var order = 0
        // For existing sortOrders 0, 3 and 1, the new favourite gets 4; with none it gets 0. Only
        // favourites in accountPreferences count, so one whose machine is not loaded is ignored.
        for ((fav, _) in accountPreferences.value.orEmpty()) {
            if (fav.sortOrder >= order) {
                order = fav.sortOrder + 1
            }
        }
        // The machine's displayName becomes the initial custom name.
        val favourite = VendingMachineFavourite(
            machineId = machine.machineLookupNumber,
            customName = machine.displayName,
            sortOrder = order
        )
        val created = api.addFavouriteVendingMachine(fetchXsrfToken(), getAuthCookie(), favourite)
        // The created favourite is attached to its machine before the list is reloaded.
        vendingMachines.value?.firstOrNull { it.machineLookupNumber == machine.machineLookupNumber }?.favourite = created
        loadFavourites()
        return created
    }

    // Loads the orders of the last year that were paid and delivered
    suspend fun syncDeliveredOrders() {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        // The start day is one calendar year back and the end day is today, both in the device
        // time zone as yyyy-MM-dd.
        cal.add(Calendar.YEAR, -1)

        val start = formatter.format(cal.time)
        val end = formatter.format(Date())

        val orders = api.getOrdersByDateAndStatus(
            fetchXsrfToken(), getAuthCookie(), start, end,
            "PAYMENT_APPROVED", "DELIVERED"
        )

        // Replacing the list passes it to the OrderListHandler registered in the constructor.
        deliveredOrders.value = orders
    }

    suspend fun fetchPaymentProviders(): List<*> {
        val providers = api.getPaymentProviders(fetchXsrfToken(), getAuthCookie())
        Analytics.debug("PAYMENT SERVICE API: Found available payment providers: $providers")
        return providers
    }

    /**
     * Throws HttpException on failure; paymentTokens is not updated here.
     */
    suspend fun updatePaymentToken(paymentToken: PaymentToken) {
        api.updatePaymentToken(
            fetchXsrfToken(),
            getAuthCookie(),
            paymentToken
        )
            .also { if (!it.isSuccessful) throw HttpException(it) }
    }

    /**
     * On success, returns the booking and refreshes the loyalty card in the background. On
     * failure, throws a ServiceProblemException built from the error body's businessErrorValue, or
     * an HttpException.
     */
    suspend fun bookVoucher(voucher: VoucherModel.Voucher): VoucherModel.BookedVoucher {
        val response = api.bookVoucher(fetchXsrfToken(), getAuthCookie(), voucher.id)
        val bookedVoucher = response.body()

        if (response.isSuccessful && bookedVoucher != null) {
            GlobalScope.launch {
                try {
                    loadLoyaltyCard()
                } catch (e: Throwable) {
                    Analytics.logError(e, "Could not refresh loyalty card")
                }
            }

            return bookedVoucher
        } else {
            var exception: Throwable? = null

            try {
                // string() consumes the error body. An IOException while reading or parsing it
                // becomes an HttpException.
                val errorBody = response.errorBody()?.string()

                if (errorBody != null) {
                    val parsedResponse = json.adapter(VoucherBookingResponse::class.java)
                        .fromJson(errorBody)

                    parsedResponse?.businessErrorValue?.let { exception = ServiceProblemException(it) }
                }

                // Throws HttpException when the body was absent or gave no businessErrorValue.
                // This throw is not an IOException, so the catch below leaves it alone.
                exception ?: throw HttpException(response)
            } catch (e: IOException) {
                throw HttpException(response)
            }

            // Only reached with exception set, since the line above throws otherwise.
            throw exception!!
        }
    }

    suspend fun updateRequiredInfo(tag: (Boolean) -> Unit) {
        Analytics.debug("Updating required info")
        val startTime = System.currentTimeMillis()
        // The machine diff runs on GlobalScope without being awaited, so it can finish after this
        // method returns; updateVendingMachines catches its own errors.
        GlobalScope.launch { updateVendingMachines() }
        coroutineScope { UpdateRequiredInfoContinuation(tag, this@AccountRepository) }
        // The logged time does not include the detached machine update.
        Analytics.debug("Time to update required info ${System.currentTimeMillis() - startTime}")
    }

    /**
     * Returns (false, false) for a 404 with a non-empty error body and (true, body) for a
     * successful answer; every other case throws HttpException.
     */
    suspend fun checkAccountExists(email: String): Pair<Boolean, Boolean> {
        val xsrfToken = fetchXsrfToken()
        var md5String: String

        try {
            // The digest input is the email and XSRF token joined by a semicolon, hashed with MD5
            // and hex-encoded by StringUtils.toHex.
            val inputString = "$email;$xsrfToken"
            val digest =
                MessageDigest.getInstance("MD5")
            val byteArray = digest.digest(inputString.toByteArray())
            md5String = StringUtils.toHex(byteArray)
        } catch (e: NoSuchAlgorithmException) {
            Analytics.logException(e)
            // Without MD5, the header is sent as an empty string and the request still goes out.
            md5String = ""
        }

        if (md5String.isBlank()
        ) {
            Analytics.debug("Could not create data representation from email address, get XSRF token, or create X-AUTH-TOKEN MD5 sum")
        }

        val sessionResponse = api.checkAccountExists(
            xsrfToken,
            buildXsrfCookie(),
            md5String, "application/json", email
        )

        if (sessionResponse.code() == 404) {
            val errorBody = sessionResponse.errorBody()
            // contentLength() is -1 when the length is unknown, which counts as non-empty here and
            // gives (false, false).
            if (errorBody == null || errorBody.contentLength() == 0L) {
                Analytics.debug("Error body is null, throwing error")
                throw HttpException(sessionResponse)
            } else {
                Analytics.debug("Err")
                return Pair(false, false)
            }
        }

        val accountExists = sessionResponse.body()
        // A success with an empty body also throws.
        if (!sessionResponse.isSuccessful || accountExists == null) {
            throw HttpException(sessionResponse)
        }

        return Pair(true, accountExists)
    }

    /**
     * Returns false when skipped by the 30-minute limit or when anything throws, and true when a
     * diff was fetched, with or without changes.
     */
    suspend fun updateVendingMachines() =
        try {
            val startTime = System.currentTimeMillis()
            val lastUpdatedDate = expiryDate

            // 30 * 60 * 1000 is 1,800,000 ms. If the last request was 10 minutes ago the update is
            // skipped; at 31 minutes it runs.
            if (lastUpdatedDate != null &&
                (Date().time - lastUpdatedDate.time < 30 * 60 * 1000L)
            ) {
                Analytics.logger.info(
                    "Vending machine last update was less than 30 minutes ago, skipping."
                )

                false
            } else {
                // Changes are requested since the user file time or the build time. The file is
                // rewritten only when machines change, so after an empty diff the same start time
                // is sent again.
                val vendingMachinesModifiedTime = lastModifiedMillis

                val changesResponse = api.getVendingMachineChanges(
                    fetchXsrfToken(),
                    getAuthCookie(),
                    vendingMachinesModifiedTime.toString()
                )
                val changes = changesResponse.added
                val removedMachines = changesResponse.deleted
                // Stamped only after the request succeeds, so the 30-minute limit measures from
                // the last successful request.
                expiryDate = Date()

                val previousMachines = vendingMachines
                // An empty diff returns true without touching the list or the file.
                if (changes.isEmpty() && changesResponse.updated.isEmpty() &&
                    removedMachines.isEmpty()
                ) {
                    Analytics.debug("Vending machine diff returned with no updates necessary")

                    true
                } else {
                    // Set membership uses VendingMachine's equals and hashCode, so a changed
                    // machine must compare equal to its old entry to be replaced rather than
                    // added.
                    val newMachines = HashSet(previousMachines.value.orEmpty())
                    val addedMachines = HashSet<VendingMachine>()
                    val updatedMachines = HashSet<VendingMachine>()
                    val deletedMachines = HashSet<VendingMachine>()

                    // Deleted machines that are absent from the list are only logged.
                    removedMachines.forEach { vendingMachine: VendingMachine ->
                        if (newMachines.remove(vendingMachine)) {
                            Analytics.debug("Deleted machine: " + vendingMachine.machineLookupNumber)
                            deletedMachines.add(vendingMachine)
                        } else {
                            Analytics.debug("Deleted machine not found: " + vendingMachine.machineLookupNumber)
                        }
                    }

                    changes.forEach { vendingMachine: VendingMachine ->
                        if (newMachines.contains(vendingMachine)) {
                            // Removing first makes the set hold the new instance; add alone would
                            // keep the existing equal element.
                            newMachines.remove(vendingMachine)
                            newMachines.add(vendingMachine)
                            updatedMachines.add(vendingMachine)

                            Analytics.debug("Added new machine (replacing existing): " + vendingMachine.machineLookupNumber)
                        } else {
                            newMachines.add(vendingMachine)
                            Analytics.debug("Added new machine: " + vendingMachine.machineLookupNumber)
                            addedMachines.add(vendingMachine)
                        }
                    }

                    // Updates are handled like additions: present machines are replaced and absent
                    // ones are added.
                    changesResponse.updated.forEach { vendingMachine: VendingMachine ->
                        if (newMachines.contains(vendingMachine)) {
                            newMachines.remove(vendingMachine)
                            newMachines.add(vendingMachine)
                            updatedMachines.add(vendingMachine)

                            Analytics.debug("Updated machine: " + vendingMachine.machineLookupNumber)
                        } else {
                            newMachines.add(vendingMachine)
                            Analytics.debug("Added updated machine (should have been updated but didn't exist): " + vendingMachine.machineLookupNumber)
                            addedMachines.add(vendingMachine)
                        }
                    }

                    // These counts are the raw response sizes, before matching against the list.
                    Analytics.debug(
                        "Vending machine diff found: " + changes.size.toString() + " added machines, " +
                                removedMachines.size.toString() + " deleted machines, " + changesResponse.updated.size.toString() + " updated machines. Previous machine count: " + previousMachines.value?.size.toString() + "."
                    )

                    if (previousMachines.value != newMachines) {
                        // The new list follows HashSet iteration order, so the earlier order is
                        // not kept. saveVendingMachines then rewrites the user file.
                        previousMachines.update(newMachines.toList())
                        saveVendingMachines()

                        Analytics.debug("Vending machines changed, file updated")
                    }

                    Analytics.debug(
                        "Vending machine diff actioned: " + addedMachines.size.toString() +
                                " added unique machines, " + deletedMachines.size.toString() + " deleted machines, " + updatedMachines.size
                            .toString() + " updated machines. New machine count: " + newMachines.size.toString() + "."
                    )

                    // Rebuilt so the favourites point at the current machine objects and the
                    // widget list reflects the change.
                    buildWidgetModels()

                    Analytics.debug(
                        "Vending machine update complete in " + (System.currentTimeMillis() - startTime)
                    )

                    true
                }
            }
        } catch (t: Throwable) {
            // Any failure, network or parsing, is logged and gives false.
            Analytics.logError(t, "Could not get vending machine diff:")
            false
        }

    /**
     * Creates the card on the server; loadLoyaltyCard calls it when the card request answers 404.
     */
    suspend fun createLoyaltyCard() =
        api.createLoyaltyCard(
            fetchXsrfToken(),
            getAuthCookie()
        )

    /**
     * Creates the top-up on the server first, then turns its options into a form page. For an
     * unsupported payment type, the top-up already exists when the exception is thrown.
     */
    suspend fun createTopUpForm(method: InputPaymentMethod): TopUpPaymentPage {
            Analytics.info("PAYMENT SERVICE API: Creating new payment method Top Up request" +
                    " for type ${method.type}, saving token ${method.saveToken}")
            val xsrfToken = fetchXsrfToken()
            val userAuthenticationToken = getAuthCookie()
            val transaction = api.createTopUp(xsrfToken, userAuthenticationToken, method)
            // Unrecognised payment types fall back to UNKNOWN
            return when (try { PaymentMethod.valueOf(method.type) } catch (e: Throwable) { PaymentMethod.UNKNOWN }) {
                // Requires the form URL option. The post body is Version=1, then each required
                // field in the listed order, then the optional fields that are present, all joined
                // with &.
                PaymentMethod.CREDITCARD -> {
                    val postUrl = transaction.options.firstOrNull {
                        it.key == "PAYMENT_RBI_FORM_URL"
                    }?.value
                    if (postUrl != null) {

                        // Build the form data
                        val requiredFormDataKeys = listOf(
                            "PAYMENT_RBI_FORM_SIGNATURE" to "Signature",
                            "PAYMENT_RBI_FORM_MERCHANT_ID" to "MerchantID",
                            "PAYMENT_RBI_FORM_TERMINAL_ID" to "TerminalID",
                            "PAYMENT_RBI_FORM_SESSION" to "SD",
                            "PAYMENT_RBI_FORM_PURCHASE_TIME" to "PurchaseTime",
                            "PAYMENT_RBI_FORM_LOCALE" to "Locale",
                            "PAYMENT_RBI_FORM_ORDER_ID" to "OrderID",
                            "PAYMENT_RBI_FORM_AMOUNT" to "TotalAmount",
                            "PAYMENT_RBI_FORM_CURRENCY" to "Currency"
                        )
                        val optionalFormDataKeys = listOf(
                            "PAYMENT_RBI_FORM_PURCHASE_DESC" to "PurchaseDesc",
                            "PAYMENT_RBI_FORM_RECURRENT" to "Recurrent"
                        )

                        val dataStrings = mutableListOf<String>()
                        dataStrings.add("Version=1")
                        // A missing required option throws TopUpRequiredKeyNotFound, and no page
                        // is returned.
                        requiredFormDataKeys.forEach { keyData ->
                            val option = transaction.options.find { it.key == keyData.first }
                                ?: throw Exception("TopUpRequiredKeyNotFound")

                            // Uri.encode escapes everything except letters, digits, its
                            // always-allowed characters and + = . For example, a value "a b" is
                            // sent as "a%20b", while "x+y" stays as it is.
                            dataStrings.add("${keyData.second}=${Uri.encode(option.value, "+=.")}")
                        }
                        optionalFormDataKeys.forEach { keyData ->
                            val option = transaction.options.find { it.key == keyData.first }
                            if (option != null) {
                                dataStrings.add("${keyData.second}=${Uri.encode(option.value, "+=.")}")
                            }
                        }

                        // The body reads Version=1&Signature=...&MerchantID=... through Currency,
                        // followed by PurchaseDesc and Recurrent when their options exist.
                        TopUpPaymentPage(postUrl, dataStrings.joinToString("&"))
                    } else {
                        Analytics.error("PAYMENT SERVICE API: Could not find TopUp form URL")
                        throw Exception("TopUpRequiredKeyNotFound")
                    }

                }
                // SEPA pages need only the form URL, and the page carries no post data.
                PaymentMethod.PAYSEPA -> {
                    val formUrl = transaction.options.find {
                        it.key == "PAYMENT_SEPA_FORM_URL"
                    }?.value
                    formUrl?.let {
                        TopUpPaymentPage(formUrl, null)
                    } ?: run {
                        Analytics.error("PAYMENT SERVICE API: Could not find TopUp form URL")
                        throw Exception("TopUpRequiredKeyNotFound")
                    }
                }
                else -> {
                    Analytics.error("PAYMENT SERVICE API: Payment type ${method.type} not supported")
                    throw Exception("TopUpRequiredKeyNotFound")
                }
            }
    }

    /**
     * Builds the order from the wallet, machine and user and submits it. Errors come back as
     * WalletProblemException when the body parses as OrderServiceResponse, and as HttpException
     * otherwise.
     */
    suspend fun createOrder(
        wallet: Wallet,
        machine: VendingMachine,
        user: UserAccount
    ): Order {

        // A machine without an onyxSerialNumber throws a plain Throwable before any request. The
        // locale is the user's langKey or the current app locale tag, and the device model and the
        // fixed app version string go along as options.
        val orderCreationRequest = OrderCreationRequest(
            consumerId = wallet.consumerId,
            destinationMachineId = machine.onyxSerialNumber ?: throw Throwable("No machine serial number"),
            locale = user.langKey ?: AppSettings.getInstance().currentLocale().toLanguageTag(),
            tenantId = wallet.tenantId,
            walletId = wallet.id,
            orderType = WalletKind.WALLET.name,
            options =  listOf(
                Option(key = "USER_PHONE_MODEL", value = Build.MODEL),
                Option(key = "USER_APP_VERSION", value = "1.3.0 (13000)")
            )
        )
        val xsrfToken = fetchXsrfToken()
        val userAuthenticationToken = getAuthCookie()
        val response = api.createOrder(xsrfToken, userAuthenticationToken, orderCreationRequest)
        val order = response.body()
        if (response.isSuccessful && order != null) {
            return order
        } else {
            // The try yields the exception to throw: the parsed problem, or HttpException when the
            // body is absent, parses to null or cannot be read.
            throw try {
                val problem = response.errorBody()?.string()?.let { json.adapter(OrderServiceResponse::class.java).fromJson(it) }
                if (problem != null) {
                    WalletProblemException(problem.error)
                } else {
                    HttpException(response)
                }
            } catch (exception: IOException) {
                HttpException(response)
            }
        }
    }

    /**
     * Returns whatever createTopUpRequest gives, without the form building that createTopUpForm
     * does.
     */
    suspend fun prepareTopUp(method: InputPaymentMethod) = run {
        val xsrfToken = fetchXsrfToken()
        val userAuthenticationToken = getAuthCookie()
        api.createTopUpRequest(xsrfToken, userAuthenticationToken, method)
    }
}
