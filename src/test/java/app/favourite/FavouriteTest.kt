/*
 * Drives the favourites tab end to end under Robolectric. openFavourites does the shared setup in
 * a fixed order: machines are seeded before login, and orders before the app starts. It then waits
 * for the repository to load both machines before making them favourites, because addFavourite is
 * handed the loaded VendingMachine objects. rows and holder read the list only after forcing a
 * measure and layout, so that view holders exist. The fields main, email and home are filled by
 * openFavourites and reused by the tests, and home is reassigned whenever the home screen is shown
 * again.
 */
package app.favourite

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchFragment
import app.vending.AccountRepository
import com.cafeplusco.hu.R
import kotlinx.coroutines.runBlocking
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeFragment
import testing.current
import testing.nav
import nz.co.jalrabex.coffeeandco.screensmain.home.search.machinedetails.MachineDetailsFragment
import nz.co.jalrabex.coffeeandco.screensmain.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import testing.AppTest
import testing.machine
import ui.widgets.SettingsButton
import java.time.Duration

/** Favourites tab: the list from the server, opening a favourite, removing, adding a machine, reordering, burger menu. */
class FavouriteTest : AppTest() {

    private lateinit var main: Activity
    private lateinit var email: String
    private lateinit var home: HomeFragment
    /**
     * One day (86,400,000 ms) before the test instance was built; the newer order is stamped with
     * this instant, so the first row's "Last used" subtitle must format exactly this value.
     */
    private val lastUsed = System.currentTimeMillis() - 86_400_000L

    /** Two machines made favourites on the server (the second renamed) through the app's repository, then the tab. */
    private fun openFavourites(): FavouriteFragment {
        // Ids M1 and M2 become the machines' lookup numbers, and the later sort relies on M1
        // ordering before M2.
        for ((id, name) in listOf("M1" to "Coffee corner", "M2" to "Cold drinks hall")) {
            server.addMachine(machine(id, name, address = "Street $id"))
        }
        email = logIn()
        // The tab's header shows this balance, asserted as "75" in the first test.
        server.setLoyaltyPoints(email, 75)
        // Two orders on the first machine, the older first: its "Last used" is the newer.
        server.addOrder(email, "ONYXM1", "Tea", 300.0, atMillis = lastUsed - 2 * 86_400_000L)
        server.addOrder(email, "ONYXM1", "Latte", 450.0, atMillis = lastUsed)
        main = startApp()
        // Taken from Koin's global container after the app has started, so the favourites added
        // here go through the app's own repository to the server.
        val repo = GlobalContext.get().get<AccountRepository>()
        // Blocks until both machines are fetched; orEmpty counts a not-yet-loaded null list as
        // zero.
        waitUntil { repo.vendingMachines.value.orEmpty().size == 2 }
        // Sorting by lookup number makes index 0 "Coffee corner" (M1) and index 1 M2, whatever
        // order the server returned.
        val machines = repo.vendingMachines.value!!.sortedBy { it.machineLookupNumber }
        // runBlocking finishes every suspend call before the tab is opened. Adding M1 and then M2
        // gives the list order the tests expect, and only M2 is renamed, to "Office".
        runBlocking {
            repo.syncDeliveredOrders()
            repo.addFavourite(machines[0])
            repo.addFavourite(machines[1])
            repo.setFavouriteTitle(machines[1], "Office")
        }
        home = current(main) as HomeFragment
        // Selecting the bottom bar item brings up the favourites page; single() fails unless
        // exactly one FavouriteFragment is among the home screen's children.
        home.binding.bottomNav.selectedItemId = R.id.fragment_favourite
        val fragment = home.childFragmentManager.fragments.filterIsInstance<FavouriteFragment>().single()
        // No test reads the list until both rows have been rendered.
        waitUntil { rows(fragment).size == 2 }
        return fragment
    }

    /**
     * Lays the list out at 1000×2000 so the RecyclerView binds holders, then returns each bound
     * row's valueText. Positions without a holder are skipped by mapNotNull, and a missing adapter
     * counts as zero rows.
     */
    private fun rows(f: FavouriteFragment): List<String> {
        val list = f.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
            (list.findViewHolderForAdapterPosition(it) as FavouriteViewHolder?)?.binding?.valueText?.text?.toString()
        }
    }

    /**
     * The unchecked cast throws if position i has no bound holder, so call rows (which lays out
     * the list) first.
     */
    private fun holder(f: FavouriteFragment, i: Int) = f.binding.recyclerView.findViewHolderForAdapterPosition(i) as FavouriteViewHolder

    /**
     * The rows keep the favourites' order and show the renamed title. The Last used text is
     * rebuilt with the adapter's own DATE_FORMAT, so it matches whatever pattern that uses.
     */
    @Test
    fun listShowsTheFavouritesInOrderAndARowOpensTheMachine() {
        val f = openFavourites()
        assertEquals(listOf("Coffee corner", "Office"), rows(f))
        assertEquals("75", f.binding.headerLabel.text.toString())
        assertEquals(View.VISIBLE, holder(f, 0).binding.chevronIcon.visibility)
        assertEquals(main.getString(R.string.favourites_lastusedlabel, FavouritesAdapter.DATE_FORMAT.format(java.util.Date(lastUsed))),
            holder(f, 0).binding.subtitleText.text.toString())
        holder(f, 1).itemView.performClick()
        waitUntil { current(main) is MachineDetailsFragment }
        assertEquals("M2", (current(main) as MachineDetailsFragment).viewModel.machine.machineLookupNumber)
    }

    /** Removing is done on the machine's page (the list itself has no swipe); the list shows it on return. */
    @Test
    fun favouritesRemovedOnTheirPageLeaveTheListEmptyAndAddStillWorks() {
        // Each pass removes whatever favourite is in row 0. Pass 0 expects 2 rows and then 1
        // favourite on the server; pass 1 expects 1 row and then 0.
        openFavourites()
        for (row in 0..1) {
            // Looked up again on each pass, because home is replaced after every return from the
            // machine page.
            val f = home.childFragmentManager.fragments.filterIsInstance<FavouriteFragment>().single()
            waitUntil { rows(f).size == 2 - row }
            holder(f, 0).itemView.performClick()
            // The machine page is used only once its map controller exists.
            waitUntil { (current(main) as? MachineDetailsFragment)?.mapController != null }
            val details = current(main) as MachineDetailsFragment
            (details.binding.container.getChildAt(7) as SettingsButton).performClick()
            waitUntil { server.favourites(email).size == 1 - row }
            // Back only once the screen is done (leaving cancels its reload of the favourites).
            waitUntil { !details.locationHelper!!.editable }
            // Pops back only after the wait above, since leaving earlier would cancel the page's
            // reload.
            nav(main).navController.popBackStack()
            waitUntil { current(main) is HomeFragment }
            // The home fragment shown after popping is kept, because the next pass and the
            // empty-list checks read it.
            home = current(main) as HomeFragment
        }
        val f = home.childFragmentManager.fragments.filterIsInstance<FavouriteFragment>().single()
        waitUntil { f.binding.recyclerView.adapter?.itemCount == 0 }
        // With no favourites the booked view is shown; tapping it moves the pager to page 0, the
        // search tab.
        assertEquals(View.VISIBLE, f.binding.booked.visibility)
        f.binding.booked.performClick()
        waitUntil { home.binding.viewPager.currentItem == 0 }
        assertEquals(R.id.fragment_search, home.binding.bottomNav.selectedItemId)
    }

    /**
     * The first click on parent enters reorder mode, which shows the drag icons and turns the
     * label to the save text. A touch down on row 1's handle, followed by onMove as the touch
     * helper would report it, puts M2 above M1. The second click saves the order.
     */
    @Test
    fun draggingARowAndSavingStoresTheNewOrderOnTheServer() {
        val f = openFavourites()
        f.binding.parent.performClick()
        waitUntil { holder(f, 0).binding.icon.visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.favourites_sort_save), (f.binding as app.databinding.MachineListBinding2).sortLabel.text.toString())
        val now = SystemClock.uptimeMillis()
        holder(f, 1).binding.icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The move the touch helper reports when the row is dragged over the first one.
        FavouriteSwipeCallback(f).onMove(f.binding.recyclerView, holder(f, 1), holder(f, 0))
        f.binding.parent.performClick()
        // Server entries sorted by their "position" value must list M2 before M1.
        waitUntil { server.favourites(email).sortedBy { it["position"] as Int }.map { it["machineId"] } == listOf("M2", "M1") }
        waitUntil { rows(f) == listOf("Office", "Coffee corner") }
        // After saving, row 0 shows its chevron again.
        assertEquals(View.VISIBLE, holder(f, 0).binding.chevronIcon.visibility)
    }

    /**
     * The menu counts as open when translationY is non-zero after a second of animation time, and
     * as closed when it is back at 0. The terms entry's started activity is read from
     * Robolectric's record of started activities.
     */
    @Test
    fun burgerMenuOpensAndItsEntriesOpenTheirScreens() {
        val f = openFavourites()
        val menu = f.binding.burgerMenu
        f.binding.burgerButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotEquals(0f, menu.translationY)
        menu.binding.tosContainer.performClick()
        assertEquals(WebViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        menu.binding.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0f, menu.translationY)
        menu.binding.settingsContainer.performClick()
        waitUntil { nav(main).navController.currentDestination!!.id == R.id.fragment_settings }
    }
}
