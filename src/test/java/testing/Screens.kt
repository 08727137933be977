package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.cafeplusco.hu.R

/** Helpers that read what the app shows: the main host's screen, the texts and views under a view. */

/** The main host's nav host. */
fun nav(main: Activity) =
    (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment

/** The screen the main host shows now. */
fun current(main: Activity): Fragment = nav(main).childFragmentManager.primaryNavigationFragment!!

/** The texts shown under a view (blank ones left out), in layout order. */
fun texts(view: View): List<String> =
    if (view is TextView) listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

/** Views of type T under a view, in layout order. */
inline fun <reified T : View> views(view: View): List<T> = allViews(view).filterIsInstance<T>()

/** A view and all views under it, in layout order. */
fun allViews(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
