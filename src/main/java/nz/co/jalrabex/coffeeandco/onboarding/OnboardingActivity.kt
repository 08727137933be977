/*
 * Runs the onboarding screens: it binds LoginViewModel to the layout, feeds the view model's page
 * and button LiveData to updaters, and turns each OnboardingEvent into navigation, dialogs,
 * permission requests or a Google or Facebook sign-in. Forward jumps use the nav host's actions,
 * while back navigation pops the back stack and writes the matching page index into currentPage.
 * Sign-in results come back through onActivityResult, which checks the Google request code and
 * then hands every result to Facebook's callback manager. The location permission state is read at
 * creation and updated from the permission callback.
 */
package nz.co.jalrabex.coffeeandco.onboarding

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.databinding.OnboardingBaseBinding
import app.di.AppConstants
import app.events.LoaderHost
import app.events.TaggedObserver
import logging.Analytics
import app.model.LoginProvider
import app.onboarding.Cancelled
import app.onboarding.Completed
import app.onboarding.Dismissed
import app.onboarding.ErrorCode
import app.onboarding.ErrorMessage
import app.onboarding.Failure
import app.onboarding.LoginViewModel
import app.onboarding.Loading
import app.onboarding.OnboardingActivityRef
import app.onboarding.OnboardingButtonUpdater
import app.onboarding.OnboardingEvent
import app.onboarding.ResetPasswordSuccess
import app.onboarding.Success
import app.onboarding.TermsAndConditions
import app.ui.showMessageDialog
import com.cafeplusco.hu.R
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.launch
import nz.co.jalrabex.coffeeandco.screensmain.MainHostActivity
import nz.co.jalrabex.coffeeandco.screensmain.webview.WebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingActivity : LoaderHost() {

    companion object {
        /**
         * Page 0 is the language page in the index mapping used by handleEvent.
         */
        const val START_PAGE = 0

        /**
         * Lets code outside the class, Java included, call the private handleEvent as a static
         * method by passing the activity.
         */
        @JvmStatic
        fun handleEvent(activity: OnboardingActivity, event: OnboardingEvent) = activity.handleEvent(event)
    }

    /**
     * Lazy because the nav host exists only after setContentView inflates the layout in onCreate.
     */
    private val navStateHolder by lazy { findNavController(R.id.nav_host_fragment_onboarding) }
    lateinit var binding: OnboardingBaseBinding
    /**
     * Created by Koin's viewModel delegate and overrides the view model declared by LoaderHost.
     */
    override val viewModel: LoginViewModel by viewModel()
    /**
     * Set in onCreate; onActivityResult reads it for every result, so it must be assigned before
     * any sign-in starts.
     */
    private lateinit var facebookCallbackManager: CallbackManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag lets statusBarColor take effect, so the transparent status bar shows the
        // window's gradient behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        window.setBackgroundDrawableResource(R.drawable.gradient_gray_lighttodark)
        // Pans the window instead of resizing it when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
        binding.viewModel = viewModel
        // Without a lifecycle owner the layout's LiveData bindings would not update.
        binding.setLifecycleOwner(this)
        // Five tabs, one for each page index 0 to 4 that handleEvent maps to a destination.
        binding.tabLayout.addTab(binding.tabLayout.newTab(), 0)
        binding.tabLayout.addTab(binding.tabLayout.newTab(), 1)
        binding.tabLayout.addTab(binding.tabLayout.newTab(), 2)
        binding.tabLayout.addTab(binding.tabLayout.newTab(), 3)
        binding.tabLayout.addTab(binding.tabLayout.newTab(), 4)
        // Three updaters, told apart only by their second argument, follow the page and the two
        // button states.
        viewModel.currentPage.observe(this, Observer(OnboardingButtonUpdater(this, 0)))
        viewModel.primaryButtonState.observe(this, Observer(OnboardingButtonUpdater(this, 1)))
        viewModel.secondaryButtonState.observe(this, Observer(OnboardingButtonUpdater(this, 2)))
        viewModel.events.observe(
            this,
            TaggedObserver(this, 2)
        )
        // Despite its name, this is true when fine location is already granted; it seeds
        // locationPermissionGranted before any request is made.
        val requestPermissions = PackageManager.PERMISSION_GRANTED == checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        viewModel.locationPermissionGranted.value = (requestPermissions)
        // Finishing the last page without a signed-in account starts the log-in again from the e-mail page.
        viewModel.navigateToLogin.observe(this, Observer { if (it == true) { viewModel.navigateToLogin.value = false; viewModel.setPage(1) } })
        // A caller can set EXTRA_LOGGED_OUT to have a logged-out notice shown on arrival.
        if (intent.getBooleanExtra("EXTRA_LOGGED_OUT", false)) {
            showMessageDialog(message = getText(R.string.onboarding_loggedout))
        }

        // Facebook intialisation
        facebookCallbackManager = CallbackManager.Factory.create()
        // Facebook results reach this callback only because onActivityResult forwards them to
        // facebookCallbackManager.
        LoginManager.getInstance().registerCallback(
            facebookCallbackManager,
            OnboardingActivityRef(
                this
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 7787 is the code passed to startActivityForResult in the Success branch; other codes
        // skip this block, but the Facebook forwarding below runs for every code, this one
        // included.
        if (requestCode == 7787) {
            // Google sign in
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // throws ApiException when the sign in failed
                task.getResult(ApiException::class.java)
                Analytics.log("Signed in with Google")
                // The provider is recorded before completeSocialSignIn is launched.
                viewModel.accountRepository.delegate.setSocialLoginProvider(LoginProvider.GOOGLE)
                // Launched in viewModelScope, so the coroutine is tied to the view model rather
                // than to this activity instance.
                viewModel.viewModelScope.launch { viewModel.completeSocialSignIn() }
            } catch (e: ApiException) {
                Analytics.logError(e, "signInResult:failed code=" + e.status)
                Analytics.tree.error(e, "Sign in with Google failed")
                // The failure is posted as a Failure event instead of being shown here.
                viewModel.postEvent(Failure(R.string.onboarding_email_google_error, e))
            }
        }

        // Facebook
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back is routed to the view model instead of finishing; super.onBackPressed is called only
     * from the Cancelled branch when the back stack has no earlier entry.
     */
    override fun onBackPressed() {
        viewModel.navigateBack()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 5683 matches both requests in handleEvent; an empty result array, as when the request is
        // interrupted, goes to super.
        if (requestCode == 5683 && grantResults.isNotEmpty()) {
            when {
                // Only the first entry, coarse location, is checked; granted sets the flag to
                // true.
                grantResults[0] == PackageManager.PERMISSION_GRANTED -> viewModel.locationPermissionGranted.value = (true)
                // A denial shows a message and leaves the flag as onCreate set it.
                grantResults[0] == PackageManager.PERMISSION_DENIED -> viewModel.postEvent(ErrorMessage(R.string.general_enablelocationservices))
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @SuppressLint("PrivateResource")
    private fun handleEvent(event: OnboardingEvent) {
        // Unmatched event types fall through and are ignored.
        when {
            event is ErrorCode -> {
                Analytics.log("going to page ${event.code} ")
                // The code picks the destination, for example 3 leads to the verify page; any code
                // outside 0 to 4, such as 7, falls back to the language page.
                val actionId = when (event.code) {
                    0 -> R.id.action_to_onboarding_language
                    1 -> R.id.action_to_onboarding_email
                    2 -> R.id.action_to_onboarding_password
                    3 -> R.id.action_to_onboarding_verify
                    4 -> R.id.action_to_onboarding_settings
                    else -> R.id.action_to_onboarding_language
                }
                findNavController(R.id.nav_host_fragment_onboarding).navigate(actionId, null)
                // Reaching the settings page, code 4, also asks for location permission.
                if (event.code == 4) {
                    requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 5683)
                }
            }
            event is Cancelled -> {
                Analytics.log("going back page")
                // The page is taken from the entry below the current one, for example email maps
                // to 1, then the stack is popped; settings and any unlisted destination map to 4.
                val destination = navStateHolder.previousBackStackEntry?.destination?.id
                if (destination != null) {
                    val page = when (destination) {
                        R.id.fragment_onboarding_email -> 1
                        R.id.fragment_onboarding_language -> 0
                        R.id.fragment_onboarding_password -> 2
                        R.id.fragment_onboarding_verify -> 3
                        else -> 4
                    }
                    viewModel.currentPage.value = (page)
                    Analytics.log("Back navigation succeeded ${navStateHolder.popBackStack()} page $page")
                } else {
                    // With no earlier entry, the default back behaviour runs.
                    super.onBackPressed()
                }
            }
            // Only asks for location permission; the answer arrives in onRequestPermissionsResult.
            event is Completed -> {
                // request permission
                requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 5683)
            }
            event is TermsAndConditions -> {
                val title = getText(event.titleRes)
                val uri = event.uri
                // The title, URL and a fixed scale are passed as extras to WebViewActivity.
                Intent(this, WebViewActivity::class.java).apply {
                    putExtra("_EXTRA_TITLE", title)
                    putExtra("_EXTRA_URL", uri)
                    putExtra("_EXTRA_SCALE", 80)
                }.also { startActivity(it) }
            }
            event is Dismissed -> {
                Intent(this, MainHostActivity::class.java).apply {
                    // The key is sent with a null value, so MainHostActivity gets no machine to
                    // connect.
                    putExtra("_EXTRA_MACHINE_TO_CONNECT", null as String?)
                }.also {
                    startActivity(it)
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
                // Finishing removes onboarding from the task, so back from the main screen does
                // not return here.
                finish()
            }
            event is ResetPasswordSuccess -> {
                // The message string is formatted with the event's e-mail address.
                showMessageDialog(getText(event.titleRes), getString(event.messageRes, event.email))
            }
            event is Success -> {
                // The options ask for an ID token for AppConstants.GOOGLE_CLIENT_ID plus e-mail
                // and profile; the result returns to onActivityResult under 7787.
                val signInIntent = GoogleSignIn.getClient(
                    this,
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestId()
                        .requestProfile()
                        .requestIdToken(AppConstants.GOOGLE_CLIENT_ID)
                        .requestEmail()
                        .build()
                ).signInIntent
                startActivityForResult(signInIntent, 7787)
            }
            event is Loading -> {
                // Asks Facebook for public_profile and email; the outcome arrives through the
                // callback registered in onCreate.
                LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
            }
            event is ErrorMessage -> {
                // The message resource is shown as the dialog's message, with no title.
                val title = getText(event.messageRes)
                showMessageDialog(message = title)
            }
            event is Failure -> {
                showError(event.code, event.cause)
            }
        }
    }

}
