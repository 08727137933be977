package ui

import android.content.Context
import ui.widgets.TextFieldView

/**
 * Builds the read-or-write text field rows of the details and settings screens.
 */
object MessageFormatter {

    /** A text field row under the title of string resource titleResId. */
    @JvmStatic
    fun createField(context: Context, titleResId: Int): TextFieldView =
        TextFieldView(context).apply { setTitleText(titleResId) }
}
