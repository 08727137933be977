package app.zenmero

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.connect.ZenmeRoConnectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.annotation.Config
import testing.AppTest

/** The ZenmeRo tab (on a phone-sized screen: the tab's list has no room on Robolectric's default one), the QR scanner and the connect screen, from the app's start against the stand-in back end. */
@Config(qualifiers = "w400dp-h800dp")
class ZenmeRoTest : AppTest() {

    private fun machine(id: String, onyx: String?, name: String, zenmeRo: Boolean = true) = mapOf(
        "siOnyxSNr" to onyx, "xtMandantGeraeteNr" to id, "siGeraeteNrSI" to "D$id", "siCustomerName" to name,
        "siCustomerAddress" to "Váci utca 1", "siCustomerPostCode" to "1052", "siCustomerCity" to "Budapest",
        "alLatitude" to 47.49, "alLongitude" to 19.05, "xxZenmeRo" to zenmeRo, "siOpk" to "hga", "siPublicTag" to "1")

    /** A logged-in user with a wallet, started on the home screen's ZenmeRo tab. */
    private fun startOnTab(balance: Double = 1000.0): Pair<String, Activity> {
        val email = logIn()
        server.setWallet(email, balance)
        return email to startApp()
    }

    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private inline fun <reified F : Fragment> Activity.fragment(): F? =
        all((this as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<F>().firstOrNull { it.isResumed }

    /** waitUntil with the main looper's clock running (layout passes, the app's delays), 100 ms a round. */
    private fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) =
        waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    private fun texts(view: View): List<String> =
        if (view is TextView) listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    private fun Activity.shown(text: String) = texts(window.decorView).any { text in it }

    @Test
    fun favouriteMachineConnectsAndOrders() {
        server.addMachine(machine("M1", "ONYX0001", "Corner coffee"))
        val email = logIn()
        server.setWallet(email, 1000.0)
        server.addOrder(email, "ONYX0001", "Latte", 300.0)
        val main = startApp()
        val tab = main.fragment<ZenmeRoFragment>()!!
        waitFor { main.shown("Corner coffee") }
        assertTrue(main.shown("Latte"))
        tab.binding.firstList.getChildAt(0).performClick()
        waitFor { main.fragment<ZenmeRoConnectFragment>() != null }
        val connect = main.fragment<ZenmeRoConnectFragment>()!!
        connect.binding.connectButton.performClick()
        waitFor(20_000) { connect.binding.orderComplete.isShown && main.shown("Espresso") }
        val order = server.orders(email).single { it["status"] == "DELIVERED" && it["id"] != null && it["totalPrice"] == 250.0 }
        assertEquals("ONYX0001", order["destinationMachineId"])
        assertEquals(750.0, server.wallet(email)!!["balance"])
    }
}
