/*
 * Walks onboarding in OnboardingActivity from the app's start. The current page is the last
 * fragment in the nav host's child manager, and the bar's secondary button moves on. Dialog
 * messages are read from the latest dialog, which is then dismissed so the next one can be
 * awaited. Tests first set up accounts on the test server, then check both the page reached and
 * what the server stored. The Google and Facebook sign-in results come from static fields that are
 * cleared after each test.
 */
package nz.co.jalrabex.coffeeandco.onboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.cafeplusco.hu.R
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import nz.co.jalrabex.coffeeandco.onboarding.fragments.OnboardingEmailFragment
import nz.co.jalrabex.coffeeandco.onboarding.fragments.OnboardingLanguageFragment
import nz.co.jalrabex.coffeeandco.onboarding.fragments.OnboardingPasswordFragment
import nz.co.jalrabex.coffeeandco.onboarding.fragments.OnboardingSettingsFragment
import nz.co.jalrabex.coffeeandco.onboarding.fragments.OnboardingVerifyFragment
import nz.co.jalrabex.coffeeandco.screensmain.MainHostActivity
import nz.co.jalrabex.coffeeandco.screensmain.webview.WebViewActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.AppSettings
import source.RemoteDataSource
import testing.AppTest
import testing.texts
import java.time.Duration
import java.util.Locale

/** Onboarding from the app's start: language, e-mail, log-in / sign-up / reset, verify, settings, social log-ins. */
class OnboardingTest : AppTest() {

    @After
    fun resetStandIns() {
        // Both fields are cleared so the next test starts with no signed-in account on either
        // side.
        GoogleSignIn.signInAccount = null
        LoginManager.signInUser = null
    }

    private fun OnboardingActivity.page(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_onboarding) as NavHostFragment)
            .childFragmentManager.fragments.last()

    private inline fun <reified T : Fragment> OnboardingActivity.waitFor(): T {
        // Waits until the shown page is a T and returns it, failing through the cast if it changed
        // in between.
        waitUntil { page() is T }
        return page() as T
    }

    /**
     * The bar's secondary button is the forward action on every page.
     */
    private fun OnboardingActivity.next() = binding.secondaryTextView.performClick()

    private fun message(): String? {
        // Waits for a showing dialog, returns its message text or null when it has no message
        // view, and dismisses it so a later call waits for a new dialog.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString().also { dialog.dismiss() }
    }

    /** From the start to the password page with [email] typed on the e-mail page. */
    private fun toPassword(email: String): OnboardingActivity {
        val a = startApp() as OnboardingActivity
        a.next()
        // The e-mail page is the second one; the second next sends the typed address to be
        // checked, and the result is the password page.
        a.waitFor<OnboardingEmailFragment>().binding.mEditText.setText(email)
        a.next()
        a.waitFor<OnboardingPasswordFragment>()
        return a
    }

    private fun OnboardingActivity.typePassword(password: String) =
        waitFor<OnboardingPasswordFragment>().binding.passwordInput.setText(password)

    @Test
    fun shellMovesBetweenPagesAndBackLeavesFromTheFirst() {
        val a = startApp() as OnboardingActivity
        val page = a.waitFor<OnboardingLanguageFragment>().requireView()
        // The page and the back/next bar lie inside the window
        val next = IntArray(2).also { a.binding.secondaryTextView.getLocationInWindow(it) }
        // The next button's bottom edge, from its window position plus its height, must not go
        // past the window's height.
        assertTrue(page.height > 0 && next[1] + a.binding.secondaryTextView.height <= a.window.decorView.height)
        // The bar has five page tabs. On the first page back is off and next is on.
        assertEquals(5, a.binding.tabLayout.tabCount)
        assertFalse(a.binding.primaryTextView.isEnabled)
        assertTrue(a.binding.secondaryTextView.isEnabled)
        a.next()
        a.waitFor<OnboardingEmailFragment>()
        assertEquals(1, a.binding.tabLayout.selectedTabPosition)
        assertTrue(a.binding.primaryTextView.isEnabled)
        a.binding.primaryTextView.performClick()
        a.waitFor<OnboardingLanguageFragment>()
        assertEquals(0, a.binding.tabLayout.selectedTabPosition)
        // Back on the first page finishes the activity instead of going to an earlier page.
        a.onBackPressed()
        assertTrue(a.isFinishing)

        // Started with the logged-out flag, onboarding opens with the logged-out message in a
        // dialog.
        val loggedOut = Intent(a, OnboardingActivity::class.java).putExtra("EXTRA_LOGGED_OUT", true)
        val b = Robolectric.buildActivity(OnboardingActivity::class.java, loggedOut).setup().get()
        assertEquals(b.getString(R.string.onboarding_loggedout), message())
    }

    @Test
    fun pickingALanguageSetsTheLocaleAndRecreatesOnlyOnAChange() {
        val a = startApp() as OnboardingActivity
        val spinner = a.waitFor<OnboardingLanguageFragment>().binding.mLanguageSpinner
        try {
            // Position 0 leaves the activity alive, so it matches the language in use; position 1
            // sets hu, and the activity is then destroyed for recreation.
            spinner.setSelection(0)
            waitUntil { true }
            assertFalse(a.isDestroyed)
            spinner.setSelection(1)
            waitUntil { a.isDestroyed }
            assertEquals("hu", AppSettings.getInstance().locale.language)
        } finally {
            // English is restored in finally, so later tests do not start in Hungarian.
            AppSettings.getInstance().setLocale(Locale.ENGLISH)
        }
    }

    @Test
    fun emailPageChecksTheAccount() {
        val email = "known@example.hu"
        server.addAccount(email, "Passw0rd!", true, "en")
        val a = toPassword(email)
        val form = a.waitFor<OnboardingPasswordFragment>().binding
        // A known account gets the log-in header, its address in the action text and a visible
        // title text, which forgotPasswordAsksTheServer uses for a password reset.
        assertEquals(a.getString(R.string.onboarding_password_header_login), form.labelText.text.toString())
        assertEquals(email, form.actionText.text.toString())
        assertEquals(View.VISIBLE, form.titleText.visibility)

        val b = toPassword("new@example.hu")
        val newForm = b.waitFor<OnboardingPasswordFragment>().binding
        assertEquals(b.getString(R.string.onboarding_password_header_register), newForm.labelText.text.toString())
        assertEquals(View.GONE, newForm.titleText.visibility)
        // A new address gets the register header with no title, and checking the address creates
        // no account.
        assertEquals(null, server.account("new@example.hu"))
    }

    @Test
    fun blankEmailShowsTheAccountError() {
        val a = startApp() as OnboardingActivity
        a.next()
        a.waitFor<OnboardingEmailFragment>()
        a.next()
        // Moving on with an empty address shows the account error, and the page stays.
        assertEquals(a.getString(R.string.onboarding_email_getaccounterror), message())
        assertTrue(a.page() is OnboardingEmailFragment)
    }

    @Test
    fun passwordLogInThenTermsFinishIntoTheMainHost() {
        val email = "login@example.hu"
        server.addAccount(email, "Passw0rd!", true, "en")
        val a = toPassword(email)
        a.typePassword("Passw0rd!")
        a.next()
        val settings = a.waitFor<OnboardingSettingsFragment>()
        // The log-in request kept by the remote data source holds the typed address.
        assertEquals(email, GlobalContext.get().get<RemoteDataSource>().getLoginRequest()?.username)
        assertFalse(a.binding.secondaryTextView.isEnabled)
        // Next stays disabled until the toggle is on, so this tap leaves the settings page in
        // place.
        a.next()
        waitUntil { true }
        assertTrue(a.page() is OnboardingSettingsFragment)
        settings.binding.toggleSwitch.isChecked = true
        waitUntil { a.binding.secondaryTextView.isEnabled }
        a.next()
        // Drains every started activity in turn until one is the main host, because others may
        // have been started before it; generateSequence stops at the first null.
        waitUntil { generateSequence { shadowOf(a).nextStartedActivity }.any { it.component?.className == MainHostActivity::class.java.name } }
        assertTrue(a.isFinishing)
        assertTrue(GlobalContext.get().get<RemoteDataSource>().isLoggedIn())
    }

    @Test
    fun finishingWithoutActivationReturnsToTheEmailPage() {
        // An unknown address goes through sign-up to the verify page, and next skips activation.
        val a = toPassword("skip@example.hu")
        a.typePassword("Secret1!")
        a.next()
        a.waitFor<OnboardingVerifyFragment>()
        a.next()
        a.waitFor<OnboardingSettingsFragment>().binding.toggleSwitch.isChecked = true
        a.next()
        // Finishing settings without activation goes back to the e-mail page, tab 1, with no one
        // logged in.
        a.waitFor<OnboardingEmailFragment>()
        assertEquals(1, a.binding.tabLayout.selectedTabPosition)
        assertFalse(GlobalContext.get().get<RemoteDataSource>().isLoggedIn())
    }

    @Test
    fun logInErrorsAndAnAccountAwaitingActivation() {
        val email = "wrong@example.hu"
        server.addAccount(email, "Passw0rd!", true, "en")
        val a = toPassword(email)
        a.typePassword("nope")
        a.next()
        // A wrong password shows the log-in error and stays on the password page.
        assertEquals(a.getString(R.string.onboarding_password_loginerror), message())
        assertTrue(a.page() is OnboardingPasswordFragment)

        server.addAccount("waiting@example.hu", "Passw0rd!", false, "en")
        val b = toPassword("waiting@example.hu")
        b.typePassword("Passw0rd!")
        b.next()
        // Correct credentials for an account that is not yet activated lead to the verify page,
        // not to settings.
        b.waitFor<OnboardingVerifyFragment>()
    }

    @Test
    fun signUpThenActivationCheckLogsIn() {
        val email = "signup@example.hu"
        val a = toPassword(email)
        a.typePassword("Secret1!")
        a.next()
        val verify = a.waitFor<OnboardingVerifyFragment>().binding
        // The sign-up stored the account unactivated, with the typed password and the language en.
        assertEquals(false, server.account(email)!!["activated"])
        assertEquals("Secret1!", server.account(email)!!["password"])
        assertEquals("en", server.account(email)!!["langKey"])
        assertEquals(email, verify.labelText.text.toString())

        // This starts the activation check, and the progress bar shows while it runs.
        verify.titleText.performClick()
        waitUntil { verify.progressBar.visibility == View.VISIBLE }
        val main = shadowOf(android.os.Looper.getMainLooper())
        Thread.sleep(500)
        // Eleven seconds of looper time pass, and the unactivated account keeps the verify page.
        main.idleFor(Duration.ofSeconds(11))
        assertTrue(a.page() is OnboardingVerifyFragment)
        server.activate(email)
        // The check runs again every 10 seconds until the account is activated.
        waitUntil { main.idleFor(Duration.ofSeconds(1)); a.page() is OnboardingSettingsFragment }
    }

    @Test
    fun resendActivationRegistersAgainUntilActivated() {
        val email = "resend@example.hu"
        val a = toPassword(email)
        a.typePassword("Secret1!")
        a.next()
        val verify = a.waitFor<OnboardingVerifyFragment>().binding
        verify.descriptionText.performClick()
        // Resending while the account is not activated reports success and leaves it unactivated.
        assertEquals(a.getString(R.string.onboarding_verify_resendactivation_success), message())
        assertEquals(false, server.account(email)!!["activated"])

        server.activate(email)
        verify.descriptionText.performClick()
        // Once the account is activated, resending reports an error.
        assertEquals(a.getString(R.string.onboarding_verify_resendactivation_error), message())
    }

    @Test
    fun signUpOfATakenEmailShowsTheConflict() {
        val email = "taken@example.hu"
        val a = toPassword(email)
        // The account appears only after the e-mail page judged the address new, so next attempts
        // a sign-up that the server refuses as a conflict.
        server.addAccount(email, "Other1!", true, "en")
        a.typePassword("Secret1!")
        a.next()
        assertEquals(a.getString(R.string.onboarding_password_registeraccounterror_conflict), message())
        // The refused sign-up did not overwrite the existing account's password.
        assertEquals("Other1!", server.account(email)!!["password"])
    }

    @Test
    fun forgotPasswordAsksTheServer() {
        val email = "forgot@example.hu"
        server.addAccount(email, "Passw0rd!", true, "en")
        val a = toPassword(email)
        a.waitFor<OnboardingPasswordFragment>().binding.titleText.performClick()
        // The reset success message is formatted with the address, and the server records a reset
        // for it.
        assertEquals(a.getString(R.string.onboarding_password_resetpassword_success_message, email), message()?.also { assertTrue(email in it) })
        assertTrue(email in server.passwordResets())
    }

    @Test
    fun settingsPageLocationAndTermsInTheWebView() {
        val email = "settings@example.hu"
        server.addAccount(email, "Passw0rd!", true, "en")
        val a = toPassword(email)
        a.typePassword("Passw0rd!")
        a.next()
        val settings = a.waitFor<OnboardingSettingsFragment>().binding
        val perms = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Arriving at settings asks for both location permissions at once.
        assertEquals(perms.toList(), shadowOf(a).lastRequestedPermission.requestedPermissions.toList())
        // Granted results are passed straight to the activity, after which the location button's
        // label reads as enabled.
        a.onRequestPermissionsResult(5683, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        waitUntil { settings.titleText.text.toString() == a.getString(R.string.onboarding_settings_locationbutton_enabled) }
        // Denied results bring up the dialog asking to enable location services.
        a.onRequestPermissionsResult(5683, perms, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertEquals(a.getString(R.string.general_enablelocationservices), message())

        // The subtitle starts the web view activity, which loads the bundled terms file and shows
        // its title.
        settings.subtitleText.performClick()
        val terms = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, terms.component!!.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, terms).setup().get()
        waitUntil { true }
        assertEquals("file:///android_asset/TOS_PRIVACY_EN.html", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertTrue(a.getString(R.string.legal_title_termsandconditions) in texts(web.window.decorView))
        // The web view's back icon finishes it.
        web.binding.backIcon.performClick()
        waitUntil { web.isFinishing }
    }

    @Test
    fun googleSignInLogsInOnTheServer() {
        val a = startApp() as OnboardingActivity
        a.next()
        val email = a.waitFor<OnboardingEmailFragment>().binding
        email.mRightContainer.performClick()
        var request = shadowOf(a).nextStartedActivityForResult
        // The Google sign-in is started for a result with request code 7787; a cancelled result
        // shows the Google error.
        assertEquals(7787, request.requestCode)
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_CANCELED, Intent())
        assertEquals(a.getString(R.string.onboarding_email_google_error), message())

        // An account with a null id token gives the social log-in error, and no account is created
        // on the server.
        GoogleSignIn.signInAccount = GoogleSignInAccount("g-0", null, "noid@example.hu", "No", "Token")
        email.mRightContainer.performClick()
        request = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        assertEquals(a.getString(R.string.onboarding_email_sociallogin_error), message())
        assertEquals(null, server.account("noid@example.hu"))

        // A full account leads to settings and creates the server account with the given first
        // name; turning the toggle on lets next reach the main host.
        GoogleSignIn.signInAccount = GoogleSignInAccount("g-1", "id-token", "google@example.hu", "Gina", "Gabor")
        email.mRightContainer.performClick()
        request = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        a.waitFor<OnboardingSettingsFragment>().binding.toggleSwitch.isChecked = true
        assertEquals("Gina", server.account("google@example.hu")!!["firstName"])
        a.next()
        waitUntil { generateSequence { shadowOf(a).nextStartedActivity }.any { it.component?.className == MainHostActivity::class.java.name } }
    }

    @Test
    fun facebookLogInLogsInOnTheServerAndCancelOrErrorStays() {
        val a = startApp() as OnboardingActivity
        a.next()
        val email = a.waitFor<OnboardingEmailFragment>().binding
        email.mLeftContainer.performClick()
        var request = shadowOf(a).nextStartedActivityForResult
        // A cancelled Facebook log-in stays on the e-mail page, and the loading flag ends as
        // false.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_CANCELED, Intent())
        waitUntil { true }
        assertTrue(a.page() is OnboardingEmailFragment)
        assertEquals(false, a.viewModel.loading.value)
        // The login screen's error: the app says so and stays.
        email.mLeftContainer.performClick()
        request = shadowOf(a).nextStartedActivityForResult
        // A result carrying the error extra shows the social log-in error and stays on the e-mail
        // page.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(LoginManager.ERROR_EXTRA, "Network error"))
        assertEquals(a.getString(R.string.onboarding_email_sociallogin_error), message())
        assertTrue(a.page() is OnboardingEmailFragment)

        // With a user set, the log-in reaches settings, and the server account holds its last
        // name.
        LoginManager.signInUser = JSONObject(mapOf("id" to "fb-1", "first_name" to "Feri", "last_name" to "Fekete", "email" to "fb@example.hu"))
        email.mLeftContainer.performClick()
        request = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        a.waitFor<OnboardingSettingsFragment>()
        assertEquals("Fekete", server.account("fb@example.hu")!!["lastName"])
    }
}
