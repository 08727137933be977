package app.vending

import app.account.AccountWrapper
import app.analytics.Analytics
import app.model.PaymentStatus
import app.network.ApiClient
import app.remote.api.CoffeeApi
import app.session.AuthSession
import nz.co.jalrabex.coffeeandco.data.models.api.LoginRequest
import nz.co.jalrabex.coffeeandco.data.models.api.Order
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import retrofit2.HttpException

/**
 * AuthSession members not overridden below are forwarded to delegate.
 */
class AccountRepository(
    private val api: CoffeeApi,
    private val apiClientSecondary: CoffeeApi,
    private val delegate: AuthSession,
    private val json: ApiClient
) : AuthSession by delegate {

    /**
     * Reloads the favourite machines, stores them sorted and rebuilds
     * the widget models from them.
     */
    suspend fun loadFavourites(): List<Any?> {
        // Both casts throw if a call returns null or a non-String, so the request is never sent
        // without both values.
        val xsrf = fetchXsrfToken() as String
        val auth = refreshCredentials() as String
        val favs = api.getFavouriteVendingMachines(xsrf, auth)
        // compareBy puts favourites with a null customName before named ones.
        favouritesFlow.value = favs.sortedWith(compareBy { it.customName })
        return buildWidgetModels()
    }

    fun findOrderForMachine(machine: VendingMachine): Order? {
        // If several orders share the serial, the first in the list wins; null when none match.
        return systemStateFlow.value
            .firstOrNull { it.onyxSerialNumber == machine.onyxSerialNumber }
    }

    suspend fun buildXsrfCookie(): String {
        return "XSRF-TOKEN=${fetchXsrfToken() as String};"
    }

    suspend fun linkPaymentToken(tokenId: String?): Any? {
        val xsrf = fetchXsrfToken() as String
        val auth = refreshCredentials() as String
        return api.getOrder(xsrf, auth, tokenId)
    }

    fun findPaymentToken(id: String?): PaymentToken? {
        // A null id returns null without reading the cart state; otherwise the size is logged even
        // when no token matches.
        return if (id == null) null else cartStateFlow.value.also {
            Analytics.log("Payment token : ${it?.size}")
        }?.firstOrNull { it.id == id }
    }

    suspend fun loadActivePaymentTokens(): List<PaymentToken> {
        val xsrf = fetchXsrfToken() as String
        val auth = refreshCredentials() as String
        // The cart state keeps USER_DELETED tokens, so findPaymentToken can still return them even
        // though this result drops them.
        val tokens = api.getPaymentTokens(xsrf, auth).also { cartStateFlow.value = it }
        return tokens.filter { it.parseStatus() != PaymentStatus.USER_DELETED }
    }

    suspend fun loadSlideshowMedia(): List<Any?> {
        Analytics.log("VOUCHERS API: Getting slideshow media")
        val xsrf = fetchXsrfToken() as String
        val auth = refreshCredentials() as String
        return api.getSlideshowMedia(xsrf, auth).also {
            voucherCacheFlow.value = it
        }
    }

    suspend fun loadOrderPage(page: Int, size: Int): Any? {
        val xsrf = fetchXsrfToken() as String
        val auth = refreshCredentials() as String
        // Newest first by createdDate; page and size go out as decimal strings, e.g. 2 and 20
        // become "2" and "20".
        return api.getTopUpTransactions(xsrf, auth, page.toString(), size.toString(), "createdDate", "DESC")
    }

    fun findMachineBySerial(onyxSerialNumber: String): VendingMachine? {
        return vendingMachinesFlow.value.firstOrNull { it.onyxSerialNumber == onyxSerialNumber }
    }

    suspend fun updateAccountDetails(buyerPartyCode: String?): Any? {
        val xsrf = fetchXsrfToken() as String
        val auth = refreshCredentials() as String
        return api.getVendingMachineByDeviceNumber(xsrf, auth, buyerPartyCode)
    }

    suspend fun resendVerification(onyxSerial: String?): Any? {
        val xsrf = fetchXsrfToken() as String
        val auth = refreshCredentials() as String
        return api.getVendingMachineByOnyxSerial(xsrf, auth, onyxSerial)
    }

    // A saved favourite decides the name, even when its custom name is empty.
    suspend fun getMachineNickname(machine: VendingMachine): String? {
        val favourite = findFavourite(machine) as VendingMachineFavourite?
        favourite?.let {
            return it.customName
        }

        return machine.customerName
    }

    suspend fun loadWallet(): Any? {
        val body = fetchXsrfToken()

        val xsrf = body as String
        val token = refreshCredentials()

        val response = api.getWallet(
            xsrf,
            token as String
        )
        // On 404 the wallet is loaded through fetchWallet() instead.
        return when {
            response.code() == 404 -> fetchWallet()
            else -> {
                val wallet: Wallet? = response.body()
                // Any other non-2xx code, or a 2xx with no body, throws HttpException.
                if (!response.isSuccessful || wallet == null) throw HttpException(response)
                // walletFlow changes only when a wallet body arrived.
                walletFlow.value = AccountWrapper(wallet)
                wallet
            }
        }
    }

    // Marks the session as logged in or out, as the argument says.
    override fun setLoggedIn(value: Boolean) {
        delegate.setLoggedIn(value)
    }

    override fun isLoggedIn(): Boolean {
        return delegate.isLoggedIn()
    }

    override fun getLoginRequest(): LoginRequest {
        return delegate.getLoginRequest()
    }
}
