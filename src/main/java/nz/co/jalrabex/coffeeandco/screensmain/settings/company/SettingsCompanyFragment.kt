/*
 * Lists companies and routes a tap to the company details screen. The view model's companies
 * LiveData feeds a CompaniesAdapter, and each update also decides whether the empty state shows.
 * Clicks in the adapter and events from the view model both reach this fragment's postNext. It
 * navigates to company details with the chosen company stored under "_KEY_COMPANY", or goes back
 * up on AddCompanyAction.
 */
package nz.co.jalrabex.coffeeandco.screensmain.settings.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.events.LoaderFragment
import com.cafeplusco.hu.R
import app.companies.AddCompanyAction
import app.companies.CompaniesAdapter
import companies.CompaniesEvent
import companies.CompaniesViewModel
import companies.CompanySelectedEvent
import app.databinding.CompaniesBaseBinding
import nz.co.jalrabex.coffeeandco.data.models.api.Company

class SettingsCompanyFragment : LoaderFragment<CompaniesEvent, CompaniesViewModel>() {

  // VIEWS -----------------------------------------------------------------------------------------

  private lateinit var binding: CompaniesBaseBinding

  // LIFECYCLE -------------------------------------------------------------------------------------

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_gray_lighttodark)

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_company, container, false)
    binding.viewModel = viewModel
    binding.setLifecycleOwner(viewLifecycleOwner)

    viewModel.events.observe(viewLifecycleOwner) { postNext(it) }

    binding.companiesList.layoutManager = LinearLayoutManager(context)
    // The click callback forwards the selection as an event, which postNext acts on.
    binding.companiesList.adapter = CompaniesAdapter { company -> selectCompany(company) }.apply {
      // Seeds the list with whatever the LiveData already holds, which can still be null before
      // anything has loaded; the observer below delivers later values.
      submitList(viewModel.companiesLiveData.value)
    }

    viewModel.companiesLiveData.observe(viewLifecycleOwner) { onCompaniesUpdate(it) }

    return binding.root
  }

  // STATE MANAGEMENT ------------------------------------------------------------------------------

  private fun onCompaniesUpdate(companies: List<Company>) {
    // An empty list shows the empty state, and any non-empty list, say of two companies, hides it;
    // the adapter gets the list in both cases.
    binding.emptyStateLayout.visibility = if (companies.isEmpty()) View.VISIBLE else View.GONE
    (binding.companiesList.adapter as CompaniesAdapter).apply {
      submitList(companies)
    }
  }

  // VIEWMODEL MANAGEMENT --------------------------------------------------------------------------

  override val viewModel: CompaniesViewModel by lazy(LazyThreadSafetyMode.NONE) { viewModelCreator<CompaniesViewModel>() }

  // UI INTERACTION --------------------------------------------------------------------------------

  private fun selectCompany(company: Company) {
    postNext(CompanySelectedEvent(company))
  }

  /** A company opens its details; the header image leaves the screen. */
  override fun postNext(event: Any?) {
    // An event type with no branch here does nothing, because this override does not call super.
    when (event) {
      is CompanySelectedEvent -> findNavController().navigate(R.id.action_global_fragment_settings_company_details, Bundle().apply { putParcelable("_KEY_COMPANY", event.company) })
      is AddCompanyAction -> findNavController().navigateUp()
    }
  }

  private companion object {
    const val INITIAL_FLAG = 0b0
  }
}
