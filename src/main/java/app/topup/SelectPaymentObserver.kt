/*
 * Turns LiveData emissions from the top-up payment screen into UI work on
 * TopUpSelectPaymentFragment. The mode given at construction decides how each value is read. Mode
 * 0 expects the list of saved tokens and switches between the list and the empty container. Any
 * other mode expects a TopUpEvent and dispatches it to navigation, messages, the card-chosen
 * confirmation, error display or a save-card dialog. A value of the wrong type for the mode fails
 * with a ClassCastException.
 */
package app.topup

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.cafeplusco.hu.R
import app.remote.api.NavArgsFactory
import androidx.navigation.findNavController
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.selectpayment.TopUpSelectPaymentFragment
import ub.showMessage
import app.events.ClickDismissListener

/**
 * Observer for TopUpSelectPaymentFragment.
 */
internal class SelectPaymentObserver(
    private val fragment: TopUpSelectPaymentFragment,
    private val mode: Int
) : Observer<Any> {

    override fun onChanged(obj: Any) {
        when (mode) {
            0 -> {
                // Generic element types are erased at runtime, so this cast checks only that the
                // value is a List.
                val tokens = obj as List<PaymentToken>
                val binding = fragment.binding
                // An empty list hides the recycler view and shows the container in its place, and
                // a non-empty list does the reverse, so exactly one of the two is visible.
                if (tokens.isEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.container.visibility = View.VISIBLE
                } else {
                    binding.container.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
                (binding.recyclerView.adapter as PaymentTokenAdapter).apply {
                    submitList(tokens)
                    // Forces every row to rebind after the list is submitted.
                    notifyDataSetChanged()
                }
            }

            else -> when (val event = obj as TopUpEvent) {
                is PaymentMethodsLoadedEvent -> fragment.activity?.let { activity ->
                    val navController = activity.findNavController(R.id.nav_host_fragment_main)
                    // Runs only while the fragment has an activity; otherwise the let block is
                    // skipped and no navigation happens.
                    val paymentMethod = event.paymentMethod
                    val actionId = R.id.action_global_fragment_topup_new_payment
                    // Any screen reading these must use the same string keys: _KEY_AMOUNT holds
                    // paymentTypeId, _KEY_SAVECARD the selection flag and _KEY_PAYMENTMETHOD the
                    // method's enum name.
                    val param = Bundle().apply {
                        putInt("_KEY_AMOUNT", event.paymentTypeId)
                        putBoolean("_KEY_SAVECARD", event.isSelected)
                        putString("_KEY_PAYMENTMETHOD", paymentMethod.name)
                    }
                    navController.navigate(actionId, param)
                }

                is PaymentLoadingEvent -> NavHostFragment
                    .findNavController(fragment)
                    .navigateUp()

                is PaymentMessageEvent -> fragment.showMessage(
                    message = fragment.getText(event.messageResId)
                )

                is PaymentErrorDismissedEvent -> {
                    // Goes to home with arguments built from the top-up fragment id and true,
                    // leaving the payment flow once the error is dismissed.
                    val args = NavArgsFactory.homeArgs(R.id.fragment_topup, true)
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_global_fragment_home, args)
                }

                is PaymentTokenSelectedEvent ->
                    fragment.showCardChosenConfirmation(
                        fragment.getText(R.string.topup_choosepayment_cardchosen_confirmation_title),
                        fragment.getString(
                            R.string.topup_choosepayment_cardchosen_confirmation_message,
                            event.maskedCard
                        ),
                        event.request
                    )

                is TopUpSuccessEvent -> fragment.showMessage(
                    message = fragment.getText(event.messageResId),
                    onDismiss = event.result
                )

                is PaymentFailedEvent -> fragment.showError(0, event.error)

                is PaymentConfirmEvent -> AlertDialog.Builder(fragment.requireContext())
                    .setMessage(R.string.topup_choosepayment_addpaymentoption_requestsave)
                    .setPositiveButton(R.string.general_yesbutton, ConfirmDialogClickListener(event, 0))
                    .setNegativeButton(R.string.general_nobutton, ConfirmDialogClickListener(event, 1))
                    .setNeutralButton(R.string.general_cancelbutton, ClickDismissListener(5))
                    .create()
                    .show()
            }
        }
    }
}
