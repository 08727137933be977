package flow

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * The repositories' state holder: a MutableLiveData that may be written from any thread. A value
 * set off the main thread is posted to the observers, and reads from then on see it at once, so
 * code that writes a value and reads it back on a worker thread gets what it wrote.
 */
class MutableFlow<T> : MutableLiveData<T> {

    @Volatile
    private var current: T? = null

    constructor() : super()

    constructor(value: T) : super(value) {
        current = value
    }

    override fun getValue(): T? = current

    override fun setValue(value: T?) {
        current = value
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else super.postValue(value)
    }

    override fun postValue(value: T?) {
        current = value
        super.postValue(value)
    }

    fun emit(value: T?) = setValue(value)

    fun publish(value: T?) = setValue(value)

    fun update(value: T?) = setValue(value)

    companion object {
        fun <T> withValue(value: T) = MutableFlow(value)
    }
}
