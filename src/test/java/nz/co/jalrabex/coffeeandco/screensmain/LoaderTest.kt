/*
 * Checks that the main host's loader view follows two sources of loading flags: the screen shown
 * in the host's nav fragment and the host's own view model. After each flag change there is a
 * waitUntil pass before the loader's visibility is read.
 */
package nz.co.jalrabex.coffeeandco.screensmain

import android.view.View
import app.events.LoaderFragment
import com.cafeplusco.hu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.AppTest

/** The loader overlay: the host's and its screen's loading flags show and hide the host's loader. */
class LoaderTest : AppTest() {

    @Test
    fun loadingFlagsShowAndHideTheLoader() {
        logIn()
        val main = startApp() as MainHostActivity
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main)!!
            .childFragmentManager.primaryNavigationFragment as LoaderFragment<*, *>
        fun loader() = main.findViewById<View>(R.id.loader)?.visibility

        home.viewModel.showLoading()
        waitUntil { true }
        assertEquals(View.VISIBLE, loader())
        // A null signal must not hide the loader while the screen's flag is still set.
        home.receiveLoadingSignal(null)
        assertEquals(View.VISIBLE, loader())
        home.viewModel.hideLoading()
        waitUntil { true }
        assertEquals(View.GONE, loader())

        main.viewModel.showLoading()
        waitUntil { true }
        assertEquals(View.VISIBLE, loader())
        main.viewModel.hideLoading()
        waitUntil { true }
        assertEquals(View.GONE, loader())
    }
}
