package app.ui

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.di.AppConstants
import logging.Analytics
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.newpaymentmethod.TopUpNewPaymentMethodFragment

/**
 * Follows the bank's payment page in the new payment method screen. When the page sends the
 * browser back to the shop (a URL under AppConstants.SHOP_URL_PREFIXES) the payment is over and
 * the screen's view model is told so; a page that cannot be loaded is an error. The loader over
 * the page hides once a page has loaded.
 */
class PaymentWebViewClient(private val fragment: TopUpNewPaymentMethodFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        Analytics.log("Payment page navigates to $url")
        if (AppConstants.SHOP_URL_PREFIXES.any { url.startsWith(it as String) }) {
            fragment.viewModel.onPaymentDone()
            return true
        }
        return false
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding.container.visibility = View.GONE
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) {
            Analytics.log("Payment page failed: ${error.description}")
            fragment.viewModel.onPaymentError()
        }
    }
}
