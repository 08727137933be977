package ui.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * The shape where a header's title tab meets the content below it: within [RectF] the content
 * colour rises in a smooth curve to the tab's full height, on the tab's side.
 */
object TransitionShape {

    /** The tab on the left: the shape is full height at the left and falls away to the right. */
    @JvmStatic
    fun drawLeft(canvas: Canvas, rect: RectF, color: Int) = draw(canvas, rect, color, false)

    /** The tab on the right: the mirror image of [drawLeft]. */
    @JvmStatic
    fun drawRight(canvas: Canvas, rect: RectF, color: Int) = draw(canvas, rect, color, true)

    private fun draw(canvas: Canvas, rect: RectF, color: Int, mirrored: Boolean) {
        val path = SharedDrawTools.path
        val start = if (mirrored) rect.right else rect.left
        val end = if (mirrored) rect.left else rect.right
        val span = end - start
        with(path) {
            reset()
            moveTo(start, rect.bottom)
            lineTo(start, rect.top)
            // An S-curve from the tab's top down to the content's edge, flat at both ends.
            cubicTo(start + span * 0.5f, rect.top, start + span * 0.5f, rect.bottom, end, rect.bottom)
            close()
        }
        with(SharedDrawTools.paint) {
            reset()
            isAntiAlias = true
            style = Paint.Style.FILL
            this.color = color
        }
        canvas.drawPath(path, SharedDrawTools.paint)
    }
}
