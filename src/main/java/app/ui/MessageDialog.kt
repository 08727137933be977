package app.ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.cafeplusco.hu.R

/** A plain message with an optional title and an OK button. */
fun Activity.showMessageDialog(title: CharSequence? = null, message: CharSequence?) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.general_okbutton, null)
        .show()
}
