/*
 * Checks where a start leads: from the splash to onboarding when no one is logged in, and to the
 * main host after a log-in. Each start is driven through Robolectric. The language test restarts
 * the application object in place by stopping Koin, clearing the LocaleManager singleton and the
 * logger's trees, and calling onCreate again. It then follows how the language comes from the
 * saved preference, the account and the system locale.
 */
package nz.co.jalrabex.coffeeandco

import android.content.Context
import nz.co.jalrabex.coffeeandco.onboarding.OnboardingActivity
import nz.co.jalrabex.coffeeandco.screensmain.MainHostActivity
import nz.co.jalrabex.coffeeandco.splash.SplashActivity
import app.vending.LocaleManager
import nz.co.jalrabex.coffeeandco.app.CoffeeAndCoApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppTest
import testing.texts
import timber.log.Timber
import java.util.Locale

/** The program's start: `mvn -B test -Dtest=AppStartTest` starts it and prints its first screen. */
class AppStartTest : AppTest() {

    @Test
    fun startOpensOnboardingWithoutLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash forwards on its own, so the test waits until it has started a next activity.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)

        // Onboarding is built from the splash's own intent, so any extras it set carry over.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        println("First screen: " + onboarding.javaClass.simpleName + " " + texts(onboarding.window.decorView))
    }

    @Test
    fun startOpensMainHostWhenLoggedIn() {
        logIn()
        val main = startApp()
        assertEquals(MainHostActivity::class.java, main.javaClass)
    }

    /** The app starts again (Koin, the logger, the language saved by an earlier run) and reaches the main host. */
    @Test
    fun startAppliesSavedLanguage() {
        val app = RuntimeEnvironment.getApplication() as CoffeeAndCoApplication
        val prefs = app.getSharedPreferences("CoffeeCoPreferences", Context.MODE_PRIVATE)
        fun restart(saved: String) {
            // Koin is stopped so onCreate can start it again, and INSTANCE is cleared so the
            // locale manager reads the newly saved language. Uprooting the trees lets the count
            // below show that onCreate plants exactly one.
            stopKoin()
            prefs.edit().putString("_CURRENT_LANGUAGE_PREFS_KEY", saved).commit()
            LocaleManager.INSTANCE = null
            Timber.uprootAll()
            app.onCreate()
        }
        val system = Locale.getDefault()
        try {
            restart("hu")
            assertEquals("hu", Locale.getDefault().language)
            assertEquals("hu", app.resources.configuration.locales[0].language)
            assertEquals(1, Timber.treeCount())
            logIn()
            assertEquals(MainHostActivity::class.java, startApp().javaClass)
            // The account's language (langKey "en") then wins over the saved one.
            assertEquals("en", prefs.getString("_CURRENT_LANGUAGE_PREFS_KEY", null))
            assertEquals("en", app.resources.configuration.locales[0].language)

            // A saved language the app does not offer: the system's language is taken, whatever its country.
            Locale.setDefault(Locale("hu", "HU"))
            restart("de")
            assertEquals("hu", Locale.getDefault().language)
            assertEquals("hu", prefs.getString("_CURRENT_LANGUAGE_PREFS_KEY", null))
            Locale.setDefault(Locale.US)
            restart("de")
            // A US system locale with the unoffered de gives plain English with no country, as the
            // equality with Locale.ENGLISH shows.
            assertEquals(Locale.ENGLISH, Locale.getDefault())
            assertEquals("en", prefs.getString("_CURRENT_LANGUAGE_PREFS_KEY", null))
        } finally {
            // Cleared and restored in finally, so later tests get neither the singleton nor the
            // changed default locale.
            LocaleManager.INSTANCE = null
            Locale.setDefault(system)
        }
    }
}
