/*
 * Shows one vending machine. The view model is built from the machine parcelled in the arguments,
 * and the layout is bound to it. Its event channel and favourite state are observed through
 * MachineDetailsObserver, and fetchMachine is launched for the machine. The embedded map fragment
 * is then asked for its GoogleMap, and onMapReady centres the camera on the machine and adds a
 * marker whose icon depends on the machine's status.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.search.machinedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.machine.MachineDetailsEvent
import app.machine.MachineDetailsObserver
import app.machine.MachineDetailsViewModel
import app.machine.fetchMachine
import app.model.PayMenuOption
import app.remote.api.NavArgsFactory
import app.events.LoaderFragment
import com.cafeplusco.hu.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import app.databinding.MachineDetailsBinding2
import kotlinx.coroutines.launch
import logging.Analytics
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.widgets.SettingsButton
import ui.widgets.TextFieldView

class MachineDetailsFragment : LoaderFragment<MachineDetailsEvent, MachineDetailsViewModel>(), OnMapReadyCallback {

    lateinit var binding: MachineDetailsBinding2
    /**
     * requireArguments throws if the fragment was given no arguments.
     */
    override val viewModel: MachineDetailsViewModel by viewModel {
        parametersOf(requireArguments().getParcelable<VendingMachine>(NavArgsFactory.KEY_MACHINE))
    }

    /** The favourite button and the name field, built when the machine is shown. */
    @JvmField
    var mapController: SettingsButton? = null
    @JvmField
    var locationHelper: TextFieldView? = null
    /**
     * The map is kept so onMapReady can tell a repeated callback for the same map from a new one.
     */
    private var googleMap: GoogleMap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_orange_darktolight)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_machine_details, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.eventChannel.observe(
            viewLifecycleOwner,
            MachineDetailsObserver(this, 1)
        )
        val machineViewModel = viewModel
        val machine = viewModel.machine
        // The fetch runs in the view model's scope, so it can outlive this view, and it is not
        // awaited before the view is returned.
        machineViewModel.viewModelScope.launch {
            machineViewModel.fetchMachine(machine)
        }
        // The map lookup below needs R.id.map in this layout to hold a SupportMapFragment;
        // anything else makes the cast throw.
        viewModel.favourite.observe(
            viewLifecycleOwner,
            MachineDetailsObserver(this, 0)
        )
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        return binding.root
    }

    override fun onMapReady(newMap: GoogleMap) {
        // A repeated callback for the same map returns early so the camera is not reset and
        // no second marker is added.
        if (this.googleMap === newMap) {
            return
        }
        this.googleMap = newMap
        // The map toolbar is turned off so tapping the marker shows no shortcut buttons to the
        // maps app.
        newMap.uiSettings.isMapToolbarEnabled = false
        // This when covers every PayMenuOption, so a new option needs an icon here. Disabled and Hide
        // share the plain icon.
        val markerIcon = when (viewModel.machine.status) {
            PayMenuOption.ZenmeRo -> R.drawable.ic_map_zenmero
            PayMenuOption.Company -> R.drawable.ic_map_company
            PayMenuOption.Hospitality -> R.drawable.ic_map_hospitality
            PayMenuOption.Disabled -> R.drawable.ic_map_normal
            PayMenuOption.Hide -> R.drawable.ic_map_normal
        }
        Analytics.log("Map marker at " + viewModel.machine.getLatLng() + "  " + viewModel.machine.gpsLatitude + " " + viewModel.machine.gpsLongitude)
        // The camera jumps without animation to zoom 12, centred on the same point the marker
        // uses.
        newMap.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.machine.getLatLng(), 12.0F))
        val marker = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(markerIcon))
            .position(viewModel.machine.getLatLng())
        newMap.addMarker(marker)
    }
}
