/*
 * Draws a gradient-filled shape behind an inflated onboarding header. On each draw the outline is
 * rebuilt from the canvas size and the hit rect of headerFrame, using cubic curves whose points
 * are fixed fractions of that frame's width and height. The paint, path, bounds and stops are
 * shared through SharedDrawingState, so each draw resets them before use.
 */
package nz.co.jalrabex.coffeeandco.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.cafeplusco.hu.R
import app.databinding.TransitionHeaderBinding
import ui.widgets.GradientStops
import ui.widgets.obtainGradient
import ui.widgets.SharedDrawingState

class OnboardingGradientHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: TransitionHeaderBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_onboarding_header, this, true)
        // FrameLayout skips onDraw by default; this turns it on so the shape is painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // Children are drawn after onDraw returns, so the shape sits behind them.
        super.onDraw(canvas)
        val rect = Rect()

        // The hit rect is the child's box in this view's coordinates, which is the space the path
        // is built in.
        binding.headerFrame.getHitRect(rect)

        val frame = RectF(rect)

        val ctx = context
        val paint = SharedDrawingState.paint

        val width = 1f * canvas.width
        val height = 1f * canvas.height

        val darker = ContextCompat.getColor(ctx, R.color.cc_gradient_orange_light)
        val lighter = ContextCompat.getColor(ctx, R.color.cc_gradient_orange_dark)

        // The stops are made once, from the colors resolved on the first draw, and later draws
        // reuse them.
        if (SharedDrawingState.stops == null) {
            SharedDrawingState.stops = GradientStops(
                    intArrayOf(darker, lighter),
                    floatArrayOf(0f, 1f)
            )
        }
        val gradient = SharedDrawingState.stops
        SharedDrawingState.rect.set(
                frame.left - 157f,
                frame.top - .11f,
                frame.left + 123f,
                frame.top + 47f
        )

        val path = SharedDrawingState.path
        with(path) {
            // The path is reset first because it is shared and still holds the last outline.
            reset()
            moveTo(width, height)
            lineTo(width, height)

            // The outline runs from the bottom-right corner to the bottom-left, up to the
            // top-left, and then along the curves.
            lineTo(0f, height)
            lineTo(0f, 0f)

            // Example: a frame at left 100 and top 20, 200 wide and 100 tall. This curve ends at
            // (0.14516*200+100, 20), which is (129.03, 20).
            cubicTo( 0f, 0f,
                    0.06607f * frame.width() + frame.left,
                    frame.top - .00548f * frame.height(),
                    0.14516f * frame.width() + frame.left,
                    frame.top
            )
            cubicTo( 0.37143f * frame.width() + frame.left,
                    frame.top + 0.01567f * frame.height(),
                    0.38595f * frame.width() + frame.left,
                    frame.top + 0.14071f * frame.height(),
                    0.62903f * frame.width() + frame.left,
                    frame.top + 0.74136f * frame.height()
            )
            cubicTo( 0.67702f * frame.width() + frame.left,
                    frame.top + 0.85995f * frame.height(),
                    0.70575f * frame.width() + frame.left,
                    frame.top + 0.86887f * frame.height(),
                    0.74194f * frame.width() + frame.left,
                    frame.top + 0.89362f * frame.height()
            )
            // With the same frame, the last curve ends at (277.42, 113.62). A line then returns to
            // the bottom-right corner, and close() seals the shape.
            cubicTo( 0.77872f * frame.width() + frame.left,
                    frame.top + 0.91877f * frame.height(),
                    0.88710f * frame.width() + frame.left,
                    frame.top + 0.93617f * frame.height(),
                    0.88710f * frame.width() + frame.left,
                    frame.top + 0.93617f * frame.height()
            )
            lineTo(width, height)
            close()
        }

        with(paint) {
            // Clears any shader or color that another draw left on the shared paint.
            reset()
            isAntiAlias = true

            val bounds = SharedDrawingState.bounds
            path.computeBounds(bounds, true)
            style = Paint.Style.FILL
            shader = SharedDrawingState.gradientCache.obtainGradient(
                    gradientStops = gradient,
                    left = bounds.left.toFloat(),
                    top = bounds.top.toFloat(),
                    right = bounds.right.toFloat(),
                    bottom = bounds.top.toFloat()
            )
        }
        canvas.drawPath(path, paint)
    }

}
