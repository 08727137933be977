package app.zenmero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cafeplusco.hu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.MainLayoutBinding
import app.databinding.MainScreenBinding
import nz.co.jalrabex.coffeeandco.screensmain.MainHostActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import re.Analytics
import app.events.LoaderFragment

class ZenmeRoFragment : LoaderFragment<MachineUiState, ZenmeRoViewModel>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    override val viewModel: ZenmeRoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ZenmeRoViewModel>()
    }

    private lateinit var binding: MainLayoutBinding

    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<View>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zenmero, container, false)
        // Attach the view model to the binding and mark it dirty so it gets rebound
        val bindingImpl = binding as MainScreenBinding
        bindingImpl.mViewModel = viewModel
        // The binding's dirty flags are read and written under the binding instance's lock, so
        // this update holds the same lock.
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 1L
        }
        bindingImpl.requestRebind()
        // Lets LiveData used in layout expressions follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.uiState.observe(viewLifecycleOwner, ZenmeRoObserver(this, 1))

        bottomSheetBehaviour = BottomSheetBehavior.from(binding.firstLayout)
        // Runs after every layout pass and passes the space above secondLayout, e.g. root 2000
        // minus top 1700 gives 300.
        binding.firstLayout.viewTreeObserver.addOnGlobalLayoutListener {
            bottomSheetBehaviour.A(binding.root.height - binding.secondLayout.top)
        }
        // Before the first layout the height may still be 0; the listener above replaces this
        // value once laid out.
        bottomSheetBehaviour.A(binding.secondLayout.height)

        bottomSheetBehaviour.setBottomSheetCallback(FragmentHolder(this))
        viewModel.welcomeDialogEvent.observe(viewLifecycleOwner, { showWelcomeDialog ->
            if (showWelcomeDialog) {
                WelcomeDialog.show(requireActivity())
                viewModel.showLoading()
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, { errorMsg ->
            errorMsg.let {
                Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_LONG).show()
                viewModel.hideLoading()
            }
        })

        with(binding.secondList) {
            layoutManager = LinearLayoutManager(context)
        }
        // Loading is cleared and a partial loading state shown; any failure, including a missing
        // wallet value hitting `!!`, ends in ErrorState.
        val machinesAdapter = MachineAdapter { machine ->
            viewModel.hideLoading()
            viewModel.setState(LoadingPartialState)
            lifecycleScope.launch {
                try {
                    viewModel.selectMachine(machine)
                    viewModel.hideLoading()
                    viewModel.setState(MachineAndWalletState(machine = machine, wallet = viewModel.walletLive.value!!))
                } catch (t: Throwable) {
                    Analytics.logError(t)
                    viewModel.hideLoading()
                    viewModel.setState(ErrorState(t))
                }
            }
        }
        // The current list is submitted first so rows show before the observer's first delivery.
        machinesAdapter.submitList(viewModel.machines.value)
        binding.secondList.adapter = machinesAdapter
        viewModel.machines.observe(viewLifecycleOwner, ZenmeRoObserver(this, 0))

        with(binding.firstList) {
            layoutManager = LinearLayoutManager(context)
        }
        val zenmeroAdapter = ZenmeroAdapter { zenmeroMachine ->
            viewModel.hideLoading()
            lifecycleScope.launch {
                try {
                    viewModel.setState(
                        ZenmeRoChooseRecipeState(
                            machine = zenmeroMachine,
                            recipe = viewModel.dataRepository.loadRecipeForHsp(zenmeroMachine.machineLookupNumber)
                        )
                    )
                } catch (e: Throwable) {
                    Analytics.logError(e)
                    viewModel.setState(ErrorState(e))
                }
            }
        }
        zenmeroAdapter.submitList(viewModel.zenmeRoMachines.value)
        binding.firstList.adapter = zenmeroAdapter
        viewModel.zenmeRoMachines.observe(
            viewLifecycleOwner,
            ZenmeRoObserver(this, 2)
        )

        binding.burgerButton.setOnClickListener {
            binding.burgerMenu.setMenuVisible(true)
        }

        val onQuestionsClickListener = { clickedOnQuestions() }
        val onPrivacyPolicyClickListener = { clickedOnPrivatePolicy() }
        val onTermsAndConditionsClickListener = { clickedOnTermsAndConditions() }
        val onLicencesClickListener = { clickedOnLicences() }
        val menuBinding = binding.burgerMenu.menuBinding
        menuBinding.questionsButton.setOnClickListener { onQuestionsClickListener() }
        menuBinding.privacyPolicyButton.setOnClickListener { onPrivacyPolicyClickListener() }
        menuBinding.termsAndConditionsButton.setOnClickListener { onTermsAndConditionsClickListener() }
        menuBinding.licencesButton.setOnClickListener { onLicencesClickListener() }

        binding.burgerMenu.setMenuVisible(false)

        // The deeplink machine is consumed once and cleared even when unmatched, so a recreated
        // view does not repeat it.
        val machineLookupNumber = (activity as MainHostActivity).machineToConnect
        if (machineLookupNumber != null) {
            Analytics.log("Deeplinked from widget with machine " + machineLookupNumber)
            val maybeMachine = viewModel.dataRepository.vendingMachines.value
                .firstOrNull { it.machineLookupNumber == machineLookupNumber }
            // Only machines already in the repository's list and marked Zenmero-capable start the
            // deeplink flow.
            if (maybeMachine != null && maybeMachine.isZenmeroCapable) {
                // Launched in the view model's scope so the wallet load keeps running if this view
                // is destroyed.
                viewModel.viewModelScope.launch {
                    zenmeRoDeeplink(
                        viewModel,
                        maybeMachine
                    )
                }
            }
            (activity as MainHostActivity).machineToConnect = null
        }

        // Runs once the coordinator has a size; padding is in pixels, e.g. secondLayout 200 gives
        // bottom padding 216.
        binding.coordinator.doOnLayout {
            binding.panelLayout.setPadding(
                binding.panelLayout.paddingLeft,
                binding.panelLayout.paddingTop,
                binding.panelLayout.paddingRight,
                16 + binding.secondLayout.height
            )

            // Total height the panel content needs, including padding and bottom margins; views
            // without margin params count 0.
            val emptyStateHeight =
                (binding.panelLayout.paddingTop + binding.emptyText.height + binding.description.height + ((binding.description.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0) + binding.trasactionsWrapper.height + ((binding.trasactionsWrapper.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0) + binding.listContainer.height + binding.panelLayout.paddingBottom).also {
                    Analytics.log("height ${binding.mainContent.height}, needed height $it")
                }

            if (emptyStateHeight > binding.mainContent.height) {
                // Removal is posted so the hierarchy is not changed inside the layout callback.
                binding.panelLayout.post {
                    binding.panelLayout.removeView(binding.description)
                }
                Analytics.log("Hiding description and adjusting height")
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Stopped before super while the binding still holds the loader; it is started again in
        // onViewCreated.
        binding.loader.stop()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loader.start()
    }
}
