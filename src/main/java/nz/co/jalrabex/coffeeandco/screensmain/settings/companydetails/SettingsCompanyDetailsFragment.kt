/*
 * Shows one company read-only and offers to disconnect it. The view model is built lazily from the
 * Company passed in the arguments. onCreateView reads that company, logs it and picks the header
 * icon from its hospitality flag. It then appends a name field, an address field and a disconnect
 * button to the content layout in code. The button's clicks go through a ClickDispatcher built
 * with this fragment and code 18.
 */
package nz.co.jalrabex.coffeeandco.screensmain.settings.companydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.events.LoaderFragment
import com.cafeplusco.hu.R
import companydetails.CompanyDetailsEvent
import companydetails.CompanyDetailsState
import app.databinding.LogoHeaderBinding
import forms.MessageFormatter
import logging.Analytics.d
import nz.co.jalrabex.coffeeandco.data.models.api.Company
import ui.widgets.SettingsButton
import app.ui.ClickDispatcher

class SettingsCompanyDetailsFragment : LoaderFragment<CompanyDetailsEvent, CompanyDetailsState>() {

  // VIEWS -----------------------------------------------------------------------------------------

  private lateinit var binding: LogoHeaderBinding

  // LIFECYCLE -------------------------------------------------------------------------------------

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_gray_lighttodark)

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_company_details, container, false)
    // This first access to viewModel runs its lazy creator, so the arguments must already hold the
    // company at this point.
    binding.mViewModel = viewModel
    binding.setLifecycleOwner(viewLifecycleOwner)
    viewModel.events.observe(viewLifecycleOwner) { postNext(it) }

    val company = viewModel.company

    d(company.toString())

    // A company whose discount consumer has hospitality set gets the hospitality icon; when the
    // flag is false it gets the map icon.
    binding.rightIcon.setImageResource(if (company.discountConsumer.hospitality) R.drawable.icon_hospitality else R.drawable.icon_map_company)

    // With no context nothing is added, so only the inflated layout is shown.
    context?.also { context ->
      val companyProfile = company.companyProfile

      val name = MessageFormatter.createTextField(context, R.string.settings_companydetails_form_name)
      name.setFieldText(companyProfile.name)
      // Both fields are display-only: they show the company profile's values and cannot be edited
      // here.
      name.setEditable(false)
      name.setGreyText(false)

      // Each onCreateView inflates a fresh binding, so these views are not added twice when the
      // view is recreated.
      binding.contentLayout.addView(name)

      val address = MessageFormatter.createTextField(context, R.string.settings_companydetails_form_address)
      address.setFieldText(companyProfile.address)
      address.setEditable(false)
      address.setGreyText(false)

      binding.contentLayout.addView(address)

      val disconnect = SettingsButton(context)
      disconnect.setTitleText(R.string.settings_companydetails_form_delete)
      disconnect.setIconRes(R.drawable.icon_delete_black)
      disconnect.setTint(R.color.red)
      disconnect.setBorderVisibility(View.INVISIBLE)
      // Disconnecting asks first (ClickDispatcher 18); the view model then removes the company.
      disconnect.setOnClickListener(ClickDispatcher(this, 18))

      binding.contentLayout.addView(disconnect)
    }

    return binding.root
  }

  // VIEWMODEL MANAGEMENT --------------------------------------------------------------------------

  override val viewModel: CompanyDetailsState by lazy(LazyThreadSafetyMode.NONE) {
    // The company the companies screen put in the arguments is handed to the creator, so
    // viewModel.company depends on what the caller put in them.
    viewModelCreator<CompanyDetailsState> { arguments?.getParcelable<Company>("_KEY_COMPANY") }
  }

  override val eventCase: Int? = 16

  companion object {
    const val INITIAL_FLAG = 0b0
  }
}
