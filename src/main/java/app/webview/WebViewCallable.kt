/*
 * On invoke(), returns one of two values, chosen by the integer, which also decides how the
 * untyped source is cast: either a config value built from the title and URL extras of a web-view
 * activity's intent, or the peer certificate chain of a connection's session.
 */
package app.webview

import app.config.ConfigDefaults
import kotlin.jvm.functions.Function0
import java.security.cert.X509Certificate
import nz.co.jalrabex.coffeeandco.screensmain.webview.WebViewActivity

class WebViewCallable(
    private val source: Any,
    private val kind: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = source as WebViewActivity
                ConfigDefaults.of(
                    activity.getIntent().getCharSequenceExtra("_EXTRA_TITLE"),
                    activity.getIntent().getStringExtra("_EXTRA_URL")
                )
            }
            else -> {
                val holder = source as app.connection.Connection
                // The !! throws if the connection has no session yet.
                holder.session!!.peerCertificates().map { c -> c as X509Certificate }
            }
        }
    }
}
