package messages

import android.app.AlertDialog
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.cafeplusco.hu.R

/** Loads remote images into views (Glide) and shows the screens' short messages. */
object ImageLoader {

    /** Shows the image at uri in view; a null uri leaves the view empty. */
    @JvmStatic
    fun load(view: ImageView, uri: Uri?) {
        Glide.with(view).load(uri).into(view)
    }

    /**
     * A message dialog over the fragment's screen with an OK button, which runs action when given.
     * flags is the callers' defaults mask (title and action left out).
     */
    @JvmStatic
    fun showMessage(fragment: Fragment, title: CharSequence?, text: CharSequence, action: (() -> Unit)?, flags: Int) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(R.string.general_okbutton) { _, _ -> action?.invoke() }
            .create()
            .show()
    }
}
