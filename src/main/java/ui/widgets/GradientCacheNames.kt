package ui.widgets

import android.graphics.LinearGradient

/**
 * [GradientCache.obtainGradient] under the names the header views pass: the stops, then the start
 * (left, top) and end (right, bottom) points of the gradient.
 */
fun GradientCache.obtainGradient(gradientStops: GradientStops?, left: Float, top: Float, right: Float, bottom: Float): LinearGradient =
    obtainGradient(gradientStops, left, top, right, bottom)
