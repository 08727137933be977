/*
 * Lazily yields a view, then all its descendants, depth-first pre-order.
 */
package ui.views

import android.view.View
import android.view.ViewGroup

fun visitViewTree(view: View): Sequence<View> {
    return sequence {
        yield(view)
        if (view is ViewGroup) {
            walkViewTree(view)
        }
    }
}
