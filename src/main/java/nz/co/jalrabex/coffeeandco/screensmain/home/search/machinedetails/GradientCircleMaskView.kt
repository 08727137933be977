/*
 * Draws a left-to-right orange gradient over the view, leaving a circular hole through which
 * whatever lies behind the view shows. Because this is a FrameLayout, its children are drawn after
 * onDraw and so appear over the gradient.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home.search.machinedetails

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cafeplusco.hu.R
import app.machine.PaintHolder

class GradientCircleMaskView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // FrameLayout skips onDraw by default; without this call the gradient would never be
        // drawn.
        this.setWillNotDraw(false)
    }

    // Paints a horizontal gradient over the whole view except a centred circle, which stays see-through
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = PaintHolder.paint
        val circlePath = Path()
        // With even-odd filling, the circle lies inside the rectangle, is crossed twice and is
        // left unfilled.
        circlePath.fillType = Path.FillType.EVEN_ODD
        circlePath.addRect(RectF(canvas.clipBounds), Path.Direction.CW)
        // For a width of 600, margin is 100 and radius is 300, giving a hole of radius 200 centred
        // at (300, 300).
        val margin = canvas.width / 6.toFloat()
        val radius = canvas.width / 2.toFloat()
        circlePath.addCircle(radius, radius, radius - margin, Path.Direction.CCW)
        val color = context.resources.getColor(R.color.cc_gradient_orange_dark)
        val color2 = context.resources.getColor(R.color.cc_gradient_orange_middle)
        paint.shader =
            LinearGradient(0.0F, 0.0F, 1.0F * canvas.width.toFloat(), 0.0F, color, color2, Shader.TileMode.CLAMP)
        canvas.drawPath(circlePath, paint)
    }
}
