package app.listeners

import android.view.View
import app.runnables.BalanceSparkleRunnable

/**
 * Starts the points sparkle once the sparkle view has been laid out, then stops listening.
 * kind 3: the voucher tab; 4: the voucher details screen.
 */
class BalanceLayoutListener(private val fragment: Any, private val kind: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        BalanceSparkleRunnable(fragment, if (kind == 3) 20 else 21).run()
    }
}
