package nz.co.jalrabex.coffeeandco.common.views.header

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.DisposableHandle

/**
 * Observes this LiveData with no lifecycle owner and hands back the handle that stops it; each value
 * (the current one first) goes to onChanged until the handle is disposed. Call on the main thread.
 */
fun <T> LiveData<T>.subscribe(onChanged: (T?) -> Unit): DisposableHandle {
    val observer = Observer<T> { onChanged(it) }
    observeForever(observer)
    return DisposableHandle { removeObserver(observer) }
}
