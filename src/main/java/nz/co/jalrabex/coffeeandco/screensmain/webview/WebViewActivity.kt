/*
 * Shows a web page in an activity whose view model is built from the launch intent's title and URL
 * extras. onCreate styles the window, inflates the data-bound layout, gives the binding the view
 * model, sets the web view's initial zoom from a scale extra, and passes the view model's events
 * to a TaggedObserver built with id 20.
 */
package nz.co.jalrabex.coffeeandco.screensmain.webview

import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.HeaderWebBinding
import app.events.LoaderHost
import app.events.TaggedObserver
import app.webview.HeaderViewModel
import com.cafeplusco.hu.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WebViewActivity : LoaderHost() {
    /**
     * The view model is created lazily with the launch intent's title and URL as its parameters,
     * must not be touched before the activity has its intent.
     */
    override val viewModel: HeaderViewModel by viewModel {
        parametersOf(intent.getCharSequenceExtra("_EXTRA_TITLE"), intent.getStringExtra("_EXTRA_URL"))
    }

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HeaderWebBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        window.setBackgroundDrawableResource(R.drawable.gradient_gray_lighttodark)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        binding.viewModel = viewModel

        // Binding expressions that read LiveData only refresh once a lifecycle owner is set.
        binding.setLifecycleOwner(this)

        // When the extra is missing the scale falls back to 100; setInitialScale takes a
        // percentage, where 0 means the WebView default.
        val webViewScaling = intent.getIntExtra("_EXTRA_SCALE", 100)
        binding.webView.setInitialScale(webViewScaling)
        viewModel.events.observe(this, TaggedObserver(this, 20))
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
