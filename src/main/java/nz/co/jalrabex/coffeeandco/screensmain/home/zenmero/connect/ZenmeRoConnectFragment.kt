/*
 * Shows the machine connect screen for the machine and wallet passed as navigation arguments.
 * onCreateView binds the view model, observes its events, progress and favourite data, and routes
 * connect taps through a debounced listener. onStart loads the wallet when none is present and, if
 * an order is already running, resumes it from the elapsed seconds. onStop raises waitingForOrder
 * and sends StopEvent. The balance header observes from onViewCreated until onDestroyView disposes
 * it.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.cafeplusco.hu.R
import app.remote.api.NavArgsFactory
import app.events.LoaderFragment
import app.databinding.MachineOrderBinding
import kotlinx.coroutines.launch
import logging.Analytics
import app.machine.MachineDetailsLambda
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.vending.jobs.ConnectingState
import app.vending.jobs.DebouncedClickListener
import app.vending.jobs.HideProgressEvent
import app.vending.jobs.ShowProgressEvent
import app.vending.jobs.ZenmeRoConnectObserver
import app.vending.jobs.ZenmeRoConnectViewModel
import app.vending.jobs.ZenmeRoEvent
import app.vending.jobs.fetchWallet
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import zenmero.StopEvent

class ZenmeRoConnectFragment : LoaderFragment<ZenmeRoEvent, ZenmeRoConnectViewModel>() {

    // Koin definition 26 reads the machine (0) and the wallet (1, null when not loaded yet).
    override val viewModel: ZenmeRoConnectViewModel by viewModel {
        parametersOf(
            requireArguments().getParcelable<VendingMachine>(NavArgsFactory.KEY_MACHINE),
            requireArguments().getParcelable<Wallet>(NavArgsFactory.KEY_WALLET)
        )
    }

    /**
     * Set during inflation and read by onViewCreated and onDestroyView.
     */
    lateinit var binding: MachineOrderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before inflation; the window keeps this background after the fragment goes.
        activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_gray_lighttodark)
        return DataBindingUtil.inflate<MachineOrderBinding>(
            inflater, R.layout.fragment_zenmero_connect, container, false
        ).apply {
            binding = this
            val model = this@ZenmeRoConnectFragment.viewModel
            viewModel = model
            lifecycleOwner = viewLifecycleOwner
            // The event stream and progress (below) share one observer class, told apart by tags 1
            // and 0.
            model.liveData.observe(viewLifecycleOwner, ZenmeRoConnectObserver(this@ZenmeRoConnectFragment, 1))

            // Connect taps go through DebouncedClickListener rather than straight to the view
            // model.
            connectButton.setOnClickListener(DebouncedClickListener(this@ZenmeRoConnectFragment))

            model.progress.observe(viewLifecycleOwner, ZenmeRoConnectObserver(this@ZenmeRoConnectFragment, 0))
            model.favourite.observe(
                viewLifecycleOwner,
                Observer(MachineDetailsLambda(this@ZenmeRoConnectFragment, 1))
            )

        }.root
    }

    override fun onDestroyView() {
        binding.balanceHeader.disposeAll()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.balanceHeader.observeData()
    }

    override fun onStart() {
        super.onStart()
        with(viewModel) {
            if (walletData.value == null) {
                // The progress display is requested before the coroutine starts, so it shows while
                // the wallet loads.
                send(ShowProgressEvent)
                // The wallet is fetched only while none is loaded (the machine details screen opens
                // this one without it). A restart with a wallet already present skips it.
                viewModelScope.launch { fetchWallet() }
            }
            // Runs only when getElapsedSeconds is non-null. The remaining time is 20 minus the
            // elapsed seconds. At 18 s diff is 2, under 3, so the screen goes straight to
            // ConnectingState. At 10 s diff is 10, so progress becomes 10 and the progress display
            // is hidden. Past 20 s diff is negative and also goes to ConnectingState.
            getElapsedSeconds()?.toLong()?.let { sec ->
                Analytics.log("MACHINE CONNECT VIEW: Becoming active state with running order")
                val diff = 20 - sec
                if (diff < 3) {
                    send(ConnectingState)

                } else {
                    progress.value = sec.toInt()
                    send(HideProgressEvent.INSTANCE)
                }
            }
        }
    }

    override fun onStop() {
        with(viewModel) {
            // The flag is raised before StopEvent goes out. notifiedAt only decides whether the
            // departure is logged.
            waitingForOrder = true
            send(StopEvent)
            if (notifiedAt != null) {
                Analytics.log("MACHINE CONNECT VIEW: Resigning active state with running order")
            }
        }
        super.onStop()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
