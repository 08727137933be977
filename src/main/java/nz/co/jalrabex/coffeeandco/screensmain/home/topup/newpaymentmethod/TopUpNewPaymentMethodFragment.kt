/*
 * Hosts a WebView for adding a payment method during a top-up and builds its view model from the
 * amount, save-card flag and payment method name in the arguments. Before the view is returned,
 * the WebView gets JavaScript and DOM storage, caching is turned off and the cache is cleared.
 * Session cookies are removed, while cookies, including third-party ones, are still accepted. Page
 * handling goes to a PaymentWebViewClient that is given this fragment, and the cache is cleared
 * again when the fragment is destroyed.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.topup.newpaymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import app.databinding.HelpContentBinding
import app.events.LoaderFragment
import app.events.TaggedObserver
import app.model.PaymentMethod
import app.newpaymentmethod.SessionCookieCallback
import app.ui.PaymentWebViewClient
import com.cafeplusco.hu.R
import logging.Analytics
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import topuppayment.TopUpPaymentEvent
import topuppayment.TopUpPaymentViewModel

/**
 * the fragment once the webview kicks in for add payment method
 */
class TopUpNewPaymentMethodFragment : LoaderFragment<TopUpPaymentEvent, TopUpPaymentViewModel>() {
    lateinit var binding: HelpContentBinding

    override val viewModel: TopUpPaymentViewModel by viewModel {
        val args = requireArguments()
        // requireArguments throws when the fragment has no arguments. The !! throws when
        // "_KEY_PAYMENTMETHOD" is missing, and valueOf throws when the stored name matches no
        // PaymentMethod constant. A missing amount or save-card flag falls back to 0 or false.
        parametersOf(args.getInt("_KEY_AMOUNT"), args.getBoolean("_KEY_SAVECARD"), PaymentMethod.valueOf(args.getString("_KEY_PAYMENTMETHOD")!!))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // set the gradient orange shade for the top up screen
        activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_orange_lighttodark)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_topup_newpaymentmethod, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.loading.observe(viewLifecycleOwner) {
            receiveLoadingSignal(it)
        }
        viewModel.events.observe(viewLifecycleOwner, TaggedObserver(this, 11))

        binding.webView.settings.javaScriptEnabled = true
        // Logs the cache mode as it was before the next line overrides it.
        Analytics.log("cache mode: " + binding.webView.settings.cacheMode)
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.domStorageEnabled = true

        // prevent caching
        binding.webView.clearCache(true)

        val cookieManager = CookieManager.getInstance()
        Analytics.log("Has cookies: " + cookieManager.hasCookies())
        // Session cookies left from earlier sessions are removed asynchronously, and the callback
        // is notified when this finishes. flush then writes the cookie store to persistent
        // storage.
        cookieManager.removeSessionCookies(SessionCookieCallback())
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        cookieManager.flush()

        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = PaymentWebViewClient(this)

        return binding.root
    }

    /**
     * clear the web view cache when the fragment is destroyed
     */
    override fun onDestroy() {
        Analytics.log("ondestroy of webview - clear cache")
        // Runs in onDestroy, not onDestroyView. binding is set only once onCreateView has run, so
        // it is checked before use.
        if (this::binding.isInitialized) {
            binding.webView.clearCache(true)
        }
        super.onDestroy()
    }
}
