/*
 * Shows the top-up amount screen for the wallet passed in the arguments under "_KEY_WALLET". It
 * inflates the data-bound layout, gives it the view model and fills a spinner from the view
 * model's amounts. Spinner selections go back into the view model by index. Its loading, events
 * and result LiveData are observed on the view lifecycle and passed to the loader base class, a
 * tagged observer and the response handler.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.topup.amount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.TopUpBinding
import app.events.LoaderFragment
import app.events.TaggedObserver
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import topup.TopUpAmountEvent
import topup.TopUpAmountViewModel

class TopUpAmountFragment : LoaderFragment<TopUpAmountEvent, TopUpAmountViewModel>() {
    lateinit var binding: TopUpBinding

    /**
     * The wallet is read with a nullable lookup, so a missing argument passes null into the view
     * model parameters instead of throwing here.
     */
    override val viewModel: TopUpAmountViewModel by viewModel { parametersOf(arguments?.getParcelable<Wallet>("_KEY_WALLET")) }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // set the gradient orange shade for the top up screen
        activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_orange_lighttodark)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_topup_amount, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The binding has no view model setter: flag the view model (bit 0x2) so its amount and title are bound.
        synchronized(binding) { binding.dirtyFlags = binding.dirtyFlags or 0x2L }
        binding.requestRebind()

        viewModel.loading.observe(viewLifecycleOwner) {
            receiveLoadingSignal(it)
        }
        viewModel.events.observe(viewLifecycleOwner, TaggedObserver(this, 10))

        // Entries are the view model's amounts list in order, so a spinner position maps straight
        // to an index in that list.
        binding.amountSpinner.adapter = ArrayAdapter(requireContext(), R.layout.view_spinner_item, viewModel.amounts)
        // Preselects the third entry, which needs amounts to hold at least three items; the
        // listener set next is normally told of this starting position when the spinner lays out.
        binding.amountSpinner.setSelection(2)
        binding.amountSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.selectAmountIndex(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        viewModel.result.observe(viewLifecycleOwner) {
            receiveTopUpDetailsResponse(it)
        }

        return binding.root
    }

    /**
     * handles the returned top up details
     */
    private fun receiveTopUpDetailsResponse(result: ApiResult<TopUpConfig?>) {
        // A success result is passed to onSuccess with the top-up details error string. A left
        // result only shows a generic error toast, and requireNotNull throws if the fragment is no
        // longer attached to an activity.
        result.onSuccess {
            onSuccess(result, R.string.error_topup_details_problem)
        }.onLeft {
            requireNotNull(activity).toastSomethingWentWrong()
        }
    }

}
