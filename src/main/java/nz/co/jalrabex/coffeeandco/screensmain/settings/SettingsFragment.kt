/*
 * Shows the settings screen. It inflates its layout through data binding, gives the binding the
 * view model and the view's lifecycle, and passes the view model's events to postNext. The balance
 * header starts observing once the view exists and is released when the view is torn down, so that
 * observation lasts as long as each created view.
 */
package nz.co.jalrabex.coffeeandco.screensmain.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.events.LoaderFragment
import com.cafeplusco.hu.R
import app.databinding.SettingsFragmentBinding
import settings.SettingsEvent
import settings.SettingsViewModel

class SettingsFragment : LoaderFragment<SettingsEvent, SettingsViewModel>() {

  // VIEWS -----------------------------------------------------------------------------------------

  private lateinit var binding: SettingsFragmentBinding

  // LIFECYCLE -------------------------------------------------------------------------------------

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_gray_lighttodark)

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
    binding.viewModel = viewModel
    // Tying the bindings to the view lifecycle rather than the fragment's stops updates to a
    // destroyed view while the fragment sits on the back stack.
    binding.setLifecycleOwner(viewLifecycleOwner)


    viewModel.events.observe(viewLifecycleOwner) { postNext(it) }

    return binding.root
  }

  override fun onDestroyView() {
    // Released before super so the binding still points at this view's header; each view
    // creation pairs one observeData with one disposeAll.
    binding.balanceHeader.disposeAll()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // binding is assigned in onCreateView, which runs before this method, so the lateinit is set
    // by the time it is used here.
    binding.balanceHeader.observeData()
  }

  // VIEWMODEL MANAGEMENT --------------------------------------------------------------------------

  override val viewModel: SettingsViewModel by lazy(LazyThreadSafetyMode.NONE) { viewModelCreator<SettingsViewModel>() }

  override val eventCase: Int? = 15

  companion object {
    const val INITIAL_FLAG = 0b0
  }
}
