/*
 * Runs the top-up flow end to end against the test server. Each test logs in, starts the app,
 * reaches the amount screen through the wallet tab with openAmount, and reaches the payment choice
 * with openSelectPayment. Assertions check the screens shown and the server's records: the wallet
 * balance, the top-ups and the payment tokens. The bank's page is not rendered: a test marks the
 * top-up paid on the server, then hands the web view client the return URL or a load error itself,
 * through Robolectric's shadow.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.topup

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.transactions.clickDialog
import app.transactions.dialogMessage
import app.transactions.openWallet
import app.transactions.plain
import app.transactions.rows
import app.transactions.plainTexts
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeFragment
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.amount.TopUpAmountFragment
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.newpaymentmethod.TopUpNewPaymentMethodFragment
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.selectpayment.TopUpSelectPaymentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTest
import testing.current

/** Topping up the wallet: the amount, a saved card, a new card or SEPA account through the bank's page. */
class TopUpTest : AppTest() {

    @Test
    fun amountStepsFromTheListsAmountWithinItsLimitsAndALaterPickGoesNext() {
        val email = logIn()
        val main = startApp()
        // The first visit only checks that the back icon returns to the home screen.
        openAmount(main).binding.iconView.performClick()
        waitUntil { current(main) is HomeFragment }

        val b = openAmount(main).binding
        // The stepper starts at 5000. Four minus clicks pass 4000 and 3000 and reach 2000, and the
        // fourth click stays at the minimum. Nine plus clicks from 2000 reach 10000 after eight,
        // and the ninth stays at the maximum.
        for ((button, times, shown) in listOf(Triple(b.minusButton, 4, "2000"), Triple(b.plusButton, 9, "10000"))) {
            repeat(times) { button.performClick() }
            waitUntil { b.amountDescriptionView.text.toString() == shown }
        }
        // A list pick made after stepping replaces the stepped amount. The test expects index 3 of
        // the list to show as 7000.
        b.amountSpinner.setSelection(3)
        waitUntil { b.amountDescriptionView.text.toString() == "7000" }
        b.amountLayout.performClick()
        waitUntil { current(main) is TopUpSelectPaymentFragment }
        // The payment choice receives the amount and the wallet as fragment arguments under these
        // keys.
        val args = current(main).requireArguments()
        assertEquals(7000, args.getInt("_KEY_AMOUNT"))
        assertEquals(server.wallet(email)!!["id"], args.getParcelable<Wallet>("_KEY_WALLET")!!.id)
    }

    @Test
    fun steppedAmountPaidWithASavedCardAfterConfirmationGoesHomeWithTheNewBalance() {
        val email = logIn()
        // A balance of 1000 plus the stepped 6000 gives the 7000 checked below.
        server.setWallet(email, 1000.0)
        server.addPaymentToken(email)
        val main = startApp()
        // One plus step gives 5000 + 1000 = 6000.
        val select = openSelectPayment(main, steps = 1)
        waitUntil { rows(select.binding.recyclerView).size == 1 }
        rows(select.binding.recyclerView)[0].performClick()
        // plain drops the spaces, so the masked card number is compared in the confirmation
        // without them.
        assertEquals("Topupwiththecard411111******1111?", plain(dialogMessage()))
        clickDialog()
        waitUntil { dialogMessage() == "The top-up was successful." }
        assertEquals(7000.0, server.wallet(email)!!["balance"])
        assertEquals(6000.0, server.topUps(email).single()["amount"])
        assertEquals("WALLET_SUCCESS", server.topUps(email).single()["status"])
        clickDialog()
        waitUntil { current(main) is HomeFragment }
        val wallet = openWallet(main)
        waitUntil { plain(wallet.binding.balanceText.text) == "7000Ft" }
    }

    @Test
    fun pendingSepaIsMarkedAndItsRefusedTopUpShowsTheError() {
        val email = logIn()
        server.setWallet(email, 1000.0)
        // The pending SEPA token is listed with a pending mark and the expired card is not, so the
        // list has one row.
        server.addPaymentToken(email, "HU42******1234", "SEPA", "PAYSEPA_TOKEN", "BANK_PENDING")
        server.addPaymentToken(email, status = "BANK_EXPIRED")
        val main = startApp()
        val select = openSelectPayment(main)
        waitUntil { rows(select.binding.recyclerView).size == 1 }
        assertTrue(plainTexts(select.binding.recyclerView).contains("PaySEPAaccountpending"))
        rows(select.binding.recyclerView)[0].performClick()
        // This confirms the top-up. The server refuses it, so the top-up ends as BANK_ERROR and
        // the balance stays at 1000.
        clickDialog()
        waitUntil { dialogMessage() == "The top-up failed." }
        assertEquals("BANK_ERROR", server.topUps(email).single()["status"])
        assertEquals(1000.0, server.wallet(email)!!["balance"])
    }

    @Test
    fun noSavedTokenShowsTheEmptyState() {
        val email = logIn()
        // A deleted token is not listed. The list is hidden and the container with the two add
        // rows shows instead.
        server.addPaymentToken(email, status = "USER_DELETED")
        val select = openSelectPayment(startApp())
        waitUntil { select.binding.listContainer.childCount == 2 }
        assertEquals(View.VISIBLE, select.binding.container.visibility)
        assertEquals(View.GONE, select.binding.recyclerView.visibility)
    }

    @Test
    fun newCardPaysOnTheBankPageIsSavedAndGoesHomeToTheWallet() {
        val email = logIn()
        server.setWallet(email, 1000.0)
        val main = startApp()
        val select = openSelectPayment(main)
        waitUntil { select.binding.listContainer.childCount == 2 }
        assertEquals(listOf("Addacreditcard", "AddaPaySEPAaccount"), plainTexts(select.binding.listContainer))
        select.binding.listContainer.getChildAt(0).performClick()
        // The positive answer asks to keep the card, so the created top-up carries saveToken true.
        // The SEPA test's negative answer gives false.
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        waitUntil { current(main) is TopUpNewPaymentMethodFragment }
        waitUntil { server.topUps(email).isNotEmpty() }
        val topUp = server.topUps(email).single()
        assertEquals(listOf("CREDITCARD", true, 5000.0, "INIT"), listOf(topUp["type"], topUp["saveToken"], topUp["amount"], topUp["status"]))

        // The top-up is paid on the server first, so the return handled below finds it done.
        assertTrue(server.payTopUp(topUp["id"] as String))
        val page = (current(main) as TopUpNewPaymentMethodFragment).binding.webView
        // The client takes over the return URL (it returns true) instead of loading it. It then
        // ends the payment and goes back to home's wallet page, item 1, where the balance is 1000
        // + 5000 = 6000.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, request("https://pay.vendor-app.example/wallet?OrderID=${topUp["id"]}")))
        waitUntil { current(main) is HomeFragment }
        waitUntil { (current(main) as HomeFragment).binding.viewPager.currentItem == 1 }
        val wallet = openWallet(main)
        waitUntil { plain(wallet.binding.balanceText.text) == "6000Ft" }
        assertEquals("RBI_TOKEN", server.paymentTokens(email).single()["type"])
    }

    @Test
    fun sepaPageThatCannotLoadShowsTheErrorAndRetries() {
        val email = logIn()
        val main = startApp()
        val select = openSelectPayment(main)
        waitUntil { select.binding.listContainer.childCount == 2 }
        select.binding.listContainer.getChildAt(1).performClick()
        clickDialog(DialogInterface.BUTTON_NEGATIVE)
        waitUntil { current(main) is TopUpNewPaymentMethodFragment }
        val page = (current(main) as TopUpNewPaymentMethodFragment).binding.webView
        waitUntil { shadowOf(page).lastLoadedUrl != null }
        val topUp = server.topUps(email).single()
        assertEquals(listOf("PAYSEPA", false), listOf(topUp["type"], topUp["saveToken"]))
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/bank/sepa?id=${topUp["id"]}"))

        // A failed main-frame load of the bank's page makes the screen show the top-up error.
        shadowOf(page).webViewClient.onReceivedError(page, request(shadowOf(page).lastLoadedUrl), object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        waitUntil { dialogMessage() == "The top-up failed." }
        // Dismissing the error retries and creates a second top-up. Nothing was paid, so the
        // balance stays at 0.0.
        clickDialog()
        waitUntil { server.topUps(email).size == 2 }
        assertEquals(0.0, server.wallet(email)!!["balance"])
    }

    /**
     * This is a main-frame GET for url with no headers and no gesture, which is what the web view
     * client's callbacks are handed here.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun openAmount(main: Activity): TopUpAmountFragment {
        val wallet = openWallet(main)
        // The wallet must be loaded before the balance is tapped. The payment choice later
        // receives this wallet, which the first test checks by its id.
        waitUntil { wallet.viewModel.walletLiveData.value != null }
        wallet.binding.balanceContainer.performClick()
        waitUntil { current(main) is TopUpAmountFragment }
        val amount = current(main) as TopUpAmountFragment
        waitUntil { amount.binding.amountDescriptionView.text.toString() == "5000" }   // the stepper starts from the list's amount
        return amount
    }

    /** The payment choice, after stepping the amount up steps times from the list's. */
    private fun openSelectPayment(main: Activity, steps: Int = 0): TopUpSelectPaymentFragment {
        val b = openAmount(main).binding
        repeat(steps) { b.plusButton.performClick() }
        // The amount row moves on to the payment choice with the amount the stepper currently
        // shows.
        b.amountLayout.performClick()
        waitUntil { current(main) is TopUpSelectPaymentFragment }
        return current(main) as TopUpSelectPaymentFragment
    }
}
