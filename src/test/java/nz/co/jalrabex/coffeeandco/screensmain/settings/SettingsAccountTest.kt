/*
 * Runs the account settings screens against the test server. Each test logs in, seeds the server
 * with companies or payment tokens, starts the app and uses open to tap a row of the settings
 * screen. It then reads the screen shown through the data binding that each screen keeps under the
 * view tag R.id.dataBinding. Confirmation dialogs are read with openDialog and answered with
 * answer. Outcomes are checked on screen and in the server's records, including refusals, where
 * the screen stays and shows its error.
 */
package nz.co.jalrabex.coffeeandco.screensmain.settings

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CompaniesBaseBinding
import app.databinding.IconRowBaseBinding
import app.databinding.PaymentMethodsBindingBase
import app.databinding.SettingsBinding
import app.databinding.WebViewHeaderBinding
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.onboarding.OnboardingActivity
import nz.co.jalrabex.coffeeandco.screensmain.settings.company.SettingsCompanyFragment
import nz.co.jalrabex.coffeeandco.screensmain.settings.companydetails.SettingsCompanyDetailsFragment
import nz.co.jalrabex.coffeeandco.screensmain.settings.deleteaccount.SettingsDeleteAccountFragment
import nz.co.jalrabex.coffeeandco.screensmain.settings.payment.SettingsPaymentFragment
import nz.co.jalrabex.coffeeandco.screensmain.settings.paymentdetails.SettingsPaymentDetailsFragment
import nz.co.jalrabex.coffeeandco.screensmain.settings.personal.SettingsPersonalFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import source.RemoteDataSource
import testing.AppTest
import testing.texts
import testing.views
import ui.widgets.SettingsButton
import ui.widgets.TextFieldView
import java.time.Duration

/**
 * Settings of the account: a company's removal ends the membership (or shows the server's refusal), the
 * saved payment methods are listed with their warnings, renamed and deleted, and deleting the account logs out.
 */
class SettingsAccountTest : AppTest() {

    /**
     * Builds the record the test server takes for a company: an active profile with id, address
     * and name, an active consumer discount whose hospitality flag the caller sets, and no
     * discounted machines.
     */
    private fun company(id: String, name: String, hospitality: Boolean = false) = mapOf(
        "companyProfile" to mapOf("id" to id, "address" to "Fő utca 1, Budapest", "name" to name, "active" to true),
        "discountConsumer" to mapOf("active" to true, "hospitality" to hospitality),
        "discountVendingMachines" to emptyList<Any>())

    /**
     * Opens settings, taps the row that row picks from the settings binding, and waits until
     * another screen replaces settings. It returns the activity so a test can go on with it. row
     * runs before the tap, so it can also wait for the screen's data first.
     */
    private fun FragmentActivity.open(row: (SettingsBinding) -> View): FragmentActivity {
        val settings = openSettings(this)
        row(settings.view!!.getTag(R.id.dataBinding) as SettingsBinding).performClick()
        waitUntil { screen() !is SettingsFragment }
        return this
    }

    /**
     * The cast to B is unchecked. B must be the binding class of the screen shown at that moment,
     * or the cast fails where the value is first used.
     */
    private fun <B> FragmentActivity.binding() = screen().view!!.getTag(R.id.dataBinding) as B

    /**
     * Waits until at least i + 1 rows are laid out, then returns row i.
     */
    private fun RecyclerView.row(i: Int): View { waitUntil { childCount > i }; return getChildAt(i) }

    @Test
    fun companiesListOpensACompanyWhoseRemovalEndsTheMembership() {
        val email = logIn()
        server.addCompany(company("c1", "Acme Kft."), email)
        val main = (startApp() as FragmentActivity).open { it.accountRow }
        val list = main.binding<CompaniesBaseBinding>()
        // With one company there is one row and the empty state stays hidden.
        waitUntil { list.companiesList.childCount == 1 }
        assertEquals(View.GONE, list.emptyStateLayout.visibility)
        assertTrue(texts(list.companiesList).contains("Acme Kft."))

        list.companiesList.row(0).performClick()
        waitUntil { main.screen() is SettingsCompanyDetailsFragment }
        val fields = views<TextFieldView>(main.screen().view!!).map { it.binding.textField.text.toString() }
        // The details screen's fields hold the name first and then the address.
        assertEquals(listOf("Acme Kft.", "Fő utca 1, Budapest"), fields)

        views<SettingsButton>(main.screen().view!!).single().performClick()
        assertEquals(main.getString(R.string.settings_companydetails_delete_confirm), openDialog()!!.message())
        // Answering the removal confirmation returns to the list. With no company left on the
        // server, the list shows its empty state.
        answer()
        waitUntil { main.screen() is SettingsCompanyFragment }
        assertEquals(emptyList<String>(), server.companies(email))
        waitUntil { main.binding<CompaniesBaseBinding>().emptyStateLayout.visibility == View.VISIBLE }
    }

    @Test
    fun companyRemovalRefusedByTheServerShowsItsMessage() {
        val email = logIn()
        server.addCompany(company("c2", "Beta Bt.", hospitality = true), email)
        val main = (startApp() as FragmentActivity).open { it.accountRow }
        main.binding<CompaniesBaseBinding>().companiesList.row(0).performClick()
        waitUntil { main.screen() is SettingsCompanyDetailsFragment }
        server.addCompany(company("c2", "Beta Bt.", hospitality = true))   // the membership ended elsewhere
        views<SettingsButton>(main.screen().view!!).single().performClick()
        answer()
        // The removal is refused, so the error text appears and the details screen stays.
        waitUntil { texts(main.window.decorView).contains(main.getString(R.string.settings_companydetails_delete_error)) }
        assertTrue(main.screen() is SettingsCompanyDetailsFragment)
    }

    @Test
    fun paymentMethodsListTheSavedTokensWithTheirWarnings() {
        val email = logIn()
        server.addPaymentToken(email, "411111******1111", "Visa")
        // The lost or stolen card gets a warning icon. The USER_DELETED token is not listed, which
        // leaves two rows.
        server.addPaymentToken(email, "522222******2222", "Lost card", status = "BANK_LOST_STOLEN_108")
        server.addPaymentToken(email, "533333******3333", "Old", status = "USER_DELETED")
        val main = (startApp() as FragmentActivity).open { it.supportRow }
        val list = main.binding<PaymentMethodsBindingBase>()
        // This call only waits for the second row to exist.
        list.mRecyclerView.row(1)
        val rows = (0 until list.mRecyclerView.childCount).map { list.mRecyclerView.getChildAt(it).getTag(R.id.dataBinding) as IconRowBaseBinding }
        assertEquals(listOf("Visa", "Lost card"), rows.map { it.nameView.text.toString() })
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.warningIcon.visibility })
        // With rows present, the empty-state container is hidden.
        assertEquals(View.GONE, list.mLayoutContainer.visibility)

        rows[1].root.performClick()
        waitUntil { main.screen() is SettingsPaymentDetailsFragment }
        // The details of the flagged card show the lost-or-stolen status text.
        assertTrue(texts(main.screen().view!!).contains(main.getString(R.string.settings_paymentdetails_form_card_status_lostorstolen)))
    }

    @Test
    fun paymentMethodRenamedAfterAskingAndDeletedLeavingTheEmptyList() {
        val email = logIn()
        val id = server.addPaymentToken(email, "411111******1111", "Card")
        val main = (startApp() as FragmentActivity).open { it.supportRow }
        main.binding<PaymentMethodsBindingBase>().mRecyclerView.row(0).performClick()
        waitUntil { main.screen() is SettingsPaymentDetailsFragment }
        back(main)                                  // unchanged: leaves at once
        waitUntil { main.screen() is SettingsPaymentFragment }

        main.binding<PaymentMethodsBindingBase>().mRecyclerView.row(0).performClick()
        waitUntil { main.screen() is SettingsPaymentDetailsFragment }
        (views<TextFieldView>(main.screen().view!!).first().binding.textField as EditText).setText("Work card")
        // After an edit, back asks whether to save the new name before leaving.
        back(main)
        assertEquals(main.getString(R.string.settings_paymentdetails_update_confirm), openDialog()!!.message())
        answer()
        waitUntil { main.screen() is SettingsPaymentFragment }
        // The rename reaches both the server and the list.
        assertEquals("Work card", server.paymentTokens(email).single()["name"])
        waitUntil { texts(main.binding<PaymentMethodsBindingBase>().mRecyclerView).contains("Work card") }

        main.binding<PaymentMethodsBindingBase>().mRecyclerView.row(0).performClick()
        waitUntil { main.screen() is SettingsPaymentDetailsFragment }
        views<SettingsButton>(main.screen().view!!).single().performClick()
        assertEquals(main.getString(R.string.settings_paymentdetails_delete_confirm), openDialog()!!.message())
        answer()
        waitUntil { main.screen() is SettingsPaymentFragment }
        // Deletion keeps the token on the server, marked USER_DELETED. Since such tokens are not
        // listed, the list falls back to its empty state.
        assertEquals("USER_DELETED", server.paymentTokens(email).single { it["id"] == id }["status"])
        waitUntil { main.binding<PaymentMethodsBindingBase>().mLayoutContainer.visibility == View.VISIBLE }
    }

    @Test
    fun paymentMethodRenameAndDeleteRefusedByTheServerShowTheErrorAndStay() {
        val email = logIn()
        server.addPaymentToken(email, "411111******1111", "Card")
        // Both changes below are expected to be refused by the server.
        server.lockPaymentTokens(email)
        val main = (startApp() as FragmentActivity).open { it.supportRow }
        main.binding<PaymentMethodsBindingBase>().mRecyclerView.row(0).performClick()
        waitUntil { main.screen() is SettingsPaymentDetailsFragment }
        val error = main.getString(R.string.general_error_serviceunavailable)
        (views<TextFieldView>(main.screen().view!!).first().binding.textField as EditText).setText("Work card")
        back(main)
        answer()
        waitUntil { texts(main.window.decorView).contains(error) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))   // the message times out
        waitUntil { !texts(main.window.decorView).contains(error) }

        // Waiting for the first error to clear lets the next check see the delete's own error.
        views<SettingsButton>(main.screen().view!!).single().performClick()
        answer()
        waitUntil { texts(main.window.decorView).contains(error) }
        assertTrue(main.screen() is SettingsPaymentDetailsFragment)
        // Neither change reached the server: the name and the CREATED status are as seeded.
        assertEquals(listOf("Card", "CREATED"), server.paymentTokens(email).single().let { listOf(it["name"], it["status"]) })
    }

    @Test
    fun deleteAccountAfterReadingThePageSendsTheRequestAndLogsOut() {
        val email = logIn(first = "Alexandra Katalin Erzsébet", last = "Szentgyörgyi-Hoffmann")   // a long profile
        // The row is tapped only once the header's name holds a space, that is, once the loaded
        // profile name shows.
        val main = (startApp() as FragmentActivity).open { b -> waitUntil { b.nameView.text.contains(" ") }; b.personalInfoRow }
        assertTrue(main.screen() is SettingsPersonalFragment)
        views<SettingsButton>(main.screen().view!!).single().performClick()
        waitUntil { main.screen() is SettingsDeleteAccountFragment }
        val page = main.binding<WebViewHeaderBinding>()
        // The account deletion page is an HTML file bundled in the app's assets.
        assertEquals("file:///android_asset/DELETE_EN.html", shadowOf(page.webView).lastLoadedUrl)
        // The delete button starts disabled.
        assertFalse(page.deleteButton.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))   // a page that needs no scrolling
        assertTrue(page.deleteButton.isEnabled)

        page.deleteButton.performClick()
        assertEquals(main.getString(R.string.settings_personal_delete_confirm), openDialog()!!.message())
        // The device's session store, taken from the Koin container, tells whether the user is
        // still logged in.
        val store = GlobalContext.get().get<RemoteDataSource>()
        trapExit {   // (deleteAccount's catch-all also takes the trapped exit, and shows its error after log-out)
            answer()
            // Either outcome ends the wait. The assertions below then require the logout.
            waitUntil { !store.isLoggedIn() || texts(main.window.decorView).contains(main.getString(R.string.settings_personal_delete_error)) }
        }
        // The deletion is sent to the server as a feedback message with this subject and the
        // user's e-mail.
        assertEquals("Delete account", server.feedback().single()["subject"])
        assertEquals(email, server.feedback().single()["email"])
        assertFalse(store.isLoggedIn())
        // After the logout, the next activity started is onboarding.
        val onboarding = shadowOf(main.application).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
    }
}
