/*
 * Exercises the search tab under Robolectric. openSearch seeds four machines, optionally grants
 * location with a last known fix, logs in, starts the app on the search page and captures its
 * GoogleMap from getMapAsync. M4 has tag "0", and the plain tests expect it to have no marker.
 * Each test waits until the map holds titled markers before asserting, because map and data arrive
 * asynchronously. Camera targets are compared with a tolerance, dialogs are read through
 * ShadowDialog's latest dialog, and view-model LiveData values are cast to machine lists.
 */
package app.search

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.cafeplusco.hu.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.SupportMapFragment
import app.model.PayMenuOption
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeFragment
import testing.current
import testing.nav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppTest

/** Search tab: the machine map, location, text search, result lists, category filter and map taps. */
class SearchTest : AppTest() {

    /** A machine on the stand-in server as its machine diff serves it. */
    private fun machine(id: String, name: String, lat: Double, lng: Double, zenmeRo: Boolean, opk: String, tag: String? = "1") =
        server.addMachine(testing.machine(id, name, zenmeRo = zenmeRo, address = "Street $id", lat = lat, lng = lng, opk = opk, tag = tag)
            + ("siAufstellplatzID" to "L$id"))

    /**
     * Set by the tests that open the host activity; it is read through current and nav.
     */
    private lateinit var main: Activity
    /**
     * Written from getMapAsync's callback; ::map.isInitialized guards reads until it arrives, and
     * the field is replaced when the tab's view is shown again.
     */
    private lateinit var map: GoogleMap

    /** Three shown machines and a hidden one, then the app started on the search tab. */
    private fun openSearch(userAt: Pair<Double, Double>? = null, beforeStart: (String) -> Unit = {}): SearchFragment {
        // M1, M2 and M4 pass zenmeRo = true and M3 false; the first test expects statuses ZenmeRo,
        // Disabled and ZenmeRo for M1, M3 and M2, following this flag.
        machine("M1", "Coffee corner", 47.4935, 19.0531, true, "hga")
        machine("M2", "Cold drinks hall", 47.4979, 19.0402, true, "kga")
        machine("M3", "Snack bar", 47.5011, 19.0478, false, "food")
        // The only machine with tag "0" (the others keep the default "1"); it has no marker unless
        // a company discount names its location "LM4".
        machine("M4", "Closed site", 47.4950, 19.0500, true, "hga", "0")
        if (userAt != null) {
            // Set before the app starts, so a fix already exists at launch; it is stamped with the
            // current time.
            shadowOf(grantLocation()).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                latitude = userAt.first; longitude = userAt.second; time = System.currentTimeMillis() })
        }
        // beforeStart gets the logged-in email, so a test can attach server data to that account
        // before the app reads it.
        beforeStart(logIn())
        main = startApp()
        val home = current(main) as HomeFragment
        home.binding.bottomNav.selectedItemId = R.id.fragment_search
        val search = home.childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        (search.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        // The map must exist and show at least one titled marker before the fragment is returned.
        waitUntil { ::map.isInitialized && titles().isNotEmpty() }
        return search
    }

    /** The location permissions granted and the GPS on; returns the location service. */
    private fun grantLocation(): LocationManager {
        // Granting both permissions and enabling GPS through the shadows stands in for the user's
        // consent.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return lm
    }

    /**
     * Markers without a title are skipped, and sorting makes the comparison independent of marker
     * order.
     */
    private fun titles() = map.markers.mapNotNull { it.title }.sorted()

    /**
     * The user is placed just beside M1. The expected camera target is midway between them:
     * (47.4940 + 47.4935) / 2 ≈ 47.4937 and (19.0525 + 19.0531) / 2 = 19.0528. Loaded machines
     * come nearest first (M1 a few metres away, M3 about 0.86 km, M2 about 1 km), and M4 is
     * absent.
     */
    @Test
    fun mapShowsTheShownMachinesAndFramesTheNearestWithTheUser() {
        val search = openSearch(47.4940 to 19.0525)
        assertEquals(listOf("Coffee corner", "Cold drinks hall", "Snack bar"), titles())
        assertTrue(map.isMyLocationEnabled)
        val target = map.cameraPosition.target
        assertEquals(47.4937, target.latitude, 0.001)
        assertEquals(19.0528, target.longitude, 0.001)
        val machines = search.viewModel.loadedMachines.value as List<VendingMachine>
        assertEquals(listOf("M1", "M3", "M2"), machines.map { it.machineLookupNumber })
        assertEquals(listOf(PayMenuOption.ZenmeRo, PayMenuOption.Disabled, PayMenuOption.ZenmeRo), machines.map { it.status })
    }

    @Test
    fun withoutLocationTheMapOpensOnTheDefaultPosition() {
        val search = openSearch()
        // With no fix the camera settles at zoom 15; the expected latitude, 47.4979, equals M2's.
        waitUntil { map.cameraPosition.zoom == 15f }
        assertEquals(47.4979, map.cameraPosition.target.latitude, 1e-4)
        assertFalse(map.isMyLocationEnabled)
    }

    @Test
    fun textSearchSelectsTheFirstMatchAndItsListOpensTheMachine() {
        val search = openSearch()
        // "cold" matches only "Cold drinks hall", so M2 is selected and the camera zooms to 17 on
        // it.
        search.binding.searchView.setQuery("cold", false)
        waitUntil { map.cameraPosition.zoom == 17f }
        assertEquals(47.4979, map.cameraPosition.target.latitude, 1e-4)
        assertEquals("M2", (search.viewModel.selectedMachine.value as VendingMachine).machineLookupNumber)
        assertEquals(View.VISIBLE, search.binding.clearButton.visibility)

        // The results dialog: a row moves the camera to its machine and closes the dialog.
        search.binding.searchView.setQuery("budapest", false)
        // The test expects this query to yield three results.
        waitUntil { (search.viewModel.searchResults.value as List<*>).size == 3 }
        // With results present the clear button opens the results dialog rather than only
        // clearing.
        search.binding.clearButton.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.machine_list)
        // Layout forces holders to bind, so position 2 can be clicked.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitUntil { !dialog.isShowing }
        // The camera's latitude must match the tapped third result's.
        val third = (search.viewModel.searchResults.value as List<VendingMachine>)[2]
        assertEquals(third.gpsLatitude, map.cameraPosition.target.latitude, 1e-4)
        search.binding.clearButton.performClick()
        // The dialog opened by the second click is a new instance, so identity with the old one is
        // excluded.
        waitUntil { ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_back).performClick()
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }

        // The list under the map: a row opens the machine's details.
        search.binding.itemList.measure(0, 0); search.binding.itemList.layout(0, 0, 1000, 2000)
        // Row 0 of the list under the map opens the machine details destination.
        search.binding.itemList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { nav(main).navController.currentDestination!!.id == R.id.fragment_machine_details }

        // Back on the tab, the map of the re-created view shows the machines again.
        nav(main).navController.popBackStack()
        waitUntil { current(main) is HomeFragment }
        val again = (current(main) as HomeFragment).childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        // The map captured before leaving; the reference comparison below proves that a new map
        // was delivered.
        val firstMap = map
        (again.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil { map !== firstMap && titles().isNotEmpty() }
    }

    @Test
    fun emptyQueryGivesNoResultsAndNoMove() {
        val search = openSearch()
        search.binding.searchView.setQuery("snack", false)
        waitUntil { map.cameraPosition.zoom == 17f }
        val before = map.cameraPosition
        search.binding.searchView.setQuery("", false)
        waitUntil { (search.viewModel.searchResults.value as List<*>).isEmpty() }
        assertEquals(null, search.viewModel.selectedMachine.value)
        assertEquals(before.target, map.cameraPosition.target)
    }

    /**
     * Item 2 of the category dialog leaves only "Snack bar" and dims the header to 0.5. Item 4
     * brings back all three shown machines and restores alpha 1.
     */
    @Test
    fun categoryFilterShowsOnlyItsMachinesAndDimsTheHeader() {
        val search = openSearch()
        search.binding.headerContainer.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(2)
        waitUntil { titles() == listOf("Snack bar") }
        assertEquals(0.5f, search.binding.headerContainer.alpha)
        // "All" shows every machine again and undims the header.
        search.binding.headerContainer.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(4)
        waitUntil { titles().size == 3 }
        assertEquals(1f, search.binding.headerContainer.alpha)
    }

    /**
     * M5 is seeded before openSearch, so four machines have markers. At zoom 12 they collapse into
     * one marker. Tapping it zooms in until every loaded machine lies inside the visible bounds,
     * and tapping a single marker selects its machine and centres the camera on it.
     */
    @Test
    fun clusterTapZoomsToItsMachinesAndMarkerTapSelectsIt() {
        machine("M5", "Tea point", 47.4990, 19.0450, false, "hga")
        val search = openSearch()
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(47.4970, 19.0470), 12f))
        waitUntil { map.markers.size == 1 }
        map.performMarkerClick(map.markers.single())
        waitUntil { map.cameraPosition.zoom > 12f }
        val shown = map.projection.visibleRegion.latLngBounds
        for (m in search.viewModel.loadedMachines.value as List<VendingMachine>) assertTrue(shown.contains(m.getLatLng()))
        // Zoom 17 at M1's coordinates, so "Coffee corner" gets a marker of its own.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(47.4935, 19.0531), 17f))
        waitUntil { map.markers.any { it.title == "Coffee corner" } }
        val coffee = map.markers.first { it.title == "Coffee corner" }
        map.performMarkerClick(coffee)
        waitUntil { (search.viewModel.selectedMachine.value as VendingMachine?)?.machineLookupNumber == "M1" }
        assertEquals(coffee.position, map.cameraPosition.target)
    }

    @Test
    fun locateMeAfterTheLocationIsGrantedFramesTheUserAndTheNearestVisibleMachine() {
        val search = openSearch()
        // The user grants the location the screen asked for; then the device's first fix comes.
        val lm = grantLocation()
        // The permission result is delivered by calling the fragment's callback directly, as the
        // system would after the user grants the request.
        search.onRequestPermissionsResult(623, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.4940; longitude = 19.0525; time = System.currentTimeMillis() })
        // The camera sits on M3 at zoom 17, so M3 is the only visible machine; the wait below ends
        // once M3's distance from the simulated fix is known.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(47.5011, 19.0478), 17f))
        waitUntil { (search.viewModel.visibleMachines.value as List<VendingMachine>?)?.singleOrNull()?.distance != null }
        search.binding.searchButton.performClick()
        // The camera starts at M3's latitude, 47.5011; the search button frames the user and M3,
        // so the target falls to about (47.4940 + 47.5011) / 2 ≈ 47.4975.
        waitUntil { map.cameraPosition.target.latitude < 47.5 }
        assertEquals(47.4975, map.cameraPosition.target.latitude, 0.001)
    }

    /**
     * The helper gives each machine a location id "L" plus its id, so discounts on "LM4" and "LM3"
     * apply to M4 and M3. M4's hospitality discount shows it despite tag "0", with the hospitality
     * icon at full alpha; M3's non-hospitality discount gives the company icon at 0.75 alpha.
     */
    @Test
    fun companyDiscountsGiveTheirMarkersAndShowMachinesThatAreNotPublic() {
        openSearch { email -> server.addCompany(mapOf("companyProfile" to mapOf("id" to "C1", "address" to "Office street", "name" to "Firm", "active" to true),
            "discountConsumer" to mapOf("active" to true, "hospitality" to true),
            "discountVendingMachines" to listOf(
                mapOf("active" to true, "hospitality" to true, "id" to "D4", "locationId" to "LM4"),
                mapOf("active" to true, "hospitality" to false, "id" to "D3", "locationId" to "LM3"))),
            email)
        }
        // Zoom 19 at the machine's own coordinates, so its marker stands alone.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(47.4950, 19.0500), 19f))
        waitUntil { map.markers.any { it.title == "Closed site" } }
        val closed = map.markers.single { it.title == "Closed site" }
        assertEquals(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_hospitality), closed.icon)
        assertEquals(1f, closed.alpha)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(47.5011, 19.0478), 19f))
        waitUntil { map.markers.any { it.title == "Snack bar" } }
        val snacks = map.markers.single { it.title == "Snack bar" }
        assertEquals(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_company), snacks.icon)
        assertEquals(0.75f, snacks.alpha)
    }
}
