package ub

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.cafeplusco.hu.R

/**
 * A message dialog over the fragment, with an optional title and an OK button; onDismiss runs
 * when the dialog closes, however it closes.
 */
fun Fragment.showMessage(title: CharSequence? = null, message: CharSequence?, onDismiss: (() -> Unit)? = null) {
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.general_okbutton, null)
        .setOnDismissListener { onDismiss?.invoke() }
        .show()
}
