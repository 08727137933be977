package app.topup

import androidx.appcompat.app.AlertDialog
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.selectpayment.TopUpSelectPaymentFragment

/**
 * Asks whether to pay with the chosen saved card: yes runs onConfirm, no only closes the dialog.
 */
fun TopUpSelectPaymentFragment.showCardChosenConfirmation(title: CharSequence, message: CharSequence, onConfirm: () -> Unit) {
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.general_yesbutton) { _, _ -> onConfirm() }
        .setNegativeButton(R.string.general_nobutton, null)
        .show()
}
