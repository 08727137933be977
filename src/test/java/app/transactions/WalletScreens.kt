package app.transactions

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.cafeplusco.hu.R
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppTest
import testing.current
import testing.nav
import testing.texts
import java.time.Duration

/** Helpers of the wallet and top-up tests: the main host's screens, the wallet tab's rows, shown texts, dialogs. */

fun destination(main: Activity) = nav(main).navController.currentDestination!!.id

/** The wallet tab of the home screen, selected through the bottom bar. */
fun AppTest.openWallet(main: Activity): TopUpFragment {
    waitUntil { current(main) is HomeFragment }
    val home = current(main) as HomeFragment
    home.binding.bottomNav.selectedItemId = R.id.fragment_topup
    waitUntil { home.binding.viewPager.currentItem == 1 }
    return home.childFragmentManager.fragments.filterIsInstance<TopUpFragment>().single()
}

fun rows(list: androidx.recyclerview.widget.RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

fun rows(wallet: TopUpFragment) = rows(wallet.binding.transactionList)

/** The text without spaces (money is grouped with no-break spaces). */
fun plain(text: CharSequence) = text.toString().replace(Regex("[\\s\u00a0\u202f]"), "")

/** The shown texts under view, without spaces. */
fun plainTexts(view: View): List<String> = texts(view).map { plain(it) }

/** The message of the dialog shown last, and a click on its button (DialogInterface.BUTTON_*). */
fun dialogMessage(): String = (ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)).text.toString()

fun clickDialog(which: Int = DialogInterface.BUTTON_POSITIVE) = when (val d = ShadowDialog.getLatestDialog()) {
    is androidx.appcompat.app.AlertDialog -> d.getButton(which).performClick()
    else -> (d as android.app.AlertDialog).getButton(which).performClick()
}

/** A finger's tap on the middle of view, delivered through the window (the view a user sees there takes it). */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a layout pass
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
}
