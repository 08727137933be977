package app.vending

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.io.FileOutputStream
import java.util.Date
import checks.RangeChecks
import common.ValuePair
import http.ByteArrayBody
import identity.IdentityTokens
import json.JsonMapper
import logging.Analytics
import app.model.ServiceException
import nz.co.jalrabex.coffeeandco.data.models.api.FeedbackForm
import nz.co.jalrabex.coffeeandco.data.models.api.NewUserAccount
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite
import nz.co.jalrabex.coffeeandco.onboarding.OnboardingActivity
import parsing.ContentTypeParser
import reactive.MutableFlow
import app.remote.api.CoffeeApi
import rest.ResponseException
import session.AuthSession
import settings.AppSettings
import social.SocialLoginManager
import tokens.AccessTokenStore
import tokens.ProfileStore
import types.TypeUtils
import wrappers.AccountWrapper
import kotlin.system.exitProcess

class AccountRepository(
    val session: AuthSession,
    val json: JsonMapper,
    val api: CoffeeApi,
    val secondaryApi: CoffeeApi,
    val sessionState: MutableFlow<AccountWrapper<*>>,
    val profileFlow: MutableFlow<*>,
    val accountRepository: MutableFlow<List<*>>,
    val favouritesFlow: MutableFlow<AccountWrapper<*>>,
    val balanceFlow: MutableFlow<*>,
    val paymentTokensFlow: MutableFlow<*>,
    val cardDetails: MutableFlow<AccountWrapper<*>>,
    val ordersFlow: MutableFlow<*>,
    val vouchersFlow: MutableFlow<*>,
    val noticesFlow: MutableFlow<*>,
    val favouriteMachinesFlow: MutableFlow<*>,
    val vendingMachines: MutableFlow<List<VendingMachine>>,
    val refreshFlow: MutableFlow<*>,
    val deliveredOrders: MutableFlow<List<*>>,
    val machinesRefreshState: MutableFlow<List<*>>,
) : AuthSession by session {

    var statusMessage: String? = null
    var lastSyncDate: Date? = null

    /**
     * Logs out and clears all session data
     */
    fun logout() {
        Analytics.log("Logging out")
        session.clearCredentials()

        Analytics.log("Clearing all session data")
        favouritesFlow.publish(AccountWrapper(null))
        accountRepository.publish(emptyList())
        sessionState.publish(AccountWrapper(null))
        cardDetails.publish(AccountWrapper(null))
        machinesRefreshState.publish(emptyList())
        deliveredOrders.publish(emptyList())
        deleteUserVendingMachines()

        // Drop the social login tokens and profile, and forbid express login
        val loginManager = SocialLoginManager.Companion.getInstance()
        AccessTokenStore.Companion.getInstance().setCurrentToken(null, true)
        IdentityTokens.setCurrentToken(null)
        ProfileStore.Companion.getInstance().setCurrentProfile(null, true)
        val editor = loginManager.preferences.edit()
        editor.putBoolean("express_login_allowed", false)
        editor.apply()

        // Sign out of Google
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        com.bumptech.glide.e_2.f(AppSettings.applicationContext(), options).e()

        Analytics.log("Sending login required notification")
        val context = AppSettings.applicationContext()
        val intent = Intent(context, OnboardingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("EXTRA_LOGGED_OUT", true)
        // Assigning flags replaces the ones added above, so the activity starts with exactly
        // NEW_TASK and CLEAR_TOP; NEW_TASK is needed because the start comes from the application
        // context, not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        AppSettings.applicationContext().startActivity(intent)

        // Ends the process right after onboarding is launched, so logout never returns to its
        // caller and code after it never runs.
        exitProcess(0)
    }

    suspend fun registerUser(account: NewUserAccount): Boolean {
        val apiClient = api
        val xsrfToken = fetchXsrfToken()
        val accessToken = fetchAccessToken()
        val response = apiClient.registerAccount(xsrfToken, accessToken, account)
        if (!response.raw.isSuccessful) {
            throw ResponseException(response)
        }
        // A failed response throws above, so this method never returns false.
        return true
    }

    suspend fun sendPlainText(content: String) {
        // Encode the text as a plain-text body, declaring UTF-8 when the type names no charset
        var contentType = ContentTypeParser.parseOrNull("text/plain")
        var charset = Charsets.UTF_8
        if (contentType != null) {
            val declaredCharset = contentType.charset(null)
            if (declaredCharset == null) {
                // A content type without a charset is re-parsed with "charset=utf-8" appended, and
                // the bytes stay UTF-8 to match it. A declared charset is used for encoding
                // instead. If parsing fails, the body carries a null content type with UTF-8
                // bytes.
                contentType = ContentTypeParser.parseOrNull("$contentType; charset=utf-8")
            } else {
                charset = declaredCharset
            }
        }
        val bytes = content.toByteArray(charset)
        val byteCount = bytes.size
        // Offset 0 and a count equal to the array length always pass this check.
        RangeChecks.checkOffsetAndCount(bytes.size, 0, byteCount)
        val body = ByteArrayBody(contentType, bytes, byteCount, 0)
        val apiClient = api
        val xsrfToken = fetchXsrfToken()
        val accessToken = fetchAccessToken()
        apiClient.initPasswordReset(xsrfToken, accessToken, body)
    }

    fun saveVendingMachines() {
        val list = vendingMachines
        val startTime = System.currentTimeMillis()
        try {
            val typeToken = TypeUtils.parameterizedType(List::class.java, VendingMachine::class.java)
            val jsonAdapter = json
            val adapter = jsonAdapter.adapterFor(typeToken)
            val res = adapter.toJson(list.value)
            val fileName = "UserVendingMachines.json"
            val context = AppSettings.applicationContext()
            // Mode 0 is private mode, which replaces any earlier file of this name instead of
            // appending.
            val fileOutputStream: FileOutputStream = context.openFileOutput(fileName, 0)
            fileOutputStream.use { outputStream ->
                val data = res.toByteArray(Charsets.UTF_8)
                outputStream.write(data)
            }
            val message = "Wrote vending machine file containing " + list.value.size + " machines to user documents folder"

            Analytics.log(message)
            session.onMachinesSaved()
        } catch (e: Throwable) {
            Analytics.logError(e, "Could not save vending machine JSON file to user documents:")
        }
        Analytics.log("duration for machine save " + (System.currentTimeMillis() - startTime) + " ms")
    }

    suspend fun reorderFavourites(existingFavourites: ArrayList<ValuePair<*, *>>) {
        // Position follows list order, and only favourites whose stored position differs are sent.
        // For stored positions [0, 2, 1], the second becomes 1 and the third becomes 2.
        var position = 0
        for (obj in existingFavourites) {
            val favourite = obj.first as VendingMachineFavourite
            val favouriteIndex = favourite.position
            if (favouriteIndex != position) {
                val vendingMachineId = favourite.vendingMachineId
                val oldPosition = favourite.position
                val vendingMachineName = favourite.name
                val message = "Moving vending machine " + vendingMachineName + " (" + vendingMachineId + ")" + " from position " + oldPosition + " -> " + position
                Analytics.log(message)
                try {
                    favourite.position = position
                    selectFavourite(favourite)
                } catch (e: Throwable) {
                    Analytics.logError(e, "Could not update favourite vending machine")
                }
            }
            position++
        }
        // Reloads once after all moves rather than once for each update.
        loadFavourites()
    }

    /**
     * @param title Pass null or a blank string to reset to default name
     */
    @Throws(ServiceException::class)
    suspend fun setFavouriteTitle(vendingMachine: VendingMachine, title: CharSequence?) {
        val favourite = findFavourite(vendingMachine)
        if (favourite != null) {
            // A null or blank title falls back to the machine's own name.
            var newTitle = vendingMachine.name
            if (title != null) {
                val isBlank = title.isBlank()
                if (isBlank == false) {
                    newTitle = title.toString()
                }
            }
            val name = favourite.name
            if (name == newTitle) {
                // An unchanged name returns without any request.
                return
            }
            favourite.name = newTitle
            val apiClient = api
            val xsrfToken = fetchXsrfToken()
            val accessToken = resolveToken()
            val updatedFavourite = apiClient.updateFavourite(xsrfToken, accessToken, favourite)
            // The updated favourite is attached to the first machine with a matching id. If no
            // machine matches, the list is left as it is.
            vendingMachines.value
                .firstOrNull { result ->
                    val id = result.id
                    return@firstOrNull id == updatedFavourite.vendingMachineId
                }?.favourite = updatedFavourite

            loadFavourites()
        } else {
            val vendingMachineId = vendingMachine.id
            val message = "Vending machine id $vendingMachineId is not a favourite, not setting title"
            Analytics.log(message)
            // Logs first, then throws, so a machine that is not a favourite fails the call.
            throw ServiceException("default error message")
        }
    }

    suspend fun submitFeedback(feedback: FeedbackForm) {
        val apiClient = api
        val xsrfToken = fetchXsrfToken()
        val accessToken = resolveToken()
        val response = apiClient.submitFeedbackForm(xsrfToken, accessToken, feedback)
        if (!response.raw.isSuccessful) {
            throw ResponseException(response)
        }
    }

}
