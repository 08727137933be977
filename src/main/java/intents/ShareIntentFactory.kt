package intents

import android.content.Context
import android.content.Intent
import nz.co.jalrabex.coffeeandco.screensmain.webview.WebViewActivity

/**
 * Intents that open a page (a legal document, the FAQ) in the app's web view screen under a title.
 */
object ShareIntentFactory {

    @JvmStatic
    fun createIntent(context: Context, title: CharSequence, url: String): Intent =
        Intent(context, WebViewActivity::class.java)
            .putExtra("_EXTRA_TITLE", title)
            .putExtra("_EXTRA_URL", url)
}
