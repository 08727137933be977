/*
 * Shows the payment methods a wallet top-up can use and connects that list to the view model. The
 * view model is created lazily from the fragment arguments, an amount and a wallet. onCreateView
 * inflates and binds the layout, fills a PaymentTokenAdapter with the current payment-method list,
 * and observes the events, payment-method and wallet LiveData. Every observer is tied to the view
 * lifecycle, so each stops when the view is destroyed and is added again on the next onCreateView.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.topup.selectpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.DataBindingUtil
import com.cafeplusco.hu.R
import app.databinding.TopUpChoosePaymentBinding
import app.events.LoaderFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet
import app.topup.PaymentTokenAdapter
import app.topup.SelectPaymentObserver
import app.topup.TopUpEvent
import app.topup.TopUpPaymentsHandler
import app.topup.TopUpSelectPaymentViewModel

class TopUpSelectPaymentFragment : LoaderFragment<TopUpEvent, TopUpSelectPaymentViewModel>() {

    lateinit var binding: TopUpChoosePaymentBinding

    // region viewmodels

    override val viewModel: TopUpSelectPaymentViewModel by viewModel {
        // requireArguments throws if the fragment has no arguments. getInt gives 0 when the amount
        // key is missing, and getParcelable gives null when the wallet key is missing.
        parametersOf(requireArguments().getInt("_KEY_AMOUNT"), requireArguments().getParcelable<Wallet>("_KEY_WALLET"))
    }

    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This sets the background of the host activity's whole window, not only this fragment's
        // view, and nothing here resets it on leaving.
        activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_orange_lighttodark)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_topup_selectpayment,
            container,
            false
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.events.observe(
            viewLifecycleOwner,
            SelectPaymentObserver(
                this,
                1
            )
        )

        binding.recyclerView.apply { layoutManager = LinearLayoutManager(this@TopUpSelectPaymentFragment.context) }

        val paymentAdapter =
            PaymentTokenAdapter(
                TopUpPaymentsHandler(this, 1),
                false
            )

        // This fills the list with whatever value the LiveData holds at this moment; later
        // emissions go to the SelectPaymentObserver registered below, not to this call.
        paymentAdapter.submitList(viewModel.paymentMethodsLiveData.value)

        binding.recyclerView.apply { adapter = paymentAdapter }

        viewModel.paymentMethodsLiveData.observe(
            viewLifecycleOwner,
            SelectPaymentObserver(
                this,
                0
            )
        )


        // The handler goes through the Observer SAM constructor, so it is called as a function
        // with each new wallet value.
        viewModel.walletLiveData
                .observe(
                    viewLifecycleOwner,
                    Observer(TopUpPaymentsHandler(this, 0))
                )

        return binding.root
    }
}
