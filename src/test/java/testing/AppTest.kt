package testing

import android.os.Looper
import config.AppConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Base of the app's tests: the stand-in back end runs on a free loopback port for each test class,
 * and the app (started by Robolectric as CoffeeAndCoApplication) is pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: BackendServer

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
