/*
 * A tab header that shows a title label next to a transition frame and paints a TransitionShape
 * over that frame's box on each draw. rightAlign decides which way the shape faces. The shape is
 * white when highlighted and translucent white otherwise. applyHighlight also switches the label
 * between black and white text.
 */
package nz.co.jalrabex.coffeeandco.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import ui.widgets.TransitionShape
import com.cafeplusco.hu.R
import app.databinding.HeaderFrameBinding2

class TransitionHeaderTabView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: HeaderFrameBinding2
    /**
     * Reused on every draw instead of being allocated inside onDraw.
     */
    private val rect = Rect()
    private val rectF = RectF(rect)
    /**
     * White at alpha 100 of 255, about 39% opaque, used when the tab is not highlighted.
     */
    private val color = Color.argb(100, 255, 255, 255)
    /**
     * Setting this directly changes only the shape color on the next draw. applyHighlight also
     * recolors the label and invalidates.
     */
    var highlighted = true

    fun applyHighlight(value: Boolean) {
        highlighted = value
        if (value) {
            binding.headerLabel.setTextColor(Color.BLACK)
            invalidate()
        } else {
            binding.headerLabel.setTextColor(Color.WHITE)
            invalidate()
        }
    }

    var rightAlign : Boolean = false
        set(value) {
            field = value

            // Only true rewires the layout, putting the frame at the start and the label at the
            // end. Setting false later changes only which side onDraw draws.
            if (value) {
                binding.apply {
                    headerLabel.setGravity(Gravity.END)
                    val constraints = ConstraintSet().apply {
                        clone(binding.rootLayout)
                        connect(R.id.header_label, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        connect(R.id.header_label, ConstraintSet.START, R.id.transition_frame, ConstraintSet.END)
                        connect(R.id.transition_frame, ConstraintSet.END, R.id.header_label, ConstraintSet.START)
                        connect(R.id.transition_frame, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        applyTo(binding.rootLayout)
                    }
                    // Clears the layout's stored constraint set, so the params just applied take
                    // effect.
                    binding.rootLayout.setConstraintSet(null)
                    binding.rootLayout.requestLayout()
                }

            }
        }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_transition_header_tab, this, true)
        setWillNotDraw(false)
    }

    fun setTitle(title: CharSequence) {
        binding.apply {
            headerLabel.setText(title)
        }
        return
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Gets the frame's box in this view's coordinates, refreshed on each draw.
        binding.transitionFrame.getHitRect(rect)
        rectF.set(rect)
        val whiteColor = if (highlighted) Color.WHITE else color
        if (rightAlign) {
            TransitionShape.drawRight(canvas, rectF, whiteColor )
        } else {
            TransitionShape.drawLeft(canvas, rectF, whiteColor )
        }
    }


}
