package app.events

import android.content.DialogInterface

/** A dialog button that only closes its dialog (the cancel buttons). kind tells the callers apart. */
class ClickDismissListener(private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
