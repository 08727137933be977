package nz.co.jalrabex.coffeeandco.screensmain

import android.os.Bundle
import androidx.activity.viewModels
import app.events.EventChannel
import app.events.LoaderHost
import com.cafeplusco.hu.R

/**
 * The main screen after login: hosts the main nav graph in nav_host_fragment_main (start:
 * HomeFragment) and shows the loader while a screen's view model works.
 */
class MainHostActivity : LoaderHost() {

    /** The host has no work of its own; its screens' loading flags reach its loader. */
    class HostViewModel : EventChannel()

    override val viewModel: EventChannel by viewModels<HostViewModel>()

    /**
     * The lookup number of the machine to connect to when started from the widget; the ZenmeRo
     * tab reads it and clears it once handled.
     */
    var machineToConnect: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on the first start: once handled, a recreated screen does not connect again.
        if (savedInstanceState == null) {
            machineToConnect = intent.getStringExtra(EXTRA_MACHINE_TO_CONNECT)
        }
        setContentView(R.layout.activity_main_host)
    }

    companion object {
        const val EXTRA_MACHINE_TO_CONNECT = "_EXTRA_MACHINE_TO_CONNECT"
    }
}
