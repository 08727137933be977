package app.events

import android.app.AlertDialog
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.cafeplusco.hu.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * A screen whose view model's loading flag shows and hides the loader of its activity
 * (TaggedObserver case 1). E is the kind of event its view model sends.
 */
abstract class LoaderFragment<E, VM : EventChannel> : Fragment() {

    abstract val viewModel: VM

    open fun model(): VM = viewModel

    /** This screen's case of TaggedObserver, which acts on the events that postNext hands on. */
    protected open val eventCase: Int? = null

    /**
     * Hands the screen's next event (one its view model sent, or one from its own views) to the
     * screen's TaggedObserver case; a screen without one does nothing with it.
     */
    open fun postNext(event: Any?) {
        eventCase?.let { TaggedObserver(this, it).onChanged(event) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loading.observe(this, TaggedObserver(this, 1))
    }

    /** code is the message's string resource; 0 shows the general one. */
    fun showError(code: Int, cause: Throwable?) {
        (activity as? LoaderHost)?.showError(code, cause)
    }

    /** Asks the user to confirm: title (if any), message, OK and cancel; OK runs onConfirm. */
    fun showConfirmation(title: CharSequence?, message: CharSequence, onConfirm: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.general_okbutton) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.general_cancelbutton, null)
            .create()
            .show()
    }

    /** Shows (true) or hides (false) the activity's loader; null leaves it as it is. */
    fun receiveLoadingSignal(loading: Boolean?) {
        TaggedObserver(this, 1).onChanged(loading)
    }

    /** The view model of type T from Koin, built with the values that parameters gives, if any. */
    inline fun <reified T : ViewModel> viewModelCreator(noinline parameters: (() -> Any?)? = null): T =
        getViewModel(parameters = parameters?.let { { parametersOf(it()) } })

    fun <T : ViewModel> resolveViewModel(qualifier: Qualifier?, clazz: KClass<T>): T =
        getViewModel(qualifier, clazz = clazz)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
