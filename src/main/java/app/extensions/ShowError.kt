package app.extensions

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.cafeplusco.hu.R

/** An error message over the fragment, with an OK button. */
fun Fragment.showError(message: CharSequence) {
    AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setPositiveButton(R.string.general_okbutton, null)
        .show()
}
