package intents

import android.content.Context
import android.content.Intent
import nz.co.jalrabex.coffeeandco.screensmain.webview.WebViewActivity

/** Intents that open a page (a legal or help page, or the web site) in the app's web view screen. */
object ShareIntentFactory {

    @JvmStatic
    fun createIntent(context: Context, title: CharSequence, url: String): Intent =
        Intent(context, WebViewActivity::class.java)
            .putExtra("_EXTRA_TITLE", title)
            .putExtra("_EXTRA_URL", url)
}
