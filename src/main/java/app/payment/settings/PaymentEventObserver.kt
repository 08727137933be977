/*
 * Routes values from one observed stream to the payment settings screen, and the type given to the
 * constructor chooses how each value is read. Type 0 treats the value as a token list, switches
 * between the recycler and the empty-state container, and hands the list to the recycler's
 * adapter. Any other type treats the value as a PaymentEvent, which navigates back, opens the
 * token detail screen, or shows an error on the fragment.
 */
package app.payment.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.events.NavigateBackEvent
import app.events.PaymentErrorEvent
import app.events.PaymentEvent
import app.events.TokenSelectedEvent
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken
import app.topup.PaymentTokenAdapter
import nz.co.jalrabex.coffeeandco.screensmain.settings.payment.SettingsPaymentFragment

class PaymentEventObserver(
        private val fragment: SettingsPaymentFragment,
        private val type: Int
) : Observer<Any?> {

    override fun onChanged(options: Any?) {
        when (type) {
            0 -> {
                val tokens = options as List<PaymentToken>
                fragment.binding.apply {
                    if (tokens.isEmpty()) {
                        mRecyclerView.visibility = View.GONE
                        mLayoutContainer.visibility = View.VISIBLE
                    } else {
                        mLayoutContainer.visibility = View.GONE
                        mRecyclerView.visibility = View.VISIBLE
                    }
                    // Throws unless the recycler's adapter is a PaymentTokenAdapter before
                    // the first update.
                    val adapter = mRecyclerView.adapter as PaymentTokenAdapter
                    adapter.submitList(tokens)
                    // This call forces every row to rebind after submitList.
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                // A value that is not a PaymentEvent throws ClassCastException here.
                val event = options as PaymentEvent
                // This when is used as a statement, so it ignores any PaymentEvent other than the
                // three handled kinds.
                when (event) {
                    is NavigateBackEvent -> fragment.findNavController().navigateUp()
                    is TokenSelectedEvent -> {

                        val token = event.token
                        val bundle = Bundle()
                        bundle.putParcelable("_KEY_TOKEN", token)
                        fragment.findNavController().navigate(
                                R.id.action_global_fragment_payment_detail,
                                bundle
                        )
                    }
                    is PaymentErrorEvent -> {
                        fragment.showError(
                                0,
                                event.error
                        )
                    }
                }
            }
        }
    }
}
