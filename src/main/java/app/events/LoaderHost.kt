package app.events

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cafeplusco.hu.R

/**
 * An activity with a loader overlay that follows its view model's loading flag
 * (TaggedObserver case 0), and a plain error message.
 */
abstract class LoaderHost : AppCompatActivity() {

    abstract val viewModel: EventChannel

    private var loader: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loading.observe(this, TaggedObserver(this, 0))
    }

    fun showLoader() {
        val content = findViewById<ViewGroup>(android.R.id.content) ?: return
        val shown = loader ?: layoutInflater.inflate(R.layout.view_loader, content, false)
            .also { content.addView(it); loader = it }
        shown.bringToFront()
        shown.visibility = View.VISIBLE
    }

    fun hideLoader() {
        loader?.visibility = View.GONE
    }

    /** code is the message's string resource; 0 shows the general one. */
    fun showError(code: Int, cause: Throwable?) {
        AlertDialog.Builder(this)
            .setMessage(if (code != 0) code else R.string.general_error_serviceunavailable)
            .setPositiveButton(R.string.general_okbutton, null)
            .show()
    }
}
