package app.newpaymentmethod

import android.webkit.ValueCallback
import logging.Analytics

/**
 * Told by the cookie manager whether removing the web view's session cookies removed any.
 */
class SessionCookieCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(removed: Boolean?) {
        Analytics.log("Session cookies removed: $removed")
    }
}
