package intents

import android.content.Context
import android.content.Intent
import nz.co.jalrabex.coffeeandco.screensmain.webview.WebViewActivity

/**
 * Opens a page (a legal document, the FAQ) in the app's own web view, under the given title.
 */
object ShareIntentFactory {

    @JvmStatic
    fun createIntent(context: Context, title: CharSequence, url: String): Intent =
        Intent(context, WebViewActivity::class.java).apply {
            putExtra("_EXTRA_TITLE", title)
            putExtra("_EXTRA_URL", url)
        }
}
