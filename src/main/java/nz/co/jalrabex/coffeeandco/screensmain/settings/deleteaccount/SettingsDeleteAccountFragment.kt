package nz.co.jalrabex.coffeeandco.screensmain.settings.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.events.LoaderFragment
import com.cafeplusco.hu.R
import app.databinding.WebViewHeaderBinding
import app.account.delete.DeleteAccountEvent
import app.account.delete.WebViewModel
import logging.Analytics.d

class SettingsDeleteAccountFragment : LoaderFragment<DeleteAccountEvent, WebViewModel>() {

  // VIEWS -----------------------------------------------------------------------------------------

  lateinit var binding: WebViewHeaderBinding

  // VIEWMODEL MANAGEMENT --------------------------------------------------------------------------

  override val viewModel: WebViewModel by lazy(LazyThreadSafetyMode.NONE) { viewModelCreator<WebViewModel>() }

  // LIFECYCLE -------------------------------------------------------------------------------------

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_gray_lighttodark)

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_delete_account, container, false)

    binding.mViewModel = viewModel
    binding.setLifecycleOwner(viewLifecycleOwner)

    viewModel.events.observe(viewLifecycleOwner) { postNext(it) }

    // A fixed 100% initial scale keeps view.scale predictable for the scroll range computed below.
    binding.webView.setInitialScale(100)

    // The delete button starts disabled and dimmed until the page is scrolled to the bottom
    binding.deleteButton.isEnabled = false
    binding.deleteButton.alpha = 0.6F

    // The range is the furthest scrollY reachable. For example, contentHeight 1000 at scale 2.0 in
    // a 1500px view gives 2000 - 1500 = 500.
    binding.webView.setOnScrollChangeListener { view, _, scrollY, _, _ ->
      updateScrollButton(scrollY, ((view as WebView).contentHeight * view.scale) - view.height)
    }

    return binding.root
  }

  // UI INTERACTION --------------------------------------------------------------------------------

  // Enables the delete button only once the page has been scrolled to its bottom
  fun updateScrollButton(scrollY: Int, scrollRange: Float) {
    // Page still at the top while there is content left to scroll: keep the delete button disabled
    if (scrollY <= 0 && scrollRange >= 60) {
      d("scroll disable button")
      binding.deleteButton.isEnabled = false
      binding.deleteButton.alpha = 0.6f
    } else {
      // True once within 60px of the bottom: with range 500, scrollY 440 enables the button. A
      // page shorter than 60px takes this branch even at the top (range 40, scrollY 0 → 0 >= -20),
      // so the button is enabled immediately.
      val isDisabled = scrollY >= scrollRange - 60
      binding.deleteButton.isEnabled = isDisabled
      // Alpha follows the same flag, so a dimmed button is always a disabled one.
      binding.deleteButton.alpha = if (isDisabled) 1.0f else 0.6f
      d("scroll disable button = $isDisabled")
    }
  }

  override val eventCase: Int? = 17

  companion object {
    const val INITIAL_FLAG = 0b0
  }
}
