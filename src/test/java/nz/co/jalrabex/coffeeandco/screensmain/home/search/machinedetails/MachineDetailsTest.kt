/*
 * Opens a machine's details screen the way a user would, by searching "coffee" on the search tab,
 * then checks what the screen shows and what its buttons do. openDetails adds a single machine to
 * the test server, so the first result row is that machine. The container's children are read by
 * index: rows 5, 6 and 7 are tapped as navigate, connect and favourite. Favourite changes are
 * checked against the server's stored favourites for the logged-in email.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.search.machinedetails

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchFragment
import com.cafeplusco.hu.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeFragment
import testing.current
import testing.nav
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppTest
import testing.machine
import ui.widgets.SettingsButton
import ui.widgets.TextFieldView

/** Machine details, opened from a search result: its data, navigate, connect, back and the favourite. */
class MachineDetailsTest : AppTest() {

    private lateinit var main: Activity
    private lateinit var email: String

    /** Logs in, finds the machine by name on the search tab and opens it from the result list. */
    private fun openDetails(zenmeRo: Boolean = true): MachineDetailsFragment {
        // The machine's second customer name, "Ground floor", is expected as the third text row of
        // the details.
        server.addMachine(machine("M1", "Coffee corner", onyx = "ONYX1", zenmeRo = zenmeRo, address = "Street 1",
            lat = 47.4935, lng = 19.0531) + ("siCustomerName2" to "Ground floor"))
        email = logIn()
        main = startApp()
        val home = current(main) as HomeFragment
        home.binding.bottomNav.selectedItemId = R.id.fragment_search
        val search = home.childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        // The query is typed only after machines have loaded, so the filter runs over a non-empty
        // list.
        waitUntil { (search.viewModel.loadedMachines.value as List<*>).isNotEmpty() }
        search.binding.searchView.setQuery("coffee", false)
        val list: RecyclerView = search.binding.itemList
        // Each pass measures the list and lays it out at 1000 by 2000 by hand, because a view
        // holder for position 0 exists only after layout.
        waitUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { current(main) is MachineDetailsFragment }
        val details = current(main) as MachineDetailsFragment
        waitUntil { details.mapController != null }
        return details
    }

    /**
     * Produces one string per container child. A TextFieldView gives its field text; any other
     * child gives all TextView texts inside it, joined with "|".
     */
    private fun texts(details: MachineDetailsFragment) = (0 until details.binding.container.childCount).map { i ->
        when (val v = details.binding.container.getChildAt(i)) {
            is TextFieldView -> v.fieldText.toString()
            else -> allTexts(v).joinToString("|")
        }
    }

    /**
     * Collects text depth first. A view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private fun allTexts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Throws ClassCastException if the row at that index is not a SettingsButton.
     */
    private fun button(details: MachineDetailsFragment, index: Int) = details.binding.container.getChildAt(index) as SettingsButton

    @Test
    fun detailsShowTheMachineAndNavigateConnectAndBackWork() {
        val details = openDetails()
        val shown = texts(details)
        assertEquals("Coffee corner", shown[0])
        // Rows 2 to 4 hold the street, the second customer name and a postcode with city. Row 1 is
        // not checked.
        assertEquals(listOf("Street 1", "Ground floor", "1052, Budapest"), shown.subList(2, 5))
        assertEquals("Street 1", details.binding.titleLabel.text.toString())
        var map: GoogleMap? = null
        (details.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil { map?.markers?.size == 1 }
        // Only the marker's latitude is compared, within 1e-9.
        assertEquals(47.4935, map!!.markers.single().position.latitude, 1e-9)

        button(details, 5).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The navigation URI joins latitude and longitude with a comma and is addressed to the
        // maps app package checked below.
        assertEquals("google.navigation:q=47.4935,19.0531", intent.data.toString())
        assertEquals("com.google.android.apps.maps", intent.`package`)
        // Without the maps app the tap opens nothing, and the screen stays.
        shadowOf(main.application).checkActivities(true)
        button(details, 5).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_machine_details, nav(main).navController.currentDestination!!.id)
        // Turned off again so later activity starts in this test are not checked.
        shadowOf(main.application).checkActivities(false)

        button(details, 6).performClick()
        waitUntil { nav(main).navController.currentDestination!!.id == R.id.fragment_zenmero_connect }
        nav(main).navController.popBackStack()
        waitUntil { current(main) is MachineDetailsFragment }
        // The re-created view's map gets the machine's marker again.
        val back = current(main) as MachineDetailsFragment
        var mapAgain: GoogleMap? = null
        (back.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { mapAgain = it }
        waitUntil { mapAgain !== map && mapAgain?.markers?.size == 1 }
        // Tapping the header image leads back to home.
        back.binding.headerImage.performClick()
        waitUntil { current(main) is HomeFragment }
    }

    @Test
    fun connectDoesNothingForAMachineWithoutZenmeRo() {
        val details = openDetails(zenmeRo = false)
        button(details, 6).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Without zenmeRo, the connect row leaves the destination unchanged even after the looper
        // idles.
        assertEquals(R.id.fragment_machine_details, nav(main).navController.currentDestination!!.id)
    }

    @Test
    fun favouriteIsAddedRenamedAndRemovedOnTheServer() {
        val details = openDetails()
        button(details, 7).performClick()
        waitUntil { server.favourites(email).size == 1 }
        assertEquals("M1", server.favourites(email).single()["machineId"])
        // Renaming waits until the location helper is editable, which happens once the favourite
        // is stored.
        waitUntil { details.locationHelper!!.editable }

        details.locationHelper!!.binding.textField.setText("My office")
        // Setting the text alone sends the new name; no save control is pressed.
        waitUntil { server.favourites(email).single()["customName"] == "My office" }

        // Back on the screen again, the new name shows.
        nav(main).navController.popBackStack()
        waitUntil { current(main) is HomeFragment }
        val search = (current(main) as HomeFragment).childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        val list = search.binding.itemList
        waitUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { (current(main) as? MachineDetailsFragment)?.mapController != null }
        val again = current(main) as MachineDetailsFragment
        assertEquals("My office", texts(again)[0])
        assertEquals(true, again.locationHelper!!.editable)
        // A blank name gives the favourite the machine's own name back.
        again.locationHelper!!.binding.textField.setText(" ")
        waitUntil { server.favourites(email).single()["customName"] == "Coffee corner" }

        button(again, 7).performClick()
        // Removing the favourite on the server also makes the name field read-only again.
        waitUntil { server.favourites(email).isEmpty() }
        waitUntil { !again.locationHelper!!.editable }
    }

    @Test
    fun renamingAMachineThatIsNoFavouriteShowsAnErrorAndKeepsItsName() {
        val details = openDetails()
        details.locationHelper!!.binding.textField.setText("Not mine")
        // For a machine that is not a favourite, renaming raises a dialog. The field then falls
        // back to the machine's own name, and no favourite is stored.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        waitUntil { details.locationHelper!!.fieldText.toString() == "Coffee corner" }
        assertEquals(emptyList<Any>(), server.favourites(email))
    }
}
