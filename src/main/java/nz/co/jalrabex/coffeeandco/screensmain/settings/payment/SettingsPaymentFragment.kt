package nz.co.jalrabex.coffeeandco.screensmain.settings.payment

import app.topup.PaymentTokenAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.events.LoaderFragment
import com.cafeplusco.hu.R
import app.databinding.PaymentMethodsBindingBase
import kotlinx.coroutines.launch
import paymentsettings.PaymentEvent
import paymentsettings.SettingsPaymentViewModel

/**
 * Lists the stored payment tokens and reloads them every time the fragment resumes.
 */
class SettingsPaymentFragment : LoaderFragment<PaymentEvent, SettingsPaymentViewModel>() {

	/**
	 * Scoped to this fragment through ViewModelProvider(this), so the model is kept across
	 * configuration changes. It is only touched on the main thread, so lazy needs no locking.
	 */
	private val viewModel: SettingsPaymentViewModel by lazy(LazyThreadSafetyMode.NONE) {
		ViewModelProvider(this)[SettingsPaymentViewModel::class.java]
	}

	private lateinit var binding: PaymentMethodsBindingBase

	override fun model(): SettingsPaymentViewModel = viewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_gray_lighttodark)
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_payment, container, false)
		binding.viewModel = model()
		binding.lifecycleOwner = viewLifecycleOwner

		// Observe events
		model().events.observe(viewLifecycleOwner) { event ->
			when (event.action) {
				else -> {}
			}
		}

		// payment methods
		binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
		val adapter = PaymentTokenAdapter({ token -> model().onTokenClicked(token) }, true)
		// Seeds the adapter with whatever is already loaded, so the list is not empty until the
		// observer first fires.
		adapter.submitList(model().paymentTokens.value)
		binding.mRecyclerView.adapter = adapter
		model().paymentTokens.observe(viewLifecycleOwner) { tokens ->
			(binding.mRecyclerView.adapter as? PaymentTokenAdapter)?.submitList(tokens)
		}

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
