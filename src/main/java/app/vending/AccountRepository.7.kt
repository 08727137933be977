package app.vending

import com.squareup.moshi.Moshi
import flow.MutableFlow
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import logging.Analytics
import app.model.ServiceProblemException
import model.ServiceResultHolder
import app.remote.api.CoffeeApi
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherBookingResponse
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel.BookedVoucher
import retrofit2.HttpException
import session.AuthSession
import ui.ClickHandler
import util.StringUtils

// Handles payment submission, voucher booking, required-info updates, account
// checks, vending machine refreshes and auth token requests.
class AccountRepository(
    private val api: CoffeeApi,
    private val apiClientSecondary: CoffeeApi,
    private val sessionKeyStorage: AuthSession,
    private val moshi: Moshi
) : AuthSession by sessionKeyStorage {

    val sessionState: MutableFlow<SessionState> = MutableFlow(SessionState.Expired)
    val accountDetails: MutableFlow<AccountDetails?> = MutableFlow(null)
    val favouriteCompanies: MutableFlow<List<Company>> = MutableFlow(emptyList())
    val favouriteMachines: MutableFlow<List<VendingMachine>> = MutableFlow(emptyList())
    val vendingMachines: MutableFlow<List<VendingMachine>> = MutableFlow(emptyList())
    val companies: MutableFlow<List<Company>> = MutableFlow(emptyList())
    val cart: MutableFlow<Cart?> = MutableFlow(null)
    val cardDetails: MutableFlow<CardDetails?> = MutableFlow(null)
    val bookedVouchers: MutableFlow<List<BookedVoucher>?> = MutableFlow(null)
    val deliveredOrderIds: MutableFlow<List<String>> = MutableFlow(emptyList())
    val vendingMachinesRefreshState: MutableFlow<VendingMachinesRefreshState> = MutableFlow(
        VendingMachinesRefreshState.Idle
    )
    val errorEvents: MutableFlow<AppError> = MutableFlow(NoError)

    suspend fun submitPayment(paymentToken: PaymentToken) {
        api.updatePaymentToken(
            fetchXsrfToken(),
            resolveSession(),
            paymentToken
        )
    }

    suspend fun bookVoucher(voucher: VoucherModel.Voucher): VoucherModel.BookedVoucher {
        val response = api.bookVoucher(fetchXsrfToken(), resolveSession(), voucher.id)
        val bookedVoucher = response.body()

        if (response.isSuccessful && bookedVoucher != null) {
            // Refreshes the loyalty card in GlobalScope without waiting, so the booked voucher is
            // returned at once and the refresh outlives the caller.
            GlobalScope.launch { updateLoyaltyCard(null) }

            return bookedVoucher
        } else {
            // Holds the business error parsed from the error body, if there is one.
            var exception: Throwable? = null

            try {
                val errorBody = response.errorBody()?.string()

                if (errorBody != null) {
                    val parsedResponse = moshi.adapter(VoucherBookingResponse::class.java)
                        .fromJson(errorBody)

                    parsedResponse?.businessError?.let { exception = ServiceProblemException(it) }
                }

                // With no business error, this HttpException is not an IOException, so it escapes
                // the catch below unchanged.
                exception ?: throw HttpException(response)
            } catch (e: IOException) {
                throw HttpException(response)
            }

            // Non-null here, because the try block throws whenever it was left null.
            throw exception!!
        }
    }

    suspend fun updateRequiredInfo(tag: ClickHandler) {
        Analytics.debug("Updating required info")
        val startTime = System.currentTimeMillis()
        // Launched in GlobalScope and not awaited, so the logged time covers only
        // loadRequiredInfo, and this call can return before the machines are refreshed.
        GlobalScope.launch { updateVendingMachines() }
        coroutineScope { loadRequiredInfo(tag) }
        Analytics.debug("Time to update required info ${System.currentTimeMillis() - startTime}")
    }

    suspend fun checkAccountExists(email: String): ServiceResultHolder {
        val xsrfToken = fetchXsrfToken()
        var md5String: String

        try {
            // The hash input is the email and the XSRF token joined by ';'. Its hex digest is sent
            // with the email.
            val inputString = "$email;$xsrfToken"
            val digest =
                MessageDigest.getInstance("MD5")
            val byteArray = digest.digest(inputString.toByteArray())
            md5String = StringUtils.toHex(byteArray)
        } catch (e: NoSuchAlgorithmException) {
            Analytics.logException(e)
            // The request is still made with an empty hash. Only a debug line records it.
            md5String = ""
        }

        if (md5String.isBlank()
        ) {
            Analytics.debug("Could not create data representation from email address, get XSRF token, or create X-AUTH-TOKEN MD5 sum")
        }

        val sessionResponse = api.checkAccountExists(
            xsrfToken,
            fetchSessionKey(),
            md5String, "application/json", email
        )

        // A 404 with a non-empty body means no account. A 404 with no body, or an empty one, is
        // treated as a failure.
        if (sessionResponse.code() == 404) {
            val errorBody = sessionResponse.errorBody()
            if (errorBody == null || errorBody.contentLength() == 0L) {
                Analytics.debug("Error body is null, throwing error")
                throw HttpException(sessionResponse)
            } else {
                Analytics.debug("Err")
                return ServiceResultHolder(result = false, expiryDate = false)
            }
        }

        val accountExists = sessionResponse.body()
        if (!sessionResponse.isSuccessful || accountExists == null) {
            throw HttpException(sessionResponse)
        }

        return ServiceResultHolder(result = true, expiryDate = accountExists)
    }

    suspend fun updateVendingMachines() =
        try {
            val startTime = System.currentTimeMillis()
            val lastUpdatedDate = expiryDate

            // Skips the request when the last refresh is under 30 * 60 * 1000 = 1,800,000 ms old.
            // A null expiryDate always refreshes.
            if (lastUpdatedDate != null &&
                (Date().time - lastUpdatedDate.time < 30 * 60 * 1000L)
            ) {
                Analytics.logger.info(
                    "Vending machine last update was less than 30 minutes ago, skipping."
                )

                false
            } else {
                val vendingMachinesModifiedTime = getLastModifiedMillis()

                val changesResponse = api.getVendingMachineChanges(
                    fetchXsrfToken(),
                    resolveSession(),
                    vendingMachinesModifiedTime.toString()
                )
                val changes = changesResponse.added
                val removedMachines = changesResponse.deleted
                // Set as soon as the diff arrives, so an exception while applying it still starts
                // the 30-minute window.
                expiryDate = Date()

                val previousMachines = vendingMachines
                if (changes.isEmpty() && changesResponse.updated.isEmpty() &&
                    removedMachines.isEmpty()
                ) {
                    Analytics.debug("Vending machine diff returned with no updates necessary")

                    true
                } else {
                    val newMachines = HashSet(previousMachines.value)
                    val addedMachines = HashSet<VendingMachine>()
                    val updatedMachines = HashSet<VendingMachine>()
                    val deletedMachines = HashSet<VendingMachine>()

                    // Deletions are applied before additions, so a machine listed as both deleted
                    // and added ends up present.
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
                            // HashSet.add keeps an existing equal element, so it is removed first
                            // to let the incoming copy's fields replace it.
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

                    changesResponse.updated.forEach { vendingMachine: VendingMachine ->
                        if (newMachines.contains(vendingMachine)) {
                            newMachines.remove(vendingMachine)
                            newMachines.add(vendingMachine)
                            updatedMachines.add(vendingMachine)

                            Analytics.debug("Updated machine: " + vendingMachine.machineLookupNumber)
                        } else {
                            // Updates for machines not held locally are kept as additions rather
                            // than dropped.
                            newMachines.add(vendingMachine)
                            Analytics.debug("Added updated machine (should have been updated but didn't exist): " + vendingMachine.machineLookupNumber)
                            addedMachines.add(vendingMachine)
                        }
                    }

                    Analytics.debug(
                        "Vending machine diff found: " + changes.size.toString() + " added machines, " +
                                removedMachines.size.toString() + " deleted machines, " + changesResponse.updated.size.toString() + " updated machines. Previous machine count: " + previousMachines.value.size.toString() + "."
                    )

                    if (previousMachines.value != newMachines) {
                        previousMachines.update(newMachines.toList())
                        saveVendingMachines()

                        Analytics.debug("Vending machines changed, file updated")
                    }

                    Analytics.debug(
                        "Vending machine diff actioned: " + addedMachines.size.toString() +
                                " added unique machines, " + deletedMachines.size.toString() + " deleted machines, " + updatedMachines.size
                            .toString() + " updated machines. New machine count: " + newMachines.size.toString() + "."
                    )

                    buildWidgetModels()

                    Analytics.debug(
                        "Vending machine update complete in " + (System.currentTimeMillis() - startTime)
                    )

                    true
                }
            }
        } catch (t: Throwable) {
            Analytics.logError(t, "Could not get vending machine diff:")
            false
        }

    suspend fun requestAuthToken() =
        api.createLoyaltyCard(
            fetchXsrfToken(),
            resolveSession()
        )

    private var authToken: String? = null
    /**
     * Time of the last vending-machine diff, used only by the throttle in updateVendingMachines.
     * It starts null, so the first call always fetches.
     */
    private var expiryDate: Date? = null

    companion object {
        private val DISABLED_FLAG = Mutex(false)
    }
}
