package app.events

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The base of the app's view models: a channel of one-off events to the screen, and the loading
 * flag that the screen's loader follows. Screens read the events as `events` (also known as
 * `eventChannel` and `liveData`); view models send with `send` (also `sendEvent`, `postEvent`).
 */
abstract class EventChannel : ViewModel() {

    private val channel = OneOffLiveData<Any>()

    private val mainThread = Handler(Looper.getMainLooper())

    val events: LiveData<Any> get() = channel
    val eventChannel: LiveData<Any> get() = channel
    val liveData: LiveData<Any> get() = channel

    /** true while the view model works; a LoaderHost shows its loader then. */
    val loading = MutableLiveData(false)

    fun send(event: Any) = update(channel, event)

    fun sendEvent(event: Any) = send(event)

    fun postEvent(event: Any) = send(event)

    fun setLoading(isLoading: Boolean) = update(loading, isLoading)

    fun showLoading() = setLoading(true)

    fun startLoading() = setLoading(true)

    fun hideLoading() = setLoading(false)

    fun stopLoading() = setLoading(false)

    /** On the main thread at once; from another thread each value is handed over in order (postValue would keep only the last). */
    private fun <T> update(data: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else mainThread.post { data.value = value }
    }

    /** Hands each value to the observers once, so a screen that observes again does not replay it. */
    private class OneOffLiveData<T> : MutableLiveData<T>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner) { value -> if (pending.compareAndSet(true, false)) observer.onChanged(value) }
        }

        override fun setValue(value: T) {
            pending.set(true)
            super.setValue(value)
        }
    }
}
