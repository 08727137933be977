/*
 * Tests the service request screen against the test server's feedback store. openFromMenu reaches
 * the screen through the voucher tab's burger menu. openForMachine then navigates from it to a
 * second service screen that carries a machine id, which find returns because it picks the last
 * matching fragment. submit types the message and taps the footer. Once withLocation has provided
 * a fix, sending raises a dialog that answer replies to. sentBy filters the stored feedback by the
 * sender's email.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.service

import adapters.BelnoNorFragment
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.cafeplusco.hu.R
import config.AppConfig
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppTest
import testing.texts

/** The service request screen: reached from the burger menu or for a machine, the form sent, support contacts. */
class ServiceTest : AppTest() {

    private lateinit var email: String
    private lateinit var main: FragmentActivity

    /** The points sparkle waits a random, often endless, start delay: with no animation time the looper can idle. */
    @Before
    fun noAnimationTime() {
        android.animation.ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, 0f)
    }

    /** Starts the app logged in and opens the service screen from the voucher tab's burger menu. */
    private fun openFromMenu(): ServiceFragment {
        email = logIn()
        main = startApp() as FragmentActivity
        waitUntil { find<HomeFragment>() != null }
        main.findViewById<View>(R.id.fragment_belnonor).performClick()
        waitUntil { find<BelnoNorFragment>()?.view?.isShown == true }
        val tab = find<BelnoNorFragment>()!!
        tab.binding.burgerButton.performClick()
        // The service row is clicked right after the burger button, without waiting for the menu
        // to open.
        tab.requireView().findViewById<View>(R.id.ll_service).performClick()
        waitUntil { find<ServiceFragment>()?.view != null }
        return find()!!
    }

    /** The service screen for a machine, as the machine's screen opens it. */
    private fun openForMachine(machineId: String): ServiceFragment {
        val first = openFromMenu()
        // The machine id is passed under ARG_MACHINEID. The wait needs a service fragment other
        // than the first one, and find returns the last match, so the result is the new screen.
        NavHostFragment.findNavController(first).navigate(R.id.action_global_fragment_service, bundleOf("ARG_MACHINEID" to machineId))
        waitUntil { find<ServiceFragment>()?.let { it !== first && it.view != null } == true }
        return find()!!
    }

    private fun submit(screen: ServiceFragment, message: String) {
        screen.binding.subjectInput.setText(message)
        // The footer container acts as the send button.
        screen.binding.footerContainer.performClick()
    }

    private fun answer(button: Int) {
        // Presses the given button of the latest showing AlertDialog. In these tests,
        // BUTTON_POSITIVE sends the location and BUTTON_NEGATIVE leaves it out.
        waitUntil { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(button).performClick()
    }

    private fun withLocation(lat: Double, lng: Double) {
        // Grants fine location, enables GPS and feeds a fix stamped with the current time, so the
        // app sees a fresh location.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = main.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    private fun sentBy(email: String) = server.feedback().filter { it["email"] == email }
    /**
     * Returns the message text of the latest dialog. It returns null if there is no dialog, if the
     * dialog is hidden, or if it has no message view.
     */
    private fun dialogText() = (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Returns the last match depth first, so a screen pushed on top wins over the one it covers.
     */
    private inline fun <reified T : Fragment> find(): T? = all(main.supportFragmentManager).filterIsInstance<T>().lastOrNull()
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Reads service_options from a copy of the configuration set to Hungarian, which gives the
     * subjects as the server receives them.
     */
    private fun hungarianSubjects() = main.createConfigurationContext(android.content.res.Configuration(main.resources.configuration)
        .apply { setLocale(java.util.Locale("hu")) }).resources.getStringArray(R.array.service_options)

    @Test
    fun reportFromTheMenuWithAChosenSubject() {
        val screen = openFromMenu()
        val subjects = main.resources.getStringArray(R.array.service_options)
        // The spinner holds exactly the service_options entries in the app's language.
        assertEquals(subjects.size, screen.binding.subjectSpinner.adapter.count)
        screen.binding.subjectSpinner.setSelection(3)
        submit(screen, "How do I change my e-mail?")
        waitUntil { main.getString(R.string.service_submit_success) in texts(main.window.decorView) }
        val form = sentBy(email).single()
        // Shown in the app's language, sent in Hungarian.
        assertEquals(hungarianSubjects()[3] to "How do I change my e-mail?", form["subject"] to form["message"])
        assertNotEquals(subjects[3], form["subject"])
        assertTrue((form["deviceInfo"] as String).isNotBlank())
        // No location was simulated, so none is sent.
        assertNull(form["deviceLocation"])
        // After a successful send, the subject spinner goes back to its first entry.
        assertEquals(0, screen.binding.subjectSpinner.selectedItemPosition)
    }

    @Test
    fun reportForAMachineWithTheDeviceLocation() {
        val screen = openForMachine("M7")
        // The message is prefilled from service_message_default_machine with the id, and the
        // subject is preset to the machine-problem entry.
        assertEquals(main.getString(R.string.service_message_default_machine, "M7"), screen.binding.subjectInput.text.toString())
        assertEquals("Problem with a machine", screen.binding.subjectSpinner.selectedItem)
        withLocation(47.5, 19.04)
        screen.binding.footerContainer.performClick()
        answer(android.app.AlertDialog.BUTTON_POSITIVE)
        waitUntil { sentBy(email).isNotEmpty() }
        val form = sentBy(email).single()
        // The location is sent as "lat,lng" with no space, and the subject in Hungarian.
        assertEquals(listOf("M7", "47.5,19.04", "Probléma egy automatával"),
            listOf(form["machineId"], form["deviceLocation"], form["subject"]))
        waitUntil { main.getString(R.string.service_submit_success) in texts(main.window.decorView) }
    }

    @Test
    fun messagesRefusedOrNotSent() {
        val screen = openFromMenu()
        // Blank text is rejected as too short. 256 characters are rejected as too long, with the
        // message shown in a dialog. Neither reaches the server.
        submit(screen, "  ")
        waitUntil { main.getString(R.string.service_submit_error_messagevalidation_tooshort) in texts(main.window.decorView) }
        submit(screen, "x".repeat(256))
        waitUntil { dialogText() == main.getString(R.string.service_submit_error_messagevalidation_toolong) }
        assertTrue(sentBy(email).isEmpty())

        // The location is declined: the report goes without it.
        withLocation(47.5, 19.04)
        submit(screen, "Screen is dark")
        answer(android.app.AlertDialog.BUTTON_NEGATIVE)
        waitUntil { sentBy(email).isNotEmpty() }
        assertNull(sentBy(email).single()["deviceLocation"])

        // The server cannot be reached.
        server.stop()
        // The server is started again in finally, and the base URL property is reset to its
        // address, so later steps can reach it.
        try {
            submit(screen, "Coin stuck")
            answer(android.app.AlertDialog.BUTTON_NEGATIVE)
            waitUntil { dialogText() == main.getString(R.string.general_error_serviceunavailable) }
        } finally {
            server.start()
            System.setProperty(AppConfig.BASE_URL_PROPERTY, server.baseUrl + "/")
        }
        // Only the report sent without its location got through.
        assertEquals(1, sentBy(email).size)
    }

    @Test
    fun callSupportAndOpenTheWebsite() {
        val screen = openFromMenu()
        screen.binding.backContainer.performClick()
        val call = shadowOf(main).nextStartedActivity
        // The back container dials the support number, and the header container opens the website.
        assertEquals(Intent.ACTION_DIAL to "tel://+3600000000", call.action to call.dataString)
        screen.binding.headerContainer.performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.vendor.example/pay/", web.action to web.dataString)
    }
}
