package navhelpers

import android.content.Context
import android.content.Intent
import nz.co.jalrabex.coffeeandco.screensmain.webview.WebViewActivity

/** The intent that opens a page (a legal document, a web address) in the app's WebViewActivity. */
object ShareIntentFactory {

    @JvmStatic
    fun createIntent(context: Context, title: CharSequence, url: String): Intent =
        Intent(context, WebViewActivity::class.java)
            .putExtra("_EXTRA_TITLE", title)
            .putExtra("_EXTRA_URL", url)
}
