/*
 * Entry screen that hosts the splash layout bound to a RetryViewModel, colours the status bar
 * white and logs the launch extras to Analytics. Each event the view model emits goes to
 * handleEvent, which passes it to a new TaggedObserver built with SPLASH_EVENTS.
 */
package nz.co.jalrabex.coffeeandco.splash

import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ErrorStateBinding
import app.events.LoaderHost
import app.events.TaggedObserver
import com.cafeplusco.hu.R
import logging.Analytics
import org.koin.androidx.viewmodel.ext.android.viewModel
import splash.RetryViewModel

class SplashActivity : LoaderHost() {
    lateinit var binding: ErrorStateBinding

    override val viewModel: RetryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.viewModel = viewModel

        binding.setLifecycleOwner(this)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)

        // Widget row taps arrive here with their fill-in extras merged in, so this records them;
        // with no extras it logs null.
        Analytics.log("Splash activity opened with extra ${intent.extras}")
        // A method reference instead of one shared observer, so a fresh TaggedObserver is built
        // for every event.
        viewModel.events.observe(this, ::handleEvent)
    }

    /** Splash events are handled by TaggedObserver's splash branch. */
    private fun handleEvent(event: Any) = TaggedObserver(this, SPLASH_EVENTS).onChanged(event)

    companion object {
        const val NO_FLAGS = 0

        /** TaggedObserver's ids 0 to 20 serve other screens; any other id is the splash branch. */
        const val SPLASH_EVENTS = 21
    }
}
