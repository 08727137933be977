package app.events

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loading.observe(this, TaggedObserver(this, 1))
    }

    /** code is the message's string resource; 0 shows the general one. */
    fun showError(code: Int, cause: Throwable?) {
        (activity as? LoaderHost)?.showError(code, cause)
    }

    /** The view model of type T from Koin, built with the values that parameters gives, if any. */
    inline fun <reified T : ViewModel> viewModelCreator(noinline parameters: (() -> Any?)? = null): T =
        getViewModel(parameters = parameters?.let { { parametersOf(it()) } })

    fun <T : ViewModel> resolveViewModel(qualifier: Qualifier?, clazz: KClass<T>): T =
        getViewModel(qualifier, null, null, clazz, null)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
