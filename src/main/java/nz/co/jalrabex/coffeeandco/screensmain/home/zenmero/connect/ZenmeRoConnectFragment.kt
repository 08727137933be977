package nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.cafeplusco.hu.R
import app.events.LoaderFragment
import app.databinding.MachineOrderBinding
import kotlinx.coroutines.launch
import logging.Analytics
import app.machine.MachineDetailsLambda
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.vending.jobs.ConnectingState
import app.vending.jobs.DebouncedClickListener
import app.vending.jobs.HideProgressEvent
import app.vending.jobs.ZenmeRoConnectObserver
import app.vending.jobs.ZenmeRoConnectViewModel
import app.vending.jobs.ZenmeRoEvent
import zenmero.StopEvent

class ZenmeRoConnectFragment : LoaderFragment<ZenmeRoEvent, ZenmeRoConnectViewModel>() {

    override val viewModel: ZenmeRoConnectViewModel by viewModel()

    lateinit var binding: MachineOrderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_gray_lighttodark)
        return DataBindingUtil.inflate<MachineOrderBinding>(
            inflater, R.layout.fragment_zenmero_connect, container, false
        ).apply {
            binding = this
            eventHandler = viewModel
            lifecycleOwner = viewLifecycleOwner
            viewModel.liveData.observe(viewLifecycleOwner, ZenmeRoConnectObserver(this@ZenmeRoConnectFragment, 1))

            burgerIcon.setOnClickListener(DebouncedClickListener(this@ZenmeRoConnectFragment))

            viewModel.numberLiveData.observe(viewLifecycleOwner, ZenmeRoConnectObserver(this@ZenmeRoConnectFragment, 0))
            viewModel.progressLiveData.observe(
                viewLifecycleOwner,
                Observer(MachineDetailsLambda(this@ZenmeRoConnectFragment, 1))
            )

        }.root
    }

    override fun onDestroyView() {
        // This pairs with observeData in onViewCreated and runs before super destroys the view.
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
            if (machine.value == null) {
                showProgress()
                // Progress is only started while no machine is loaded. A restart with a machine
                // already present skips it.
                viewModelScope.launch { progress() }
            }
            // This block only runs when elapsedSeconds() is non-null.
            elapsedSeconds()?.toLong()?.let { sec ->
                Analytics.log("MACHINE CONNECT VIEW: Becoming active state with running order")
                // With 18 or more seconds elapsed (20 − 18 = 2 < 3), the screen goes straight to
                // ConnectingState. With 10 elapsed, diff is 10, so 10 is shown and progress is
                // hidden. A value over 20 gives a negative diff and also counts as connecting.
                val diff = 20 - sec
                if (diff < 3) {
                    dispatch(ConnectingState)

                } else {
                    // The elapsed seconds are published, not the remaining `diff`.
                    numberLiveData.value = sec.toInt()
                    dispatch(HideProgressEvent)
                }
            }
        }
    }

    override fun onStop() {
        with(viewModel) {
            // The flag is set before StopEvent is dispatched.
            waitingForOrder = true
            dispatch(StopEvent)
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
