package nz.co.jalrabex.coffeeandco.screensmain.settings

import android.content.DialogInterface
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.databinding.SettingsBinding
import app.transactions.plainTexts
import com.cafeplusco.hu.R
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import nz.co.jalrabex.coffeeandco.onboarding.OnboardingActivity
import nz.co.jalrabex.coffeeandco.screensmain.settings.company.SettingsCompanyFragment
import nz.co.jalrabex.coffeeandco.screensmain.settings.deleteaccount.SettingsDeleteAccountFragment
import nz.co.jalrabex.coffeeandco.screensmain.settings.payment.SettingsPaymentFragment
import nz.co.jalrabex.coffeeandco.screensmain.settings.personal.SettingsPersonalFragment
import nz.co.jalrabex.coffeeandco.screensmain.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import testing.AppTest
import testing.texts
import testing.views
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import source.RemoteDataSource
import android.app.DatePickerDialog
import settings.AppSettings
import ui.widgets.PickerFieldView
import ui.widgets.SelectFieldView
import ui.widgets.TextFieldView
import java.util.Date

/**
 * Settings: each row opens its screen, the legal pages come in the app's language, log-out asks and then
 * signs out, and the personal details (birth date and language too) are saved only after asking.
 */
class SettingsTest : AppTest() {

    private fun SettingsFragment.rows() = view!!.getTag(R.id.dataBinding) as SettingsBinding

    @Test
    fun settingsShowsNameAndVersionAndEachRowOpensItsScreen() {
        val email = logIn(first = "Anna", last = "Kovacs")
        server.creditWallet(email, 3500.0)
        server.setLoyaltyPoints(email, 150)
        val main = startApp() as FragmentActivity
        val settings = openSettings(main)
        val b = settings.rows()
        waitUntil { b.nameView.text.toString() == "Anna Kovacs" }
        assertEquals("Coffee&Co version 1.0", b.versionView.text.toString())
        assertEquals(listOf("Personal details", "Payment methods", "Companies", "Log out", "Terms and conditions", "Impressum",
            "Privacy policy", "FAQ"), listOf(b.personalInfoRow, b.supportRow, b.accountRow, b.webRow, b.termsRow,
            b.impressumRow, b.privacyRow, b.faqRow).map { it.text.toString() })

        for ((row, screen) in listOf(b.personalInfoRow to SettingsPersonalFragment::class.java,
                b.supportRow to SettingsPaymentFragment::class.java, b.accountRow to SettingsCompanyFragment::class.java)) {
            row.performClick()
            waitUntil { screen.isInstance(main.screen()) }
            back(main)
            waitUntil { main.screen() is SettingsFragment }
        }
        assertTrue(plainTexts((main.screen() as SettingsFragment).rows().balanceHeader).containsAll(listOf("3500Ft", "150")))
        // the header's image leaves settings
        (main.screen() as SettingsFragment).rows().logoutRow.performClick()
        waitUntil { main.screen() !is SettingsFragment }
    }

    @Test
    fun legalRowsOpenTheBundledPagesInTheAppsLanguage() {
        logIn()
        val main = startApp() as FragmentActivity
        val b = openSettings(main).rows()
        val pages = listOf(b.termsRow to "TOS", b.privacyRow to "PRIVACY", b.impressumRow to "IMPRINT", b.faqRow to "FAQ")
        for ((row, page) in pages) {
            row.performClick()
            val intent = shadowOf(main).nextStartedActivity
            val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            waitUntil { true }
            val url = "file:///android_asset/${page}_EN.html"
            assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            assertTrue(web.assets.open(url.substringAfterLast('/')).reader().readText().isNotBlank())
            assertTrue(texts(web.window.decorView).contains(main.getText(when (page) {
                "TOS" -> R.string.legal_title_termsandconditions; "PRIVACY" -> R.string.legal_title_privacy
                "IMPRINT" -> R.string.legal_title_impressum; else -> R.string.legal_title_frequentlyaskedquestions
            }).toString()))
        }
    }

    @Test
    fun logOutAsksThenClearsTheLoginSignsOutAndOpensOnboarding() {
        logIn()
        val main = startApp() as FragmentActivity
        val ctx = main.applicationContext
        AccessToken.setCurrentAccessToken(AccessToken("t", "fb1", listOf("email"), Date(System.currentTimeMillis() + 60_000)))
        ctx.getSharedPreferences("com.google.android.gms.signin", 0).edit().putBoolean("signedIn", true).commit()
        val b = openSettings(main).rows()

        b.webRow.performClick()
        assertEquals(main.getString(R.string.settings_logout_confirm), openDialog()!!.message())
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(GlobalContext.get().get<RemoteDataSource>().isLoggedIn())

        b.webRow.performClick()
        val status = trapExit { answer() }
        assertEquals(0, status)
        val store = GlobalContext.get().get<RemoteDataSource>()
        assertFalse(store.isLoggedIn())
        assertNull(store.getLoginRequest())
        assertNull(AccessToken.getCurrentAccessToken())
        assertNull(GoogleSignIn.getLastSignedInAccount(ctx))
        val onboarding = shadowOf(main.application).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, onboarding.component!!.className)
        assertTrue(onboarding.getBooleanExtra("EXTRA_LOGGED_OUT", false))
    }

    @Test
    fun personalDetailsSavedAfterAskingAndShownOnReturn() {
        val email = logIn(first = "Anna", last = "Kovacs")
        val main = startApp() as FragmentActivity
        openSettings(main).rows().also { b -> waitUntil { b.nameView.text.isNotBlank() } }.personalInfoRow.performClick()
        waitUntil { main.screen() is SettingsPersonalFragment }
        val fields = views<TextFieldView>(main.screen().view!!)
        assertEquals(listOf("Anna", "Kovacs", email), fields.take(3).map { it.binding.textField.text.toString() })
        assertFalse(fields[2].binding.textField.isEnabled)   // the e-mail is not editable

        (fields[0].binding.textField as EditText).setText("Anne")
        (fields[3].binding.textField as EditText).setText("+36 1 234 5678")
        back(main)
        assertEquals(main.getString(R.string.settings_personal_update_ask), texts(openDialog()!!.window!!.decorView).first())
        val resumed = resumedActivities(main.application)
        answer()
        waitUntil { server.account(email)!!["firstName"] == "Anne" }
        assertEquals("+36 1 234 5678", server.account(email)!!["mobileNumber"])
        waitUntil { resumed() != null }
        val now = resumed() as FragmentActivity
        waitUntil { (now.screen() as? SettingsFragment)?.rows()?.nameView?.text?.toString() == "Anne Kovacs" }
    }

    @Test
    fun personalDetailsUnchangedLeaveAtOnceAndDeleteOpensTheDeletePage() {
        logIn(first = "Anna", last = "Kovacs")
        val main = startApp() as FragmentActivity
        openSettings(main).rows().also { b -> waitUntil { b.nameView.text.isNotBlank() } }.personalInfoRow.performClick()
        waitUntil { main.screen() is SettingsPersonalFragment }
        back(main)
        assertNull(openDialog())
        waitUntil { main.screen() is SettingsFragment }

        (main.screen() as SettingsFragment).rows().personalInfoRow.performClick()
        waitUntil { main.screen() is SettingsPersonalFragment }
        views<ui.widgets.SettingsButton>(main.screen().view!!).single().performClick()
        waitUntil { main.screen() is SettingsDeleteAccountFragment }
    }

    private fun openPersonal(): FragmentActivity {
        val main = startApp() as FragmentActivity
        openSettings(main).rows().also { b -> waitUntil { b.nameView.text.isNotBlank() } }.personalInfoRow.performClick()
        waitUntil { main.screen() is SettingsPersonalFragment }
        return main
    }

    @Test
    fun birthDateHasNoFutureDatesCanBeClearedAndNotSavingLeavesTheAccountAsItWas() {
        val email = logIn(first = "Anna", last = "Kovacs")
        val main = openPersonal()
        val birth = views<PickerFieldView>(main.screen().view!!).single()
        birth.binding.container.performClick()
        waitUntil { openDialog() is DatePickerDialog }
        val picker = (openDialog() as DatePickerDialog).datePicker
        assertTrue(picker.maxDate <= System.currentTimeMillis())
        picker.updateDate(1990, 3, 7)
        answer()
        assertEquals("1990.04.07", birth.fieldText)
        assertEquals("1990-04-07", (main.screen() as SettingsPersonalFragment).viewModel.editedAccount.birthDate)

        birth.binding.clearIcon.performClick()
        assertEquals("", birth.fieldText)
        assertEquals(null, (main.screen() as SettingsPersonalFragment).viewModel.editedAccount.birthDate)

        (views<TextFieldView>(main.screen().view!!)[1].binding.textField as EditText).setText("Nagy")
        back(main)
        answer(DialogInterface.BUTTON_NEGATIVE)
        waitUntil { main.screen() is SettingsFragment }
        assertEquals("Kovacs", server.account(email)!!["lastName"])
    }

    @Test
    fun birthDatePickerOpenWhenTheActivityIsRecreatedClosesAndThePersonalScreenStays() {
        logIn()
        val main = openPersonal()
        val resumed = resumedActivities(main.application)
        views<PickerFieldView>(main.screen().view!!).single().binding.container.performClick()
        waitUntil { openDialog() is DatePickerDialog }
        main.recreate()
        waitUntil { resumed() != null && resumed() !== main }
        val personal = (resumed() as FragmentActivity).screen() as SettingsPersonalFragment
        waitUntil { personal.childFragmentManager.findFragmentByTag("datePicker") == null && openDialog() == null }
    }

    @Test
    fun choosingAnotherLanguageSavesItAndSwitchesTheApp() {
        val email = logIn(first = "Anna", last = "Kovacs")
        val main = openPersonal()
        val resumed = resumedActivities(main.application)
        val language = views<SelectFieldView>(main.screen().view!!).last().spinner
        language.setSelection(AppSettings.getInstance().supportedLocales.indexOfFirst { it.language == "hu" })
        waitUntil { true }
        back(main)
        answer()
        waitUntil { server.account(email)!!["langKey"] == "hu" }
        waitUntil { resumed() != null && resumed() !== main }
        assertEquals("hu", AppSettings.getInstance().locale.language)
        assertEquals("file:///android_asset/TOS_HU.html", app.vending.LegalDocument.TermsAndConditions.localizedUrl())
    }
}
