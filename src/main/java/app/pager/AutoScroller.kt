package app.pager

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

/**
 * Turns the pager to its next page every [INTERVAL_MILLIS] while the lifecycle is resumed; it stops
 * when paused and lets go of the lifecycle once destroyed.
 */
class AutoScroller(private val pager: ViewPager, lifecycle: Lifecycle) : LifecycleEventObserver {

    private val handler = Handler(Looper.getMainLooper())

    private val next = object : Runnable {
        override fun run() {
            val count = pager.adapter?.count ?: 0
            if (count > 1) {
                pager.setCurrentItem(pager.currentItem + 1, true)
            }
            handler.postDelayed(this, INTERVAL_MILLIS)
        }
    }

    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                handler.removeCallbacks(next)
                handler.postDelayed(next, INTERVAL_MILLIS)
            }
            Lifecycle.Event.ON_PAUSE -> handler.removeCallbacks(next)
            Lifecycle.Event.ON_DESTROY -> {
                handler.removeCallbacks(next)
                source.lifecycle.removeObserver(this)
            }
            else -> Unit
        }
    }

    companion object {
        const val INTERVAL_MILLIS = 5000L
    }
}
