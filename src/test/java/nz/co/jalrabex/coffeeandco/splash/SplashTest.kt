package nz.co.jalrabex.coffeeandco.splash

import android.content.Intent
import android.view.View
import app.vending.AccountRepository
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

    private fun repository() = GlobalContext.get().get<AccountRepository>()

    @Test
    fun loggedInStartForwardsTheMachineToMainHost() {
        val email = logIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("_EXTRA_MACHINE_TO_CONNECT", "M42")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainHostActivity::class.java.name, next.component!!.className)
        assertEquals("M42", next.getStringExtra(MainHostActivity.EXTRA_MACHINE_TO_CONNECT))
        assertTrue(splash.isFinishing)
        assertEquals(email, repository().sessionState.value!!.value!!.email)
    }

    @Test
    fun errorShowsAndRetryOpensMainHost() {
        // A login stored on the device whose account the server does not have yet.
        val email = "late@example.hu"
        val store = GlobalContext.get().get<RemoteDataSource>()
        store.saveLoginRequest(LoginRequest(email, "Passw0rd!", true))
        store.setLoggedIn(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val binding = splash.binding
        waitUntil { binding.retryButton.visibility == View.VISIBLE }
        assertEquals(splash.getString(R.string.general_error_serviceunavailable), binding.messageLabel.text.toString())
        assertEquals(View.VISIBLE, binding.messageLabel.visibility)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.loader).visibility)
        assertNull(shadowOf(splash).peekNextStartedActivity())

        server.addAccount(email, "Passw0rd!", true, "en")
        binding.retryButton.performClick()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainHostActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(View.GONE, binding.messageLabel.visibility)
        assertEquals(View.GONE, binding.retryButton.visibility)
        assertEquals(server.account(email)!!["id"], repository().sessionState.value!!.value!!.id)
    }

    @Test
    fun incompatibleVersionShowsWhyWithoutRetry() {
        logIn()
        server.setVersionStatus("ERROR_APP_UPDATE")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val binding = splash.binding
            waitUntil { binding.titleLabel.visibility == View.VISIBLE && splash.viewModel.loading.value == false }
            assertEquals(splash.getString(R.string.apiincompatible_error_title), binding.titleLabel.text.toString())
            assertEquals(splash.getString(R.string.apiincompatible_error_message), binding.messageLabel.text.toString())
            assertEquals(View.VISIBLE, binding.messageLabel.visibility)
            assertEquals(View.GONE, binding.retryButton.visibility)
            assertNull(shadowOf(splash).peekNextStartedActivity())
        } finally {
            server.setVersionStatus("OK")
        }
    }

    @Test
    fun newAccountGetsAWallet() {
        val email = logIn()
        assertNull(server.wallet(email))
        startApp()
        val wallet = server.wallet(email)!!
        assertEquals(wallet["id"], repository().walletFlow.value!!.value!!.id)
    }
}
