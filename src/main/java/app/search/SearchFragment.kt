package app.search

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cafeplusco.hu.R
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.clustering.ClusterManager
import app.databinding.TransactionListBinding
import app.events.LoaderFragment
import app.events.TaggedObserver
import app.ui.ClickDispatcher
import adapters.ItemListAdapter
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the machine map and the search result list; camera-idle callbacks are forwarded to the
 * cluster manager.
 */
class SearchFragment : LoaderFragment<MapEvent, VendingMapViewModel>(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    override val viewModel: VendingMapViewModel by viewModel()

    private val REQUEST_CODE = 623

    companion object {
        const val REQUEST_CODE_ZERO = 0

    }

    private var map: GoogleMap? = null
    @JvmField
    var mapHelper: ClusterManager<VendingMachine>? = null

    private var initialized = false

    /** The camera update and the my-location layer asked for before the map was ready; onMapReady applies them. */
    private var pendingUpdate: CameraUpdate? = null
    private var myLocation = false

    // Лейаут
    lateinit var binding: TransactionListBinding

    @JvmField
    var resultsAdapter: ItemListAdapter? = null

    /** Set when a machine is selected: the next result list scrolls to it (MachineListLambda). */
    @JvmField
    var permissionsRequested = false

    override fun onMapReady(map: GoogleMap) {
        // A map already set up is not set up again, so a repeat callback cannot add the listeners
        // and machines a second time.
        if (this.map === map) return

        this.map = map

        map.uiSettings.isMyLocationButtonEnabled = false

        // Zoom levels below 12 are blocked.
        map.setMinZoomPreference(12f)


        // Created here because the cluster manager needs the map, which only exists once
        // getMapAsync has delivered it.
        mapHelper = ClusterManager(context, map)
        val mapImpl = MachineClusterRenderer(requireContext(), map, mapHelper!!)
        mapHelper!!.setRenderer(mapImpl)

        if (mapHelper != null) {
            val observerRunnable = MapHostRunnable(this)
            mapHelper!!.setOnClusterItemClickListener(observerRunnable)
        }
        if (mapHelper != null) {
            val observerRunnable = MapHostRunnable(this)
            mapHelper!!.setOnClusterClickListener(observerRunnable)
        }

        val kk = MapReadyCallback(this, map)

        map.setOnCameraIdleListener(kk)
        // Marker taps reach the cluster manager, which hands them to its cluster and item listeners.
        map.setOnMarkerClickListener(mapHelper)

        // Machines posted before the map was ready were dropped, because mapHelper was still null,
        // so the current list is added here.
        (viewModel.loadedMachines.value as List<VendingMachine>?)?.let { mapHelper?.addItems(it) }
        mapHelper?.cluster()
        map.isMyLocationEnabled = myLocation
        pendingUpdate?.let { setMapData(it) }

    }

    /**
     * Keeps clustering in step with the camera whenever this fragment is the idle listener.
     */
    override fun onCameraIdle() {
        mapHelper?.onCameraIdle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.events.observe(viewLifecycleOwner, TaggedObserver(this, 6))

        // Asked again on every view creation; the answer arrives in onRequestPermissionsResult
        // under REQUEST_CODE.
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), REQUEST_CODE
        )

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later, in onMapReady.
        mapFragment.getMapAsync(this)

        binding.itemList.run {
            layoutManager = LinearLayoutManager(this@SearchFragment.context)

            resultsAdapter = ItemListAdapter(1, MachineListLambda(this@SearchFragment, 0))

            // Seeds the list with the current results so a recreated view shows them before the
            // observer fires.
            resultsAdapter!!.submitList(viewModel.searchResults.value as List<*>?)

            adapter = resultsAdapter

        }

        // Null lists are ignored, and items are dropped while mapHelper is still null. Each list
        // adds its machines (a machine already on the map is kept once) and the markers are grouped again.
        // A new list replaces the map's machines (this observer runs before the one below), so a filter hides the others.
        viewModel.loadedMachines.observe(viewLifecycleOwner, Observer<Any?> { if (it != null) mapHelper?.clearItems() })
        viewModel.loadedMachines.observe(viewLifecycleOwner, Observer<Any?> { it?.let { mapHelper?.addItems(it as List<VendingMachine>); mapHelper?.cluster() } })

        // Locate me reads the visible machines, which follow the camera's bounds only while observed.
        viewModel.visibleMachines.observe(viewLifecycleOwner, Observer<Any?> { })

        viewModel.searchResults.observe(viewLifecycleOwner, Observer<Any?> { MachineListLambda(this, 1).invoke(it) })

        // The selected machine is highlighted in the result list.
        viewModel.selectedMachine.observe(viewLifecycleOwner, Observer<Any?> { MachineListLambda(this, 3).invoke(it) })

        val touchstateQuestion = View.OnFocusChangeListener { v, hasFocus ->
            run {
                with(viewModel) {
                }

            }
        }

        val searchQueryListener = MapHostCallback(this)

        binding.searchView.setOnQueryTextFocusChangeListener(touchstateQuestion)
        binding.searchView.setOnCloseListener(MapHostRunnable(this))
        binding.searchView.setOnQueryTextListener(searchQueryListener)


        binding.menuButton.setOnClickListener(ClickDispatcher(this, 10))

        binding.burgerMenu.setBackgroundRes(R.drawable.gradient_gray_lighttodark)
        // Menu actions: close, FAQ, service, terms, settings (MapActionLambda kinds 0 to 4).
        binding.burgerMenu.setButtonClickListeners(
            { MapActionLambda(this, 0).invoke() },
            { MapActionLambda(this, 1).invoke() },
            { MapActionLambda(this, 2).invoke() },
            { MapActionLambda(this, 3).invoke() },
            { MapActionLambda(this, 4).invoke() }
        )

        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super so the binding is still in place; pairs with attach in onViewCreated.
        binding.burgerMenu.disposeAll()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE -> {
                // An empty result, as when the request is cancelled, changes nothing.
                if (grantResults.isNotEmpty()) {
                    // Only the first entry, coarse location, is checked. Denied stops tracking,
                    // and granted starts location updates.
                    if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                        when (grantResults[0]) {
                            PackageManager.PERMISSION_GRANTED -> {
                                // enable the my-location layer if the permission has been granted
                                myLocation = true
                                if (map != null) {
                                    map!!.isMyLocationEnabled = true
                                }
                                viewModel.startLocationUpdates()
                            }
                        }
                    } else {
                        viewModel.deactivateUserLocationTracking()
                    }
                }
                return
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.burgerMenu.observeData()
    }

    fun setMapData(update: CameraUpdate) {
        // Runs a 1000 ms animation. An update that arrives before the map exists waits for it.
        if (map == null) pendingUpdate = update
        map?.animateCamera(update, 1000, object : GoogleMap.CancelableCallback {
            override fun onFinish() {}
            override fun onCancel() {}
        })
    }
}
