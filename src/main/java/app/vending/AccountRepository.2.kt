package app.vending

import app.auth.AuthSession
import app.logging.Analytics
import app.model.MapIconType
import app.remote.ApiClient
import app.remote.api.CoffeeApi
import app.session.AccountWrapper
import app.settings.AppSettings
import kotlinx.coroutines.flow.MutableStateFlow
import nz.co.jalrabex.coffeeandco.data.models.api.BookedVoucherPage
import nz.co.jalrabex.coffeeandco.data.models.api.Company
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherPage
import java.util.Date
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

internal class AccountRepository(
    private val delegate: AuthSession,
    private val json: ApiClient,
    private val api: CoffeeApi,
    private val apiClientSecondary: CoffeeApi,
    private val sessionState: MutableStateFlow<AccountWrapper?> = MutableStateFlow(null),
    private val favourites: MutableStateFlow<List<VendingMachineFavourite>> = MutableStateFlow(emptyList()),
    private val accountRepository: MutableStateFlow<UserAccount?> = MutableStateFlow(null),
    private val favouritesFlow: MutableStateFlow<List<Company>?> = MutableStateFlow(null),
    private val companiesState: MutableStateFlow<List<Company>?> = MutableStateFlow(null),
    private val errorState: MutableStateFlow<Map<String, Company.DiscountVendingMachine>?> = MutableStateFlow(
        null
    ),
    private val cardDetails: MutableStateFlow<List<PaymentCardDetails>?> = MutableStateFlow(null),
    private val cartState: MutableStateFlow<Cart?> = MutableStateFlow(null),
    private val accountDetails: MutableStateFlow<List<IProductPrice>?> = MutableStateFlow(null),
    private val bookedVoucherPageFlow: MutableStateFlow<List<IBookedOrder>?> = MutableStateFlow(null),
    private val cacheStore: MutableStateFlow<Map<Long, MediaStruct?>?> = MutableStateFlow(emptyMap()),
    private val vendingMachines: MutableStateFlow<Map<Long, VendingMachine?>?> = MutableStateFlow(
        emptyMap()
    ),
    private val cookies: MutableStateFlow<List<CoffeeCookie>> = MutableStateFlow(emptyList()),
    private val accountState: MutableStateFlow<UserAccount?> = MutableStateFlow(null),
) : AuthSession {
    var authToken: String? = null
    private var expiryDate: Date? = null

    suspend fun refreshAccount(): UserAccount {

        val xsrf = fetchXsrfToken()
        val cookieHeader = cookieHeader()
        val account = api.getUserAccount(xsrf = xsrf, cookies = cookieHeader)
        val langKey = account.langKey

        if (!langKey.isNullOrBlank()) {
            // The locale changes only when the account has a non-blank langKey that differs from
            // the current language.
            if (langKey != AppSettings.instance().currentLocale().language) {

                Analytics.log("Account updated, language is out of sync")

                val newLoadingLocale =
                    AppSettings.instance().supportedLocales.find { it.language == account.langKey }

                // If no supported locale matches langKey, the current locale stays unchanged.
                if (newLoadingLocale != null) {
                    Analytics.log("Updating language to ${newLoadingLocale.language} on next screen refresh")
                    AppSettings.instance().setLocale(newLoadingLocale)
                }
            }
        }

        // Published only after the locale check, so observers never see an account before its
        // language has been applied.
        sessionState.value = AccountWrapper(account)
        return account

    }

    // get completed vouchers
    suspend fun fetchVoucherPage(offset: Int, limit: Int): VoucherPage {
        Analytics.log("VOUCHERS API: Getting completed orders page $offset")
        val xsrf = fetchXsrfToken()
        val cookieHeader = cookieHeader()

        val page = api.getAvailableVouchers(
            xsrf = xsrf,
            cookies = cookieHeader,
            offset = offset.toString(),
            limit = limit.toString(),
            sort = "position",
            order = "ASC"
        )
        // This replaces rather than appends, so the flow holds only the most recently fetched
        // page.
        accountDetails.value = page.content
        return page
    }

    suspend fun fetchBookedVoucherPage(offset: Int, limit: Int): BookedVoucherPage {
        Analytics.log("VOUCHERS API: Getting completed orders page $offset")
        val xSRF = fetchXsrfToken()
        val cookieHeader = cookieHeader()

        val page = api.getBookedVouchers(
            xsrf = xSRF,
            cookies = cookieHeader,
            offset = offset.toString(),
            limit = limit.toString(),
            sort = "createdDate",
            order = "DESC"
        )
        // Like the voucher page, this keeps only the latest page, newest first by createdDate.
        bookedVoucherPageFlow.value = page.content
        return page
    }

    // get discount companies
    suspend fun fetchCompanies(): List<Company> {
        val xsrf = fetchXsrfToken()
        val cookieHeader = cookieHeader()

        return api.getCompanies(xsrf, cookieHeader).also { companies ->
            // iterate over the vending machines of each company and set the type to hospitality or company
            companies.forEach { company ->
                company.discountVendingMachines.forEach { machine ->
                    if (company.discountConsumer.hospitality && machine.hospitality) {
                        // A machine gets the Hospitality icon only when both its company's
                        // consumer and the machine itself are flagged hospitality. Otherwise it
                        // falls back to Company.
                        machine.companyIconType = MapIconType.Hospitality
                    } else {
                        machine.companyIconType = MapIconType.Company
                    }
                }
            }
            companiesState.value = companies
            // This is keyed by locationId across all companies. If two machines share a
            // locationId, toMap keeps the last one seen.
            errorState.value =
                companies.flatMap { company ->
                    company.discountVendingMachines.map { machine ->
                        machine.locationId to machine
                    }
                }.toMap()
        }
    }

    // get completed orders
    suspend fun fetchCompletedOrders(offset: Int, limit: Int): Page<UserOrder> {
        val xsrf = fetchXsrfToken()
        val cookieHeader = cookieHeader()

        // Returns orders whose log includes PAYMENT_APPROVED and whose latest status is DELIVERED.
        // The result is not cached in any flow.
        return api.getOrdersPage(
            xsrf = xsrf,
            cookies = cookieHeader,
            offset = offset.toString(),
            limit = limit.toString(),
            statusLog = "PAYMENT_APPROVED",
            latestStatusLog = "DELIVERED",
            sort = "createdDate",
            order = "DESC"
        )
    }

    suspend fun getAuthCookie(
        accessToken: String?,
        refreshToken: String?,
        tokenExpiryDate: Long
    ): String {

        val xsrf = fetchXsrfToken()

        //we only need to logIn again if there aren't tokens, or if they have expired or will do so soon
        val diffHours =
            TimeUnit.MILLISECONDS.toHours(tokenExpiryDate - System.currentTimeMillis())

        // toHours truncates toward zero, so anything under two hours away counts as 1 or less and
        // forces a fresh login. For example, 119 minutes left gives 1 and logs in again, while
        // 2h59m gives 2 and reuses the tokens. An already expired token gives a negative value and
        // also logs in.
        if (accessToken == null || refreshToken == null || diffHours <= 1) {

            Analytics.log("Attemping login again due to null or expired tokens. hours to exipiry= $diffHours")

            val lr = login(null)
            // A login without an access token throws IllegalStateException instead of returning a
            // cookie with no access token.
            return "XSRF-TOKEN=$xsrf; access_token=${lr.accessToken ?: error("Login call returned null access token")}; refresh_token=${lr.refreshToken}"

        } else {
            //token hasn't expired, no need to log in again
            return "XSRF-TOKEN=$xsrf; access_token=$accessToken; refresh_token=$refreshToken"
        }
    }

    suspend fun fetchCreditTransactions(): Any? {

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

        val defaultDate = "2020-01-01"

        // Uses the cached session account when present and only goes to the network through
        // refreshAccount when it is null, which also fills sessionState.
        val account = (sessionState.value?.account ?: refreshAccount())

        val creationDate: Date? = account.createdDate?.let { createdDate ->
            try {
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
                ).parse(createdDate)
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

        // The range falls back to defaultDate in three cases: no createdDate, a parse failure, or
        // a format failure. So fromDate is never null.
        val accountCreationDate: String? = creationDate?.let {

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


        // Both bounds use yyyy-MM-dd in the device's default time zone, matching the format of
        // fromDate.
        val currentDate = simpleDateFormat.format(Date())

        val xsrf = fetchXsrfToken()
        val cookieHeader = cookieHeader()


        // The event codes are sent as one comma-separated value, so both top-up kinds come back in
        // a single call.
        return api.getWalletTransactions(
            xsrf = xsrf,
            cookies = cookieHeader,
            fromDate = accountCreationDate,
            toDate = currentDate,
            eventCode = "ADD_CREDIT_FIRST_TOP_UP,CREDIT_MANUAL"
        )

    }

    suspend fun findFavourite(machine: VendingMachine): VendingMachineFavourite? {

        val xsrf = fetchXsrfToken()
        val cookieHeader = cookieHeader()

        val favouriteVendingMachines = api.getFavouriteVendingMachines(
            xsrf = xsrf,
            cookies = cookieHeader
        )

        // Matches on machineLookupNumber, not any other id. Returns null when no favourite
        // matches, and refetches the whole list on every call.
        return favouriteVendingMachines.firstOrNull { favourite ->
            (favourite.machineId == machine.machineLookupNumber)
        }
    }

}
