package app.zenmero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cafeplusco.hu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.MainLayoutBinding
import app.databinding.MainScreenBinding
import nz.co.jalrabex.coffeeandco.screensmain.MainHostActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import logging.Analytics
import app.events.LoaderFragment
import app.ui.ClickDispatcher

class ZenmeRoFragment : LoaderFragment<MachineUiState, ZenmeRoViewModel>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    override val viewModel: ZenmeRoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ZenmeRoViewModel>()
    }

    lateinit var binding: MainLayoutBinding

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zenmero, container, false)
        // Attach the view model to the binding and mark it dirty so it gets rebound
        val bindingImpl = binding as MainScreenBinding
        bindingImpl.viewModel = viewModel
        // The binding's dirty flags are read and written under the binding instance's lock, so
        // this update holds the same lock.
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
        }
        bindingImpl.requestRebind()
        // Lets LiveData used in layout expressions follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.events.observe(viewLifecycleOwner, ZenmeRoEventObserver(this, 1))

        bottomSheetBehavior = BottomSheetBehavior.from(binding.firstLayout)
        // Runs after every layout pass: the collapsed sheet shows everything down to the bottom
        // of its header row (footerLayout, whose tap toggles the sheet).
        binding.firstLayout.viewTreeObserver.addOnGlobalLayoutListener {
            bottomSheetBehavior.peekHeight = binding.footerLayout.bottom
        }
        // Before the first layout the height may still be 0; the listener above replaces this
        // value once laid out.
        bottomSheetBehavior.peekHeight = binding.footerLayout.height

        bottomSheetBehavior.addBottomSheetCallback(FragmentHolder(this))
        viewModel.welcomeVisible.observe(viewLifecycleOwner, Observer(HomeFragmentLambda(this, 0)))
        // The header slideshow's media (sorted by MachineDataObserver case 6).
        viewModel.slideshowMedia.observe(viewLifecycleOwner, Observer(HomeFragmentLambda(this, 1)))

        with(binding.secondList) {
            layoutManager = LinearLayoutManager(context)
        }
        // A picked nearby machine goes to the view model (connect screen or machine details).
        val machinesAdapter = MachineAdapter(HomeFragmentLambda(this, 2))
        // The current list is submitted first so rows show before the observer's first delivery.
        machinesAdapter.submitList(viewModel.machinesSnapshot.value as List<Any?>?)
        binding.secondList.adapter = machinesAdapter
        viewModel.machinesSnapshot.observe(viewLifecycleOwner, ZenmeRoEventObserver(this, 0))

        with(binding.firstList) {
            layoutManager = LinearLayoutManager(context)
        }
        // A picked favourite or last-used machine goes to the view model as well.
        val zenmeroAdapter = ZenmeroAdapter(HomeFragmentLambda(this, 3))
        zenmeroAdapter.submitList(viewModel.machineList.value as List<Any?>?)
        binding.firstList.adapter = zenmeroAdapter
        viewModel.machineList.observe(
            viewLifecycleOwner,
            ZenmeRoEventObserver(this, 2)
        )

        // The burger button slides the menu in and out (ClickDispatcher case 15); the rows open
        // the FAQ, the service screen, the terms and the settings (LegalMenuAction 0, 1, 2, 3).
        binding.burgerButton.setOnClickListener(ClickDispatcher(this, 15))

        val menuBinding = binding.burgerMenu.binding
        menuBinding.mFaqLayout.setOnClickListener { LegalMenuAction(this, 0).invoke() }
        menuBinding.mServiceLayout.setOnClickListener { LegalMenuAction(this, 1).invoke() }
        menuBinding.mTosLayout.setOnClickListener { LegalMenuAction(this, 2).invoke() }
        menuBinding.mSettingsLayout.setOnClickListener { LegalMenuAction(this, 3).invoke() }

        binding.burgerMenu.setButtonsClickable(false)

        // The deeplink machine is consumed once and cleared even when unmatched, so a recreated
        // view does not repeat it.
        val machineLookupNumber = (activity as MainHostActivity).machineToConnect
        if (machineLookupNumber != null) {
            Analytics.log("Deeplinked from widget with machine " + machineLookupNumber)
            val maybeMachine = viewModel.dataRepository.vendingMachines.value
                ?.firstOrNull { it.machineLookupNumber == machineLookupNumber }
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
        binding.coordinatorLayout.doOnLayout {
            binding.panelLayout.setPadding(
                binding.panelLayout.paddingLeft,
                binding.panelLayout.paddingTop,
                binding.panelLayout.paddingRight,
                16 + binding.footerLayout.height
            )

            // Total height the panel content needs, including padding and bottom margins; views
            // without margin params count 0.
            val emptyStateHeight =
                (binding.panelLayout.paddingTop + binding.emptyText.height + binding.titleText.height + ((binding.titleText.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0) + binding.secondLayout.height + ((binding.secondLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0) + binding.listContainer.height + binding.panelLayout.paddingBottom).also {
                    Analytics.log("height ${binding.rootLayout.height}, needed height $it")
                }

            if (emptyStateHeight > binding.rootLayout.height) {
                // Removal is posted so the hierarchy is not changed inside the layout callback.
                binding.panelLayout.post {
                    binding.panelLayout.removeView(binding.titleText)
                }
                Analytics.log("Hiding description and adjusting height")
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Stopped before super while the binding still holds the balance header; it is started
        // again in onViewCreated.
        binding.balancePointsHeader.disposeAll()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.balancePointsHeader.observeData()
    }
}
