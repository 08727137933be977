/*
 * Drives the ZenmeRo tab, the QR scanner and the connect screen through Robolectric from the app's
 * start. Each test first seeds the test server with machines, wallets, orders or favourites, then
 * checks both the views shown and what the server recorded. Two helpers support this: one finds
 * the resumed fragment of a type by walking the whole fragment tree, and waitFor advances the main
 * looper's clock in 100 ms steps while polling a condition, so layout passes and delayed callbacks
 * keep running between checks. Most tests log in, set a wallet and start the app, sometimes with
 * an extra naming a machine to connect to, then wait for a screen before acting. The machine ids
 * these tests use are removed again after each test.
 */
package app.zenmero

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.connect.ZenmeRoConnectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.android.gms.vision.CameraSource
import nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.qrscanner.QrScannerFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.annotation.Config
import testing.AppTest
import testing.allViews
import testing.machine
import testing.texts
import testing.views
import com.squareup.moshi.Moshi
import nz.co.jalrabex.coffeeandco.data.models.api.OrderCreationRequest
import org.koin.core.context.GlobalContext

/** The ZenmeRo tab (on a phone-sized screen: the tab's list has no room on Robolectric's default one), the QR scanner and the connect screen, from the app's start against the stand-in back end. */
@Config(qualifiers = "w400dp-h800dp")
class ZenmeRoTest : AppTest() {

    /** Each test starts with none of these machines, so the tab's lists hold only its own (they show a few rows). */
    @org.junit.After
    fun removeMachines() = listOf("M1", "M2", "M3", "M5", "M7", "M8").forEach { runCatching { server.removeMachine(it) } }

    /** A logged-in user with a wallet, started on the home screen's ZenmeRo tab. */
    private fun startOnTab(balance: Double = 1000.0): Pair<String, Activity> {
        val email = logIn()
        server.setWallet(email, balance)
        return email to startApp()
    }

    /**
     * Flattens the fragment tree depth first, listing each fragment before the fragments of its
     * own child manager, so pages nested inside a nav host are included; an empty list gives an
     * empty list.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /**
     * Gives the first resumed fragment of type F anywhere in the tree, or null. Requiring
     * isResumed skips pages still in the back stack or being removed, so after a navigation this
     * finds the page on screen. The cast means the activity must be a FragmentActivity.
     */
    private inline fun <reified F : Fragment> Activity.fragment(): F? =
        all((this as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<F>().firstOrNull { it.isResumed }

    /** waitUntil with the main looper's clock running (layout passes, the app's delays), 100 ms a round. */
    private fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) =
        waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    /**
     * True when any text in the window's view tree contains the given text as a substring, so a
     * label with extra words around the text also counts.
     */
    private fun Activity.shown(text: String) = texts(window.decorView).any { text in it }

    @Test
    fun machineConnectsAndOrders() {
        server.addMachine(machine("M1", "Corner coffee", onyx = "ONYX0001"))
        val email = logIn()
        server.setWallet(email, 1000.0)
        // The extra names the machine by its lookup number, and the connect screen opens for it
        // without any tap on the tab.
        val main = startApp(android.content.Intent().putExtra("_EXTRA_MACHINE_TO_CONNECT", "M1"))
        val connect = connectScreen(main)
        connect.binding.connectButton.performClick()
        connect.binding.connectButton.performClick() // within 3 s: nothing more
        // Success needs both the completed view and the ordered product's name on screen; the 20 s
        // limit leaves room for the order to run its course.
        waitFor(20_000) { connect.binding.orderComplete.isShown && main.shown("Espresso") }
        // single fails if two orders match, so the second tap placed no extra order; 1000.0 minus
        // the 250.0 order leaves the 750.0 checked below.
        val order = server.orders(email).single { it["totalPrice"] == 250.0 }
        assertEquals("DELIVERED", order["status"])
        // The order goes to the machine's serial, ONYX0001, not its lookup number M1.
        assertEquals("ONYX0001", order["destinationMachineId"])
        assertEquals(750.0, server.wallet(email)!!["balance"])
    }

    /** The order request's machine, locale and options may be null or absent, as its model allows. */
    @Test
    fun orderRequestReadsBackWithoutItsOptionalFields() {
        // The adapter comes from the app's own Moshi in Koin, so it is built with the
        // configuration the app's code gets.
        val adapter = GlobalContext.get().get<Moshi>().adapter(OrderCreationRequest::class.java)
        // locale is missing from the JSON entirely, while destinationMachineId and options are
        // explicit nulls; both forms must read back as null. The !! fails the test if the whole
        // read gives null.
        val read = adapter.fromJson("""{"consumerId":"c","destinationMachineId":null,"tenantId":"t","walletId":"w","orderType":"WALLET","options":null}""")!!
        assertEquals(listOf(null, null, null, "w"), listOf(read.destinationMachineId, read.locale, read.options, read.walletId))
    }

    /** Orders the machine ends otherwise than by delivering: the connect screen says how, the wallet keeps its money. */
    @Test
    fun ordersTheMachineEndsShowWhy() {
        server.addMachine(machine("M5", "Back office", onyx = "ONYX0005"))
        val email = logIn()
        server.setWallet(email, 1000.0)
        val main = startApp(android.content.Intent().putExtra("_EXTRA_MACHINE_TO_CONNECT", "M5"))
        val connect = connectScreen(main)
        try {
            // Each outcome the server's machine can give is paired with the message the connect
            // screen must show; one connect screen serves all three rounds.
            for ((status, message) in listOf("CANCELED" to R.string.zenmero_connected_error_order_cancelled,
                    "REFUNDED" to R.string.zenmero_connected_error_order_refunded, "ERROR" to R.string.zenmero_connected_error_order_unknownerror)) {
                // Sets how the server's machine ends the next order it receives.
                server.setMachineOutcome(status)
                Thread.sleep(3000) // a second tap within 3 s does nothing
                connect.binding.connectButton.performClick()
                waitFor(20_000) { main.shown(main.getString(message)) }
                // The newest order by creation time is the one placed in this round, so an order
                // from an earlier round cannot pass the check.
                assertEquals(status, server.orders(email).maxBy { it["createdDateMillis"] as Long }["status"])
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the last poll's pause ends
            }
        } finally {
            // Cleared in finally, so a failing round does not leave the outcome set for later
            // tests.
            server.setMachineOutcome(null)
        }
        // Three rounds give three orders, and none of them took money: the balance is still the
        // 1000.0 set above.
        assertEquals(3, server.orders(email).size)
        assertEquals(1000.0, server.wallet(email)!!["balance"])
    }

    private fun tab(main: Activity): ZenmeRoFragment {
        // Waits until the tab is resumed and its view model holds a wallet, so the tab has loaded
        // its data before a test reads its views or view model.
        waitFor { main.fragment<ZenmeRoFragment>()?.viewModel?.walletLive?.value != null }
        return main.fragment()!!
    }

    private fun connectScreen(main: Activity): ZenmeRoConnectFragment {
        // Any resumed connect fragment counts, whether it was opened from an extra, a list row, a
        // scan or a typed id.
        waitFor { main.fragment<ZenmeRoConnectFragment>() != null }
        return main.fragment()!!
    }

    @Test
    fun connectRefusalsShowTheirMessage() {
        server.addMachine(machine("M1", "Corner coffee", onyx = "ONYX0001"))
        // A ZenmeRo machine whose serial is null.
        server.addMachine(machine("M2", "No serial", onyx = null))
        val email = logIn()
        server.setWallet(email, 100.0)
        val main = startApp()
        // A ZenmeRo machine without a serial number (picked in the nearby sheet): no order, the general error.
        val sheet = tab(main).binding.secondList
        waitFor { texts(sheet).contains("No serial") }
        (0 until sheet.childCount).map { sheet.getChildAt(it) }.first { "No serial" in texts(it) }.performClick()
        connectScreen(main).binding.connectButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(main.getString(R.string.general_error_serviceunavailable)))
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(server.orders(email).isEmpty())
        // Back from the connect screen to the tab.
        main.onBackPressed()
        // Too little money: the server refuses the order and the screen says why.
        tab(main).viewModel.onMachineSelected(tab(main).viewModel.dataRepository.vendingMachines.value!!.first { it.machineLookupNumber == "M1" })
        var connect = connectScreen(main)
        connect.binding.connectButton.performClick()
        // With a 100.0 balance the order is refused before anything is stored, as the empty order
        // list below shows.
        waitFor { main.shown(main.getString(R.string.zenmero_connected_connect_error_wallet_balance_less_than_minimum)) }
        assertTrue(server.orders(email).isEmpty())
        // The machine takes the order, then cannot charge it: the payment error shows, the wallet keeps its money.
        server.setWallet(email, 300.0)
        Thread.sleep(3000) // a second tap within 3 s does nothing
        connect.binding.connectButton.performClick()
        // The price changes only once the server holds the order, so the order is taken first and
        // the later charge fails against the 300.0 wallet.
        waitFor { server.orders(email).isNotEmpty() }
        server.setProduct("Latte", 500.0)
        waitFor(20_000) { main.shown(main.getString(R.string.zenmero_connected_error_order_paymenterror)) }
        // single also shows that the refused attempt at 100.0 left no order behind.
        assertEquals("PAYMENT_REJECTED", server.orders(email).single()["status"])
        assertEquals(300.0, server.wallet(email)!!["balance"])
        server.setProduct("Espresso", 250.0)
    }

    @Test
    fun tabShowsSlideshowNearbyMachinesAndMenu() {
        server.addSlideshowMedia(mapOf("id" to "S1", "image" to server.baseUrl + "/s1.png", "layout" to "FULL", "format" to null,
            "text" to mapOf("en" to "Coffee week")))
        server.addMachine(machine("M1", "Corner coffee", onyx = "ONYX0001"))
        // Not a ZenmeRo machine, so it must stay out of the sheet's list, as the next assertion
        // checks.
        server.addMachine(machine("M3", "Snack box", onyx = "ONYX0003", zenmeRo = false))
        val email = logIn()
        server.setWallet(email, 1000.0)
        val main = startApp()
        val tab = tab(main)
        waitFor { main.shown("Coffee week") && texts(tab.binding.secondList).contains("Corner coffee") }
        assertTrue(!texts(tab.binding.secondList).contains("Snack box"))
        // The sheet's header row toggles it: collapsed to that row, it rises to show the nearby machines.
        val collapsedTop = tab.binding.firstLayout.top
        tab.binding.footerLayout.performClick()
        waitFor { tab.bottomSheetBehavior.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED }
        assertTrue(tab.binding.firstLayout.top < collapsedTop)
        // The burger menu's FAQ row opens the FAQ page.
        tab.binding.burgerButton.performClick()
        tab.binding.burgerMenu.binding.mFaqLayout.performClick()
        // The FAQ opens as a started activity whose intent URI names FAQ_EN.html.
        assertTrue(shadowOf(main).nextStartedActivity.toUri(0).contains("FAQ_EN.html"))
        // A slideshow page's tap opens the vouchers tab.
        allViews(tab.binding.pager).first { it is TextView && it.text == "Coffee week" }.let { p -> generateSequence(p) { it.parent as? View }.first { it.hasOnClickListeners() } }.performClick()
        // Done once the bottom navigation has the fragment_belnonor item selected.
        waitFor { main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.vw_bottom_nav)?.selectedItemId == R.id.fragment_belnonor }
    }

    @Test
    fun otherMachineOpensItsDetails() {
        server.addMachine(machine("M3", "Snack box", onyx = "ONYX0003", zenmeRo = false))
        val email = logIn()
        server.setWallet(email, 1000.0)
        val main = startApp()
        openScanner(main)
        try {
            // A code with the expected host whose NDS serial belongs to a machine that is not
            // ZenmeRo leads to that machine's details screen, not to the connect screen.
            CameraSource.showCode("https://pay.vendor-app.example/QRCode?NDS=ONYX0003")
            waitFor { main.fragment<nz.co.jalrabex.coffeeandco.screensmain.home.search.machinedetails.MachineDetailsFragment>() != null && main.shown("Snack box") }
        } finally {
            // Cleared in finally, so later tests start with no code in front of the camera.
            CameraSource.showCode(null)
        }
    }

    @Test
    fun welcomeWithoutMoneyLeadsToTopUp() {
        val email = logIn()
        // A zero balance gets the welcome panel, whose second action leads to the top-up tab.
        server.setWallet(email, 0.0)
        val main = startApp()
        val tab = tab(main)
        waitFor { tab.binding.panelLayout.isShown }
        tab.binding.secondLayout.performClick()
        waitFor { main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.vw_bottom_nav)?.selectedItemId == R.id.fragment_topup }
    }

    @Test
    fun tabListsFavouritesThenPastMachinesAndARowConnects() {
        server.addMachine(machine("M7", "Corner coffee", onyx = "ONYX0007"))
        server.addMachine(machine("M8", "Hall coffee", onyx = "ONYX0008"))
        val email = logIn()
        server.setWallet(email, 1000.0)
        server.addFavourite(email, "M8", "Hall coffee")
        // Two orders on one machine, the older first: the row shows once, with the newer.
        server.addOrder(email, "ONYX0007", "Tea", 300.0, atMillis = System.currentTimeMillis() - 3 * 86_400_000L)
        // The newest order's id is kept to find its date in the repository below.
        val newest = server.addOrder(email, "ONYX0007", "Latte", 450.0)
        val main = startApp()
        val repo = org.koin.core.context.GlobalContext.get().get<app.vending.AccountRepository>()
        // Waits until the repository has both server machines, because the delivered orders can
        // only be matched once they are present.
        waitFor { repo.vendingMachines.value.orEmpty().map { it.machineLookupNumber }.containsAll(listOf("M7", "M8")) }
        // The bundled machine list is empty here, so the orders are matched again once the server's machines are in.
        kotlinx.coroutines.runBlocking { repo.syncDeliveredOrders() }
        val list = tab(main).binding.firstList
        waitFor { texts(list).containsAll(listOf("Hall coffee", "Corner coffee")) }
        val rows = (0 until list.childCount).map { texts(list.getChildAt(it)) }
        // Two rows from one favourite and two orders, because both M7 orders fall into one row.
        assertEquals(2, rows.size)
        // The favourite comes first and carries the favourite label; the past machine follows.
        assertEquals("Hall coffee", rows[0][0])
        assertTrue(rows[0].contains(main.getString(R.string.zenmero_tableviewcell_favourite)))
        assertEquals("Corner coffee", rows[1][0])
        // The Corner coffee row shows the date of the newest order, the Latte, in the view
        // holder's format, not the Tea order from three days earlier.
        assertTrue(rows[1].contains(ZenmeroMachineViewHolder.DATE_FORMAT.format(java.util.Date(repo.deliveredOrders.value!!.single { it.id == newest }.createdDateMillis))))
        // Tapping the second row opens the connect screen for M7.
        list.getChildAt(1).performClick()
        assertEquals("M7", connectScreen(main).viewModel.machine.machineLookupNumber)
    }

    @Test
    fun widgetMachineOpensItsConnectScreen() {
        server.addMachine(machine("M1", "Corner coffee", onyx = "ONYX0001"))
        val email = logIn()
        server.setWallet(email, 1000.0)
        val main = startApp(android.content.Intent().putExtra("_EXTRA_MACHINE_TO_CONNECT", "M1"))
        assertEquals("M1", connectScreen(main).viewModel.machine.machineLookupNumber)
        waitFor { main.shown("Corner coffee") }
    }

    @Test
    fun scannedCodeFindsTheMachine() {
        val email = logIn()
        server.setWallet(email, 1000.0)
        val main = startApp()
        openScanner(main)
        // The machine is new to the server after the app loaded its list: found by its serial.
        server.addMachine(machine("M1", "Corner coffee", onyx = "ONYX0001"))
        try {
            // The same serial under another host gets the invalid-code toast, so the code's host
            // is checked as well as its NDS value.
            CameraSource.showCode("https://example.com/QRCode?NDS=ONYX0001")
            waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.zenmero_qrcodescan_error_invalidcode) }
            CameraSource.showCode("https://pay.vendor-app.example/QRCode?NDS=ONYX0001")
            // The machine was added after the app loaded its list, yet the scan still finds M1.
            assertEquals("M1", connectScreen(main).viewModel.machine.machineLookupNumber)
        } finally {
            CameraSource.showCode(null)
        }
    }

    @Test
    fun unknownCodeIsReported() {
        val email = logIn()
        server.setWallet(email, 1000.0)
        val main = startApp()
        openScanner(main)
        try {
            // A well-formed code whose serial the server does not know brings up a dialog.
            CameraSource.showCode("https://pay.vendor-app.example/QRCode?NDS=NOPE42")
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.zenmero_qrcodescan_error_vendingmachinenotfound_thankyoumessage) }
            // single: exactly one form, carrying the scanned serial and the logged-in user's
            // e-mail.
            val form = server.feedback().single()
            assertEquals("NOPE42", form["machineId"])
            assertEquals(email, form["email"])
        } finally {
            CameraSource.showCode(null)
        }
    }

    @Test
    fun manualMachineId() {
        server.addMachine(machine("M1", "Corner coffee", onyx = "ONYX0001"))
        val email = logIn()
        server.setWallet(email, 1000.0)
        val main = startApp()
        val scanner = openScanner(main)
        // Opens the manual entry dialog from the scanner's action, types the id into its only
        // EditText and confirms.
        fun enter(id: String) {
            scanner.binding.actionContainer.performClick()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
            views<android.widget.EditText>(dialog.window!!.decorView).single().setText(id)
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // An empty id shows the invalid-id message.
        enter("")
        waitFor { main.shown(main.getString(R.string.zenmero_qrcodescan_manualid_alert_error_invalid)) }
        // D999 is accepted as input but names no machine, so the not-found message shows.
        enter("D999")
        waitFor { main.shown(main.getString(R.string.zenmero_qrcodescan_manualid_alert_error)) }
        // DM1 opens the connect screen for M1.
        enter("DM1")
        assertEquals("M1", connectScreen(main).viewModel.machine.machineLookupNumber)
    }

    /** The QR scanner from the welcome panel's scan action, its camera preview up (the system's surfaceCreated). */
    private fun openScanner(main: Activity): QrScannerFragment {
        // The camera permission is granted first, so the scanner does not ask for it.
        shadowOf(main.application).grantPermissions(android.Manifest.permission.CAMERA)
        val tab = tab(main)
        waitFor { tab.binding.panelLayout.isShown }
        tab.binding.thirdLayout.performClick()
        waitFor { main.fragment<QrScannerFragment>() != null }
        val scanner = main.fragment<QrScannerFragment>()!!
        val holder = shadowOf(scanner.binding.cameraSurface).fakeSurfaceHolder
        // Calls surfaceCreated on every callback registered on Robolectric's surface holder, as
        // the system would once the preview surface exists. toList() copies the callbacks first,
        // so a callback that changes the list cannot disturb the loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        return scanner
    }

    @Test
    fun connectScreenActions() {
        server.addMachine(machine("M1", "Corner coffee", onyx = "ONYX0001"))
        val email = logIn()
        server.setWallet(email, 1000.0)
        val main = startApp(android.content.Intent().putExtra("_EXTRA_MACHINE_TO_CONNECT", "M1"))
        val connect = connectScreen(main)
        // Despite its name, this button adds M1 to the favourites: the server then holds exactly
        // that one, and the screen offers to remove it.
        connect.binding.retryButton.performClick()
        waitFor { server.favourites(email).singleOrNull()?.get("machineId") == "M1" && main.shown(main.getString(R.string.zenmero_connected_completed_favourite_remove)) }
        // This button removes the favourite again, and the screen switches back to offering to add
        // it.
        connect.binding.placeOrderButton.performClick()
        waitFor { server.favourites(email).isEmpty() && main.shown(main.getString(R.string.zenmero_connected_completed_favourite_add)) }
        // This button leaves the connect screen; the nav controller must then be on
        // fragment_service.
        connect.binding.refreshButton.performClick()
        waitFor { main.fragment<ZenmeRoConnectFragment>() == null }
        assertEquals(R.id.fragment_service, androidx.navigation.Navigation.findNavController(main, R.id.nav_host_fragment_main).currentDestination!!.id)
    }
}
