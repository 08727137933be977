package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import config.AppConfig
import nz.co.jalrabex.coffeeandco.data.models.api.LoginRequest
import nz.co.jalrabex.coffeeandco.splash.SplashActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import source.RemoteDataSource
import stubs.backend.BackendServer

/**
 * Base of the app's tests: the stand-in back end runs on a free loopback port for each test class,
 * and the app (started by Robolectric as CoffeeAndCoApplication) is pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: BackendServer
        private var accounts = 0

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer().start()
            System.setProperty(AppConfig.BASE_URL_PROPERTY, server.baseUrl + "/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /** Koin keeps its context between tests; each test's application starts its own. */
    @After
    fun stopApp() {
        stopKoin()
    }

    /**
     * A new activated account on the server (with the first and last name given), logged in on the
     * device as after a password log-in (the stored login and the logged-in flag). Returns its e-mail.
     */
    fun logIn(password: String = "Passw0rd!", first: String? = null, last: String? = null): String {
        val email = "user${++accounts}@example.hu"
        server.addAccount(email, password, true, "en", first, last)
        val store = GlobalContext.get().get<RemoteDataSource>()
        store.saveLoginRequest(LoginRequest(email, password, true))
        store.setLoggedIn(true)
        return email
    }

    /** Starts the app from its launcher activity and returns the activity the splash screen opens. */
    @Suppress("UNCHECKED_CAST")
    fun startApp(intent: Intent? = null): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        waitUntil { splash.isFinishing || org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Runs the main looper until condition holds: the app's network calls run on other threads. */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }
}
