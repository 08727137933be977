/*
 * Draws two filled shapes behind an inflated transition header, both placed from the hit rect of
 * headerLabel. The first is a gradient fill built from the canvas edges and four cubic curves. The
 * second is drawn after it in plain white, using its own curves inset by borderWidth, and paints
 * over part of the gradient. Horizontal points are fractions of the label's width, and vertical
 * offsets are fractions of the whole canvas height. The shared paint and path come from
 * SharedDrawingStateExtended and are reset before use.
 */
package nz.co.jalrabex.coffeeandco.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.cafeplusco.hu.R
import app.databinding.HeaderFrameBaseBinding
import ui.widgets.GradientStops
import ui.widgets.obtainGradient
import ui.widgets.SharedDrawingStateExtended

class TransitionGradientHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * JvmField exposes binding to Java callers as a plain public field, with no getter.
     */
    @JvmField
    val binding: HeaderFrameBaseBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_transition_header, this, true)
        // FrameLayout only calls onDraw once this is turned off.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = Rect()
        val frame: RectF

        binding.headerLabel.getHitRect(rect)
        frame = RectF(rect)

        val ctx = context
        val paint = SharedDrawingStateExtended.paint

        val width = 1f * canvas.width
        val height = 1f * canvas.height
        // The dimension is resolved to pixels. It insets the gradient's right end and the white
        // shape.
        val borderWidth = ctx.resources.getDimension(R.dimen.border_width)

        val darker = ContextCompat.getColor(ctx, R.color.cc_gradient_orange_light)
        val lighter = ContextCompat.getColor(ctx, R.color.cc_gradient_orange_dark)

        // The stops are created once, on the first draw, and reused afterwards. They live in
        // SharedDrawingStateExtended, not in the onboarding header's SharedDrawingState.
        if (SharedDrawingStateExtended.stops == null) {
            SharedDrawingStateExtended.stops = GradientStops(
                    intArrayOf(darker, lighter),
                    floatArrayOf(0f, 1f)
            )
        }
        val gradient = SharedDrawingStateExtended.stops
        SharedDrawingStateExtended.rect.set(
                frame.left - 157f,
                frame.top - .11f,
                frame.left + 123f,
                frame.top + 47f
        )

        val path = SharedDrawingStateExtended.path
        with(path) {
            reset()
            // The outline starts borderWidth above the bottom-right corner and drops to the
            // corner.
            moveTo(width, height - borderWidth)
            lineTo(width, height)

            lineTo(0f, height)
            lineTo(0f, 0f)

            // Example: a canvas 200 tall, with the label at left 10 and top 20 and 100 wide. This
            // curve ends at (24.52, 20), and the next one ends at (72.90, 20 + 0.74136*200), which
            // is (72.90, 168.27).
            cubicTo( 0f, 0f,
                    0.06607f * frame.width() + frame.left,
                    frame.top - .00548f * height,
                    0.14516f * frame.width() + frame.left,
                    frame.top
            )
            cubicTo( 0.37143f * frame.width() + frame.left,
                    frame.top + 0.01567f * height,
                    0.38595f * frame.width() + frame.left,
                    frame.top + 0.14071f * height,
                    0.62903f * frame.width() + frame.left,
                    frame.top + 0.74136f * height
            )
            cubicTo( 0.67702f * frame.width() + frame.left,
                    frame.top + 0.85995f * height,
                    0.70575f * frame.width() + frame.left,
                    frame.top + 0.86887f * height,
                    0.74194f * frame.width() + frame.left,
                    frame.top + 0.89362f * height
            )
            cubicTo( 0.77872f * frame.width() + frame.left,
                    frame.top + 0.91877f * height,
                    0.88710f * frame.width() + frame.left,
                    frame.top + 0.93617f * height,
                    0.88710f * frame.width() + frame.left,
                    frame.top + 0.93617f * height
            )
            // The outline returns to its starting point, so close() ends it there.
            lineTo(width, height - borderWidth)
            close()
        }

        with(paint) {
            reset()
            isAntiAlias = true

            val bounds = SharedDrawingStateExtended.bounds
            path.computeBounds(bounds, true)
            style = Paint.Style.FILL
            shader = SharedDrawingStateExtended.gradientCache.obtainGradient(
                    gradientStops = gradient,
                    left = bounds.left.toFloat(),
                    top = bounds.top.toFloat(),
                    right = bounds.right.toFloat(),
                    bottom = bounds.top.toFloat()
            )
        }
        // The gradient shape is painted first, and the white shape drawn below covers part of it.
        canvas.drawPath(path, paint)

        with(SharedDrawingStateExtended.clipRect) {
            set(
                    frame.left - 154f,
                    3f + frame.top,
                    frame.left + 49f,
                    frame.top + 47f
            )
        }
        val clipPath = SharedDrawingStateExtended.clipPath
        with(clipPath) {
            reset()
            // The white outline starts inset by borderWidth from the top-left corner. In the same
            // example with borderWidth 2, its first curve ends at (21.47, 20 + 0.06611*200), which
            // is (21.47, 33.22).
            moveTo(borderWidth, borderWidth)
            cubicTo(
                    borderWidth, borderWidth,
                    0.03694f * frame.width() + frame.left,
                    frame.top + 0.06098f * height,
                    0.11470f * frame.width() + frame.left,
                    frame.top + 0.06611f * height
            )
            cubicTo( 0.33720f * frame.width() + frame.left, frame.top + 0.08078f * height,
                    0.33660f * frame.width() + frame.left, frame.top + 0.23352f * height,
                    0.56452f * frame.width() + frame.left, frame.top + 0.78723f * height
            )
            cubicTo( 0.65525f * frame.width() + frame.left, frame.top + 1.00768f * height,
                    0.79032f * frame.width() + frame.left, frame.top + height,
                    0.79032f * frame.width() + frame.left, frame.top + height
            )
            // After the curves, the outline runs straight down to the bottom, borderWidth in from
            // the left edge, and back up to its start. This leaves a strip of gradient that wide
            // at the left edge.
            lineTo(borderWidth, height)
            lineTo(borderWidth, borderWidth)
            close()
        }
        with(paint) {
            // This second reset drops the gradient shader, so the shape is filled with plain
            // white.
            reset()
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE

        }
        canvas.drawPath(clipPath, paint)
    }

}
