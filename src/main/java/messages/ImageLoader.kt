package messages

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.cafeplusco.hu.R
import com.google.android.material.snackbar.Snackbar

/**
 * Shows short messages over a screen and loads images into views (through Glide, set up by
 * OkHttpGlideModule). The app also knows it as `ui.`, `images.` and `app.images.ImageLoader`.
 */
object ImageLoader {

    /** A message bar at the bottom of the fragment's view, with the title above the text if given, and an OK action if given. */
    @JvmStatic
    fun showMessage(fragment: Fragment, title: CharSequence?, text: CharSequence, action: View.OnClickListener?, maxLines: Int) {
        val view = fragment.view ?: return
        val message = if (title == null) text else "$title\n$text"
        val bar = Snackbar.make(view, message, if (action == null) Snackbar.LENGTH_LONG else Snackbar.LENGTH_INDEFINITE)
        bar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = maxLines
        if (action != null) bar.setAction(R.string.general_okbutton, action)
        bar.show()
    }

    @JvmStatic
    fun load(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    @JvmStatic
    fun load(view: ImageView, uri: Uri?) {
        Glide.with(view).load(uri).into(view)
    }
}
