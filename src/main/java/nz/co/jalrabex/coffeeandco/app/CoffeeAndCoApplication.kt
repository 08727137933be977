/*
 * Sets up process-wide pieces at startup: it stores the application context in a static field,
 * starts Koin with the app module, plants a debug Timber tree and then initializes AppSettings, in
 * that order.
 */
package nz.co.jalrabex.coffeeandco.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleObserver
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import settings.AppSettings
import timber.log.Timber

class CoffeeAndCoApplication: Application(), LifecycleObserver {

    @SuppressLint("StaticFieldLeak")
    companion object {
        /**
         * This is lateinit, so reading it before onCreate has run throws.
         */
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext

        // inject/startup
        startKoin {
            androidContext(this@CoffeeAndCoApplication)
            modules(listOf(appModule()))
        }

        Timber.plant(Timber.DebugTree())

        AppSettings.getInstance().initialize()
    }

}
