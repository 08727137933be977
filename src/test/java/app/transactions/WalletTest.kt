/*
 * Checks the wallet tab against the test server. Each test seeds the logged-in account with
 * top-ups, orders, credits or a balance, then starts the app and opens the tab with openWallet.
 * Rows are the list's laid-out children, and texts are compared with spaces stripped, so an amount
 * reads like "3000Ft". Details tests click a row, wait for the details fragment to be current,
 * then follow its controls to the service or amount screen and check the arguments it receives.
 */
package app.transactions

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeFragment
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.orderdetails.TransactionOrderDetailsFragment
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.topupdetails.TransactionTopUpDetailsFragment
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.walletdetails.TransactionWalletDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.AppTest
import testing.current
import testing.nav
import testing.machine

/** Wallet tab: balance, the history of top-ups, orders and credits, its filter and the details screens. */
class WalletTest : AppTest() {

    /**
     * Fixed when the test instance is built; every seeded time is an offset from it.
     */
    private val now = System.currentTimeMillis()
    /**
     * One hour in milliseconds.
     */
    private val hour = 3_600_000L

    /**
     * Seeded 3, 2 and 1 hours ago, so newest first gives credit, order, top-up. The expected
     * balance is the top-up plus the credit, 3000 + 500 = 3500, both on screen and on the server.
     */
    @Test
    fun walletTabShowsBalanceAndHistoryNewestFirst() {
        val email = logIn()
        server.addTopUp(email, 3000.0, now - 3 * hour)
        server.addOrder(email, "ONYX0001", "Latte", 450.0, atMillis = now - 2 * hour)
        server.creditWallet(email, 500.0, atMillis = now - hour)
        val wallet = openWallet(startApp())
        waitUntil { rows(wallet).size == 3 }
        assertEquals("3500Ft", plain(wallet.binding.balanceText.text))
        val rows = rows(wallet).map { row -> plainTexts(row) }
        // plain strips spaces, so the label "Wallet credit" is matched as "Walletcredit".
        assertTrue(rows[0].containsAll(listOf("Walletcredit", "500Ft")))
        assertTrue(rows[1].containsAll(listOf("Latte", "-450Ft")))
        assertTrue(rows[2].containsAll(listOf("Wallettop-up", "3000Ft")))
        assertEquals(View.GONE, wallet.binding.welcomeContainer.visibility)
        assertEquals(View.GONE, wallet.binding.actionLabel.visibility)
        assertEquals(3500.0, server.wallet(email)!!["balance"])
    }

    @Test
    fun loadMoreAddsTheNextPageAndTheFilterBarKeepsItsTap() {
        val email = logIn()
        // Offsets of 0 to 20 hours, 21 top-ups in all, one more than the 20 rows the first page
        // shows.
        repeat(21) { server.addTopUp(email, 1000.0, now - it * hour) }
        val wallet = openWallet(startApp())
        waitUntil { rows(wallet).size == 20 }
        // The load-more label shows while more history is left.
        assertEquals(View.VISIBLE, wallet.binding.actionLabel.visibility)
        // Tapping through the window hits whatever view is on top at that point, so the dialog
        // proves the filter bar receives the tap.
        tap(wallet.binding.settingsContainer)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        // Dismissing the filter dialog leaves the loaded page unchanged.
        assertEquals(20, rows(wallet).size)
        tap(wallet.binding.actionLabel)
        waitUntil { rows(wallet).size == 21 }
        // Once all 21 rows are loaded, the label hides.
        assertEquals(View.GONE, wallet.binding.actionLabel.visibility)
    }

    @Test
    fun filterShowsTopUpsOrOrdersAndDimsItsIcon() {
        val email = logIn()
        server.addTopUp(email, 3000.0, now - 2 * hour)
        server.addOrder(email, "ONYX0001", "Latte", 450.0, atMillis = now - hour)
        val wallet = openWallet(startApp())
        waitUntil { rows(wallet).size == 2 }
        // Choice 0 keeps only the top-up, choice 1 only the order, and each dims the icon to 0.5.
        // Choice 2 brings back both rows at alpha 1.
        for ((choice, shown, alpha) in listOf(Triple(0, "Wallettop-up", 0.5f), Triple(1, "Latte", 0.5f), Triple(2, null, 1f))) {
            wallet.binding.settingsContainer.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // Clicks the list item directly on the dialog's ListView; the view argument is unused.
            dialog.listView.performItemClick(null, choice, 0)
            waitUntil { rows(wallet).size == (if (shown == null) 2 else 1) }
            shown?.let { assertTrue(plainTexts(rows(wallet)[0]).contains(it)) }
            assertEquals(alpha, wallet.binding.settingsContainer.alpha)
        }
    }

    @Test
    fun topUpDetailsShowTheTopUpAndReportIt() {
        val email = logIn()
        // The server's id for the top-up; the details screen must show it and pass it on as
        // ARG_TOPUPID.
        val id = server.addTopUp(email, 3000.0)
        val main = startApp()
        val wallet = openWallet(main)
        waitUntil { rows(wallet).size == 1 }
        rows(wallet)[0].performClick()
        waitUntil { current(main) is TransactionTopUpDetailsFragment }
        val details = current(main) as TransactionTopUpDetailsFragment
        val shown = plainTexts(details.binding.root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Removedcard", "3000Ft", "Successful", "Wallet", id)))
        details.binding.nextButton.performClick()
        waitUntil { destination(main) == R.id.fragment_service }
        assertEquals(id, current(main).requireArguments().getString("ARG_TOPUPID"))
        // Popping the service screen returns to the details, whose previous button goes back to
        // home.
        nav(main).navController.popBackStack()
        waitUntil { current(main) is TransactionTopUpDetailsFragment }
        (current(main) as TransactionTopUpDetailsFragment).binding.previousButton.performClick()
        waitUntil { current(main) is HomeFragment }
    }

    @Test
    fun orderDetailsShowTheOrderAndReportIt() {
        val email = logIn()
        // The machine's onyx matches the order's "ONYX0001", so the details can show that
        // machine's data.
        server.addMachine(machine("M1", "Office coffee", onyx = "ONYX0001"))
        val id = server.addOrder(email, "ONYX0001", "Latte", 450.0)
        val main = startApp()
        val wallet = openWallet(main)
        waitUntil { rows(wallet).size == 1 }
        rows(wallet)[0].performClick()
        waitUntil { current(main) is TransactionOrderDetailsFragment }
        val details = current(main) as TransactionOrderDetailsFragment
        val shown = plainTexts(details.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Wallet", id, "Latte", "450Ft")))
        assertTrue(shown.toString(), shown.any { it.contains("Váciutca1") })
        // The content layout is reached through the binding stored in the root view's tag and
        // tapped through the window.
        tap((details.requireView().getTag(R.id.dataBinding) as app.databinding.TopUpBindingBase).contentLayout)
        waitUntil { destination(main) == R.id.fragment_service }
        assertEquals(id, current(main).requireArguments().getString("ARG_ORDERID"))
        assertEquals("ONYX0001", current(main).requireArguments().getString("ARG_MACHINEID"))
    }

    @Test
    fun walletCreditDetailsOpenTheOrderItBelongsTo() {
        val email = logIn()
        val order = server.addOrder(email, "ONYX0001", "Latte", 450.0, atMillis = now - hour)
        // The credit refers to the order by id; row 0 is expected to be the credit.
        server.creditWallet(email, 450.0, orderId = order)
        val main = startApp()
        val wallet = openWallet(main)
        waitUntil { rows(wallet).size == 2 }
        rows(wallet)[0].performClick()
        waitUntil { current(main) is TransactionWalletDetailsFragment }
        val details = current(main) as TransactionWalletDetailsFragment
        // The "View order" entry appears only once the details have loaded, so the test waits for
        // it.
        waitUntil { plainTexts(details.binding.root).contains("Vieworder") }
        assertTrue(plainTexts(details.binding.root).containsAll(listOf("Walletcredit", "450Ft")))
        // The last child of the content layout opens the credited order, which is checked by id.
        details.binding.contentLayout.getChildAt(details.binding.contentLayout.childCount - 1).performClick()
        waitUntil { current(main) is TransactionOrderDetailsFragment }
        assertEquals(order, (current(main) as TransactionOrderDetailsFragment).viewModel.transaction.order.id)
    }

    /**
     * With a balance but no history, the welcome block is shown. Tapping the balance opens the
     * amount screen with the wallet passed as a parcel, whose id must equal the server wallet's
     * id.
     */
    @Test
    fun balanceTapOpensTheAmountScreenAndNoHistoryShowsTheWelcome() {
        val email = logIn()
        server.setWallet(email, 1200.0)
        val main = startApp()
        val wallet = openWallet(main)
        waitUntil { plain(wallet.binding.balanceText.text) == "1200Ft" }
        assertEquals(View.VISIBLE, wallet.binding.welcomeContainer.visibility)
        wallet.binding.balanceContainer.performClick()
        waitUntil { destination(main) == R.id.fragment_topup_amount }
        val args = current(main).requireArguments()
        assertEquals(server.wallet(email)!!["id"], args.getParcelable<nz.co.jalrabex.coffeeandco.data.models.api.Wallet>("_KEY_WALLET")!!.id)
    }

}
