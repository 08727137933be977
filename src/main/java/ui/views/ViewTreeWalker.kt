/*
 * Yields each child, then recurses into it: children B (holding C) and D give B, C, D.
 */
package ui.views

import android.view.View
import android.view.ViewGroup

suspend fun SequenceScope<View>.walkViewTree(root: ViewGroup) {
    for (i in 0 until root.childCount) {
        val child = root.getChildAt(i)
        yield(child)
        if (child is ViewGroup) {
            walkViewTree(child)
        }
    }
}
