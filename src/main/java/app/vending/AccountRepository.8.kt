package app.vending

import android.net.Uri
import android.os.Build
import app.analytics.Analytics
import app.auth.AuthSession
import app.model.PaymentMethod
import app.model.ServiceKind
import app.model.WalletProblemException
import app.network.ApiErrorException
import app.payment.TopUpPaymentPage
import app.remote.api.CoffeeApi
import app.settings.AppSettings
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import nz.co.jalrabex.coffeeandco.data.models.api.InputPaymentMethod
import nz.co.jalrabex.coffeeandco.data.models.api.Option
import nz.co.jalrabex.coffeeandco.data.models.api.Order
import nz.co.jalrabex.coffeeandco.data.models.api.OrderCreationRequest
import nz.co.jalrabex.coffeeandco.data.models.api.OrderServiceResponse
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import java.io.IOException

/**
 * Members of AuthSession that this class does not override are forwarded to the delegate passed
 * in.
 */
class AccountRepository(
    private val delegate: AuthSession,
    private val json: Moshi,
    private val api: CoffeeApi,
    private val sessionState: MutableStateFlow<Session?>,
    private val favouritesFlow: MutableStateFlow<List<Favourite>>
) : AuthSession by delegate {

    private val apiClientSecondary: CoffeeApi = CoffeeApi.createSecondary(json)

    suspend fun createTopUpForm(method: InputPaymentMethod): TopUpPaymentPage {
            Analytics.info("PAYMENT SERVICE API: Creating new payment method Top Up request" +
                    " for type ${method.type}, saving token ${method.saveToken}")
            val xsrfToken = fetchXsrfToken()
            val userAuthenticationToken = authenticate()
            val transaction = api.createTopUp(xsrfToken, userAuthenticationToken, method)
            // Unrecognised payment types fall back to UNKNOWN
            return when (try { PaymentMethod.valueOf(method.type) } catch (e: Throwable) { PaymentMethod.UNKNOWN }) {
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
                        // Version=1 is always the first field of the form body.
                        dataStrings.add("Version=1")
                        // Fields are written in this list's order after Version. A single missing
                        // key aborts the whole form with TopUpRequiredKeyNotFound.
                        requiredFormDataKeys.forEach { keyData ->
                            val option = transaction.options.find { it.key == keyData.first }
                                ?: throw Exception("TopUpRequiredKeyNotFound")

                            // Uri.encode percent-encodes everything except letters, digits,
                            // "_-!.~'()*" and the extra "+=." given here. So "a b+c=" becomes
                            // "a%20b+c=".
                            dataStrings.add("${keyData.second}=${Uri.encode(option.value, "+=.")}")
                        }
                        // Absent optional keys are skipped without error.
                        optionalFormDataKeys.forEach { keyData ->
                            val option = transaction.options.find { it.key == keyData.first }
                            if (option != null) {
                                dataStrings.add("${keyData.second}=${Uri.encode(option.value, "+=.")}")
                            }
                        }

                        // The body is the fields joined with "&", for example
                        // "Version=1&Signature=…&MerchantID=…&…&Currency=…".
                        TopUpPaymentPage(postUrl, dataStrings.joinToString("&"))
                    } else {
                        Analytics.error("PAYMENT SERVICE API: Could not find TopUp form URL")
                        throw Exception("TopUpRequiredKeyNotFound")
                    }

                }
                PaymentMethod.PAYSEPA -> {
                    val formUrl = transaction.options.find {
                        it.key == "PAYMENT_SEPA_FORM_URL"
                    }?.value
                    formUrl?.let {
                        // The SEPA page is only a URL, so no form body is built.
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

    suspend fun createOrder(
        wallet: Wallet,
        machine: VendingMachine,
        user: UserAccount
    ): Order {

        val orderCreationRequest = OrderCreationRequest(
            consumerId = wallet.consumerId,
            onyxId = machine.onyxSerialNumber ?: throw Throwable("No machine serial number"),
            langKey = user.langKey ?: AppSettings.getInstance().currentLocale().toLanguageTag(),
            walletTenantId = wallet.tenantId,
            walletId = wallet.id,
            serviceType = ServiceKind.WALLET.code(),
            options =  listOf(
                Option(key = "USER_PHONE_MODEL", value = Build.MODEL),
                Option(key = "USER_APP_VERSION", value = "1.3.0 (13000)")
            )
        )
        val xsrfToken = fetchXsrfToken()
        val userAuthenticationToken = authenticate()
        val response = api.createOrder(xsrfToken, userAuthenticationToken, orderCreationRequest)
        val order = response.body
        // A successful status alone is not enough: the body must also be non-null.
        if (response.response.isSuccessful && order != null) {
            return order
        } else {
            // On failure the error body is parsed as OrderServiceResponse. A parsed problem
            // becomes WalletProblemException, while a null result or an IOException during reading
            // falls back to ApiErrorException.
            throw try {
                val problem = json.adapter(OrderServiceResponse::class.java).fromJson(response.errorBody?.string())
                if (problem != null) {
                    WalletProblemException(problem.error)
                } else {
                    ApiErrorException(response)
                }
            } catch (exception: IOException) {
                ApiErrorException(response)
            }
        }
    }

    /**
     * The API result is returned unchecked, unlike createTopUpForm.
     */
    suspend fun prepareTopUp(method: InputPaymentMethod) = run {
        val xsrfToken = fetchXsrfToken()
        val userAuthenticationToken = authenticate()
        api.createTopUpRequest(xsrfToken, userAuthenticationToken, method)
    }
}
