/*
 * Drives the main host through its home screen and checks four things. The first is which pager
 * page each bottom-bar item opens. The second is the window background each tab sets. The third is
 * coming back to home with a tab given as a redirect. The fourth is the search tab's burger menu,
 * whose values come from the test server's wallet and loyalty points. Each test logs in before
 * starting the app and finds screens through current, nav and the home fragment's child manager.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home

import android.os.Looper
import java.time.Duration
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.screensmain.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppTest
import testing.current
import testing.nav

/** Main host and home: the five tabs and the burger menu with its balance and points. */
class HomeTest : AppTest() {

    @Test
    fun homeOpensOnZenmeRoAndTheBottomBarSwitchesPageAndGradient() {
        logIn()
        val main = startApp()
        val home = current(main) as HomeFragment
        // Home opens on page 2 of five. Each triple below pairs a bottom-bar item with its page
        // index and the background it sets, and the last one returns to page 2.
        assertEquals(2, home.binding.viewPager.currentItem)
        val tabs = listOf(
            Triple(R.id.fragment_search, 0, R.drawable.gradient_orange_lighttodark),
            Triple(R.id.fragment_topup, 1, R.drawable.gradient_orange_lighttodark),
            Triple(R.id.fragment_favourite, 3, R.drawable.gradient_orange_darktolight),
            Triple(R.id.fragment_belnonor, 4, R.drawable.gradient_orange_darktolight),
            Triple(R.id.fragment_zenmero, 2, R.drawable.gradient_gray_lighttodark))
        for ((item, page, gradient) in tabs) {
            home.binding.bottomNav.selectedItemId = item
            waitUntil { home.binding.viewPager.currentItem == page }
            assertEquals(gradient, shadowOf(main.window.decorView.background).createdFromResId)
        }
        // Other screens come back to home with the tab to show as a redirect.
        nav(main).navController.navigate(R.id.action_global_fragment_home, android.os.Bundle().apply { putInt("_ARG_TOPUP_REDIRECT", R.id.fragment_favourite) })
        // The wait needs a HomeFragment instance other than the old one and also page 3, so the
        // old screen cannot satisfy it.
        waitUntil { (current(main) as HomeFragment).let { it != home && it.binding.viewPager.currentItem == 3 } }
        assertEquals(R.id.fragment_favourite, (current(main) as HomeFragment).binding.bottomNav.selectedItemId)
    }

    @Test
    fun burgerMenuShowsBalanceAndPointsAndOpensItsScreens() {
        val email = logIn()
        server.setWallet(email, 1500.0)
        server.setLoyaltyPoints(email, 120)
        val main = startApp()
        val home = current(main) as HomeFragment
        home.binding.bottomNav.selectedItemId = R.id.fragment_search
        val search = home.childFragmentManager.fragments.filterIsInstance<app.search.SearchFragment>().single()
        val menu = search.binding.burgerMenu
        // The menu's height is awaited first because the open position is measured against it:
        // after the click and one second of looper time, translationY equals the height.
        waitUntil { menu.height > 0 }
        search.binding.menuButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotEquals(0f, menu.translationY)
        assertEquals(menu.height.toFloat(), menu.translationY)
        waitUntil { menu.binding.currentBalanceValue.text.isNotEmpty() }
        // Every non-digit is stripped, so currency signs or spacing around the wallet's 1500 do
        // not affect the comparison.
        assertEquals("1500", menu.binding.currentBalanceValue.text.replace(Regex("\\D"), ""))
        assertEquals("120", menu.binding.zenmeroPointsValue.text.toString())

        menu.binding.faqContainer.performClick()
        // The FAQ entry starts WebViewActivity as a separate activity rather than navigating
        // inside the host.
        assertEquals(WebViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        menu.binding.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0f, menu.translationY)

        menu.binding.settingsContainer.performClick()
        waitUntil { nav(main).navController.currentDestination!!.id == R.id.fragment_settings }
        nav(main).navController.popBackStack()
        waitUntil { current(main) is HomeFragment }
        // Back on home: the tab the user was on, in the page and the bottom bar.
        assertEquals(0, (current(main) as HomeFragment).binding.viewPager.currentItem)
        assertEquals(R.id.fragment_search, (current(main) as HomeFragment).binding.bottomNav.selectedItemId)
        // The search fragment is looked up again from the current home instead of reusing the
        // earlier reference.
        val search2 = (current(main) as HomeFragment).childFragmentManager.fragments.filterIsInstance<app.search.SearchFragment>().single()
        search2.binding.burgerMenu.binding.serviceContainer.performClick()
        waitUntil { nav(main).navController.currentDestination!!.id == R.id.fragment_service }
    }

}
