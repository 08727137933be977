/*
 * Header view that inflates a label and a transition frame and paints a white transition shape
 * over the frame's bounds on every draw. The label text comes from setTitle or from the static
 * helpers, which take a string resource and leave the label alone when it is null. Setting
 * rightAlign to true rewrites the layout's constraints so the frame sits to the left of an
 * end-aligned label, and onDraw reads the same flag to pick the right-facing shape.
 */
package nz.co.jalrabex.coffeeandco.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.cafeplusco.hu.R
import app.databinding.HeaderFrameBaseBinding
import androidx.databinding.DataBindingUtil
import androidx.constraintlayout.widget.ConstraintSet

class TransitionHeaderView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding: HeaderFrameBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_transition_header, this, true)

    /**
     * Only true changes the layout; setting false later keeps the rewritten constraints and only
     * switches onDraw back to the left-facing shape.
     */
    var rightAlign: Boolean = false
        set(value) {
            field = value
            if (value) {
                // Pin the header label's end to the parent's end and the transition frame's end to
                // the label's start. This will cause the transition frame to render to the left of
                // the label
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.rootLayout)
                // The start constraint is cleared first so the new end connection alone places the
                // label, rather than pulling against the old start anchor.
                constraintSet.clear(R.id.header_label, ConstraintSet.START)
                constraintSet.connect(
                    R.id.header_label,
                    7,
                    0,
                    7
                )
                constraintSet.clear(R.id.transition_frame, ConstraintSet.START)
                constraintSet.connect(
                    R.id.transition_frame,
                    7,
                    R.id.header_label,
                    6
                )
                constraintSet.applyTo(binding.rootLayout)
                // Clears any constraint set stored on the layout so it cannot override the params
                // applyTo just wrote; requestLayout then measures again with them.
                binding.rootLayout.setConstraintSet(null)
                binding.rootLayout.requestLayout()
            }
        }

    fun setTitle(title: CharSequence) {
        binding.headerLabel.text = title
    }

    /**
     * Reused by every onDraw call so drawing allocates no rectangles; hitRectF starts empty and is
     * overwritten each time.
     */
    private val hitRect = Rect()
    private val hitRectF = RectF(hitRect)

    init {
        // ViewGroups skip onDraw by default, so without this the transition shape is never
        // painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bounds come in the frame's parent coordinates, and onDraw runs before child views
        // are drawn, so the shape sits behind them.
        binding.transitionFrame.getHitRect(hitRect)
        hitRectF.set(hitRect)
        if (rightAlign) {
            ui.widgets.TransitionShape.drawRight(canvas, hitRectF, Color.WHITE)
        } else {
            ui.widgets.TransitionShape.drawLeft(canvas, hitRectF, Color.WHITE)
        }
    }

    companion object {
        @JvmStatic
        fun setTitleRes(view: TransitionHeaderView, @StringRes title: Int?) {
            if (title != null) view.binding.headerLabel.setText(title)
        }

        @JvmStatic
        fun enableRightAlign(view: TransitionHeaderView) {
            view.rightAlign = true
        }

        /** [setTitleRes] under the names the bindings call it by. */
        @JvmStatic
        fun setTitleFromRes(view: TransitionHeaderView, @StringRes title: Int?) = setTitleRes(view, title)

        @JvmStatic
        fun bindTitle(view: TransitionHeaderView, @StringRes title: Int?) = setTitleRes(view, title)

        @JvmStatic
        fun setTitle(view: TransitionHeaderView, @StringRes title: Int?) = setTitleRes(view, title)

        /** [enableRightAlign] under the name the search results dialog's binding calls it by. */
        @JvmStatic
        fun setContentInsets(view: TransitionHeaderView) = enableRightAlign(view)

        @JvmStatic
        fun updateRightAlign(view: TransitionHeaderView) = enableRightAlign(view)

        @JvmStatic
        fun updateTitle(view: TransitionHeaderView, @StringRes title: Int?) = setTitleRes(view, title)
    }
}
