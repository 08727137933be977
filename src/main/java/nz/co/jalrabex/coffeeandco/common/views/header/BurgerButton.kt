/*
 * Two-image button that swaps between its images with 200 ms animations. animateReveal stretches
 * the first image to twice its height while fading it out, and fades the second in only for the
 * right-hand side. animateIn returns the first image to normal scale and full opacity and hides
 * the second.
 */
package nz.co.jalrabex.coffeeandco.common.views.header

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cafeplusco.hu.R
import app.databinding.TwoImageBindingBase
import androidx.databinding.DataBindingUtil

class BurgerButton(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val binding: TwoImageBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_burger_button, this, true)

    private val animationDuration = 200L

    /**
     * Each animator runs from the property's current value, so a call during a running animation
     * carries on from there; earlier sets are not cancelled.
     */
    fun animateIn() {
        val scaleUp = ObjectAnimator.ofFloat(binding.mFirstImage, "scaleY", 1f)
        scaleUp.duration = animationDuration
        val fadeInImage1 = ObjectAnimator.ofFloat(binding.mFirstImage, "alpha", 1f)
        fadeInImage1.duration = animationDuration
        val fadeOutImage2 = ObjectAnimator.ofFloat(binding.mSecondImage, "alpha", 0f)
        fadeOutImage2.duration = animationDuration
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleUp, fadeInImage1, fadeOutImage2)
        animatorSet.start()
    }

    fun animateReveal(rightHandSide: Boolean) {
        val scaleDown = ObjectAnimator.ofFloat(binding.mFirstImage, "scaleY", 2f)
        scaleDown.duration = animationDuration
        val fadeOutImage1 = ObjectAnimator.ofFloat(binding.mFirstImage, "alpha", 0f)
        fadeOutImage1.duration = animationDuration
        val animatorSet = AnimatorSet()
        if (rightHandSide) {
            val fadeInImage2 = ObjectAnimator.ofFloat(binding.mSecondImage, "alpha", 1f)
            fadeInImage2.duration = animationDuration
            animatorSet.playTogether(scaleDown, fadeOutImage1, fadeInImage2)
        } else {
            // On the left-hand side the second image keeps whatever alpha it already had.
            animatorSet.playTogether(scaleDown, fadeOutImage1)
        }
        animatorSet.start()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
