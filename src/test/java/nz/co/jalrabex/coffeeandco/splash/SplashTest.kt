/*
 * Drives SplashActivity under Robolectric against the back end that AppTest starts, and checks
 * where the splash goes and what it leaves in AccountRepository. Each test seeds the server and
 * the stored login, builds or starts the splash, then runs the main looper with waitUntil, because
 * the splash's calls finish on other threads. Results are read from the next started activity
 * Robolectric records, from the splash's binding, and from the repository found in Koin.
 */
package nz.co.jalrabex.coffeeandco.splash

import android.content.Intent
import android.view.View
import app.vending.AccountRepository
import app.model.MapIconType
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.data.models.api.LoginRequest
import nz.co.jalrabex.coffeeandco.screensmain.MainHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import source.RemoteDataSource
import testing.AppTest

/** The splash check: routes, the error with its retry, the incompatible version, the wallet of the required info. */
class SplashTest : AppTest() {

    /**
     * Looked up on each call rather than kept in a field: AppTest stops Koin after every test, so
     * each test's application has its own context.
     */
    private fun repository() = GlobalContext.get().get<AccountRepository>()

    @Test
    fun loggedInStartForwardsTheMachineToMainHost() {
        val email = logIn()
        // The splash receives the machine under this literal key; the assertions below expect it
        // passed on under MainHostActivity.EXTRA_MACHINE_TO_CONNECT.
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("_EXTRA_MACHINE_TO_CONNECT", "M42")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Peeking leaves the recorded start in place, so nextStartedActivity on the next line
        // still returns it.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainHostActivity::class.java.name, next.component!!.className)
        assertEquals("M42", next.getStringExtra(MainHostActivity.EXTRA_MACHINE_TO_CONNECT))
        assertTrue(splash.isFinishing)
        // A session email that matches the stored login shows the splash logged in with that
        // login.
        assertEquals(email, repository().sessionState.value!!.value!!.email)
    }

    @Test
    fun requiredInfoFillsTheAccountData() {
        val email = logIn()
        server.setLoyaltyPoints(email, 300)
        val token = server.addPaymentToken(email)
        val order = server.addOrder(email, "ONYX1", "Latte", 450.0)
        server.addVoucher(mapOf("id" to "V1", "position" to 0, "pricePoints" to 100, "title" to mapOf("en" to "Espresso"),
            "description" to mapOf("en" to "One espresso"), "media" to emptyList<Any>(),
            "partner" to mapOf("id" to "P1", "tenantId" to "HU", "name" to "Partner")))
        server.addSlideshowMedia(mapOf("id" to "S1", "image" to "http://127.0.0.1/s1.png", "layout" to "FULL"))
        // Local helper that shadows testing.machine and builds a company's discount machine. Its
        // locationId is L plus the id, so H becomes the key LH checked below.
        fun machine(id: String, hospitality: Boolean) = mapOf("active" to true, "hospitality" to hospitality, "id" to id, "locationId" to "L$id")
        server.addCompany(mapOf("companyProfile" to mapOf("id" to "C1", "address" to "Budapest", "name" to "Firm", "active" to true),
            "discountConsumer" to mapOf("active" to true, "hospitality" to true),
            "discountVendingMachines" to listOf(machine("H", true), machine("O", false))), email)
        // The assertions after this do not wait, so they expect all of this data to be in the
        // repository once startApp returns the next activity.
        startApp()
        val repository = repository()
        assertEquals(300, repository.loyaltyCard.value!!.value!!.pointsBalance)
        assertEquals(listOf(token), repository.paymentTokens.value!!.map { it.id })
        assertEquals(listOf(order), repository.deliveredOrders.value!!.map { it.id })
        assertEquals(listOf("V1"), repository.availableVouchers.value!!.map { it.id })
        assertEquals(listOf("S1"), repository.slideshowMedia.value!!.map { it.id })
        // A machine shows as hospitality only when both it and its company's consumer are.
        assertEquals(mapOf("LH" to MapIconType.Hospitality, "LO" to MapIconType.Company),
            repository.discountMachines.value!!.mapValues { it.value.companyIconType })
    }

    @Test
    fun errorShowsAndRetryOpensMainHost() {
        // A login stored on the device whose account the server does not have yet.
        val email = "late@example.hu"
        val store = GlobalContext.get().get<RemoteDataSource>()
        // With no matching account on the server, the splash's log-in fails. The test expects that
        // failure to show the service-unavailable message with a retry button.
        store.saveLoginRequest(LoginRequest(email, "Passw0rd!", true))
        store.setLoggedIn(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val binding = splash.binding
        waitUntil { binding.retryButton.visibility == View.VISIBLE }
        assertEquals(splash.getString(R.string.general_error_serviceunavailable), binding.messageLabel.text.toString())
        assertEquals(View.VISIBLE, binding.messageLabel.visibility)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.loader).visibility)
        assertNull(shadowOf(splash).peekNextStartedActivity())

        // Creating the account only now lets the retry succeed where the first attempt failed.
        server.addAccount(email, "Passw0rd!", true, "en")
        binding.retryButton.performClick()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainHostActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(View.GONE, binding.messageLabel.visibility)
        assertEquals(View.GONE, binding.retryButton.visibility)
        // The session id equals the id the server gave the account, so the session comes from the
        // retried log-in.
        assertEquals(server.account(email)!!["id"], repository().sessionState.value!!.value!!.id)
    }

    @Test
    fun incompatibleVersionShowsWhyWithoutRetry() {
        logIn()
        server.setVersionStatus("ERROR_APP_UPDATE")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val binding = splash.binding
            // Waiting for loading to end as well means the final state is on screen before the
            // retry button is checked as hidden.
            waitUntil { binding.titleLabel.visibility == View.VISIBLE && splash.viewModel.loading.value == false }
            assertEquals(splash.getString(R.string.apiincompatible_error_title), binding.titleLabel.text.toString())
            assertEquals(splash.getString(R.string.apiincompatible_error_message), binding.messageLabel.text.toString())
            assertEquals(View.VISIBLE, binding.messageLabel.visibility)
            assertEquals(View.GONE, binding.retryButton.visibility)
            assertNull(shadowOf(splash).peekNextStartedActivity())
        } finally {
            // Every test of the class shares the server, so the version status is reset even when
            // an assertion fails.
            server.setVersionStatus("OK")
        }
    }

    @Test
    fun newAccountGetsAWallet() {
        val email = logIn()
        // logIn creates no wallet, so the wallet checked after the start was created during it.
        assertNull(server.wallet(email))
        startApp()
        val wallet = server.wallet(email)!!
        assertEquals(wallet["id"], repository().walletFlow.value!!.value!!.id)
    }
}
