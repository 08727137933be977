package nz.co.jalrabex.coffeeandco.screensmain.settings.payment

import app.topup.PaymentTokenAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.events.LoaderFragment
import com.cafeplusco.hu.R
import app.databinding.PaymentMethodsBindingBase
import kotlinx.coroutines.launch
import app.events.PaymentEvent
import app.machine.MachineDetailsLambda
import app.payment.settings.PaymentEventObserver
import app.payment.settings.SettingsPaymentViewModel
import app.payment.settings.loadPaymentTokens

/**
 * Lists the stored payment tokens and reloads them every time the fragment resumes.
 */
class SettingsPaymentFragment : LoaderFragment<PaymentEvent, SettingsPaymentViewModel>() {

	/**
	 * Scoped to this fragment through Koin, so the model is kept across configuration changes. It
	 * is only touched on the main thread, so lazy needs no locking.
	 */
	override val viewModel: SettingsPaymentViewModel by lazy(LazyThreadSafetyMode.NONE) {
		viewModelCreator<SettingsPaymentViewModel>()
	}

	lateinit var binding: PaymentMethodsBindingBase

	override fun model(): SettingsPaymentViewModel = viewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_gray_lighttodark)
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_payment, container, false)
		binding.mLifecycleOwner = model()
		binding.lifecycleOwner = viewLifecycleOwner

		// Observe events
		model().events.observe(viewLifecycleOwner, PaymentEventObserver(this, 1))

		// payment methods
		binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
		// A tap sends the token to the view model as TokenSelectedEvent (MachineDetailsLambda 7).
		val adapter = PaymentTokenAdapter(MachineDetailsLambda(this, 7), true)
		// Seeds the adapter with whatever is already loaded, so the list is not empty until the
		// observer first fires.
		adapter.submitList(model().paymentTokens.value)
		binding.mRecyclerView.adapter = adapter
		model().paymentTokens.observe(viewLifecycleOwner, PaymentEventObserver(this, 0))

		return binding.root
	}

	override fun onResume() {
		super.onResume()
		val paymentViewModel = model()
		// Runs on every resume, not only on first creation. viewModelScope lets the load continue
		// if the view goes away mid-request.
		paymentViewModel.viewModelScope.launch {
			paymentViewModel.loadPaymentTokens()
		}
	}
}
