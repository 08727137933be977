package nz.co.jalrabex.coffeeandco

import android.view.View
import android.widget.TextView
import nz.co.jalrabex.coffeeandco.onboarding.OnboardingActivity
import nz.co.jalrabex.coffeeandco.screensmain.MainHostActivity
import nz.co.jalrabex.coffeeandco.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/** The program's start: `mvn -B test -Dtest=AppStartTest` starts it and prints its first screen. */
class AppStartTest : AppTest() {

    @Test
    fun startOpensOnboardingWithoutLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        println("First screen: " + onboarding.javaClass.simpleName + " " + texts(onboarding.window.decorView))
    }

    @Test
    fun startOpensMainHostWhenLoggedIn() {
        logIn()
        val main = startApp()
        assertEquals(MainHostActivity::class.java, main.javaClass)
    }

    private fun texts(view: View): List<String> =
        if (view is TextView) listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
}
