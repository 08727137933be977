package forms

import android.content.Context
import androidx.annotation.StringRes
import ui.widgets.TextFieldView

/**
 * Builds the form rows of the detail and settings screens.
 */
object MessageFormatter {

    /** A text field row titled [titleRes]. */
    @JvmStatic
    fun createTextField(context: Context, @StringRes titleRes: Int): TextFieldView =
        TextFieldView(context).apply { setTitleText(titleRes) }
}
