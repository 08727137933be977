/*
 * Shows a short burst of animated sparkle images at random spots inside the inflated root layout.
 * Each startSparkling call creates several image views and adds them to rootLayout. It records
 * their positions in the constraintSet field and gives each sparkle its own AnimatorSet that
 * pulses scale, wobbles rotation and fades alpha. When the fade ends, the listener removes the
 * sparkle and the set is cancelled, which stops its endlessly repeating animators. Constraints are
 * applied once, after all sparkles of the call exist.
 */
package nz.co.jalrabex.coffeeandco.common.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.doOnEnd
import androidx.databinding.DataBindingUtil
import com.cafeplusco.hu.R
import app.databinding.RootContainerBinding
import timber.log.Timber
import kotlin.random.Random

class SparkleView (context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * This set is kept across calls, so constraints for sparkles from earlier calls stay recorded
     * in it.
     */
    private val constraintSet = ConstraintSet()
    /**
     * This is 30 dp in pixels, using the system density. At density 2.75 it is 82.5, which toInt
     * cuts to 82 when constrained.
     */
    private val sparkleWidth = 30f * Resources.getSystem().displayMetrics.density
    private val sparkleHeight = 30f * Resources.getSystem().displayMetrics.density
    /**
     * The length in ms of one pass of each animator.
     */
    private val animationDuration = 400L

    /**
     * Given no initializer, so it keeps the value assigned in init.
     */
    private lateinit var binding: RootContainerBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_sparkle, this, true)
    }

    /**
     * Configure the number of sparkles and their behaviour here
     */
    fun startSparkling() {

        Timber.d("Sparkling for ${this.id}")

        val sparkles = ArrayList<AppCompatImageView>()
        // nextInt's upper bound is exclusive, so each call makes 5 to 14 sparkles.
        for (i in 0 until Random.nextInt(5, 15)) {
            // These values in [0, 1) become biases. A bias of 0 pins the sparkle to the left or
            // top edge, and values near 1 move it toward the right or bottom.
            val x = Random.nextFloat()
            val y = Random.nextFloat()
            AppCompatImageView(context).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                )

                scaleType = ImageView.ScaleType.FIT_XY
                setBackgroundResource(android.R.color.transparent)
                setImageResource(R.drawable.sparkle)
                binding.rootLayout.addView(this)
                sparkles.add(this)
                // Tying all four sides to the parent is what lets the biases place the sparkle.
                constraintSet.connect(this.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(this.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                constraintSet.connect(this.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                constraintSet.connect(this.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                constraintSet.setHorizontalBias(this.id, x)
                constraintSet.setVerticalBias(this.id, y)
                constraintSet.constrainWidth(this.id, sparkleWidth.toInt())
                constraintSet.constrainHeight(this.id, sparkleHeight.toInt())

                val sparkle = this
                // The delay is 1 to 400 ms. Both scale animators share it, so the two axes pulse
                // in step.
                val scaleDelay = Random.nextLong(animationDuration) + 1
                val scaleX = ObjectAnimator.ofFloat(sparkle, "scaleX", 0.5f, 1f).apply {
                    duration = animationDuration
                    repeatCount = ValueAnimator.INFINITE
                    startDelay = scaleDelay
                }
                val scaleY = ObjectAnimator.ofFloat(sparkle, "scaleY", 0.5f, 1f).apply {
                    duration = animationDuration
                    repeatCount = ValueAnimator.INFINITE
                    startDelay = scaleDelay
                }
                // Rotation is in degrees, so the sparkle swings only about a tenth of a degree
                // each way.
                val rotation = ObjectAnimator.ofFloat(sparkle, "rotation", -0.104f, 0.104f).apply {
                    duration = animationDuration
                    repeatCount = ValueAnimator.INFINITE
                    startDelay = Random.nextLong(animationDuration) + 1
                }
                // The fade runs 1→0, then 0→1, then 1→0. That is three passes over 1200 ms, ending
                // invisible.
                ObjectAnimator.ofFloat(sparkle, "alpha", 1f, 0f).apply {
                    interpolator = DecelerateInterpolator()
                    duration = animationDuration
                    repeatCount = 2
                    repeatMode = ObjectAnimator.REVERSE
                    // Staggers the fades by 50 ms per sparkle, so the tenth sparkle (i = 9) waits
                    // 450 ms.
                    startDelay = i * 50L
                    addListener( sparkleListener(this@SparkleView, sparkle) )

                }.also {
                    // Each sparkle gets its own set, and the children keep their own start delays
                    // inside it.
                    AnimatorSet().apply {
                        playTogether(
                            scaleX,
                            scaleY,
                            rotation,
                            it
                        )
                        // The repeating scale and rotation end with the fade: the sparkle is gone by then.
                        it.doOnEnd { this@SparkleView.post { cancel() } }
                        start()
                    }

                }

            }
        }

        binding.rootLayout.apply {
            // Writes the recorded constraints into the children's layout params in one pass.
            constraintSet.applyTo(this)
            // Clears any constraint set stored on the layout, so the params written just above
            // govern the next layout.
            setConstraintSet(null)
            requestLayout()
        }

    }

    // Removes the sparkle once its fade animation has finished
    private fun sparkleListener(view: SparkleView, sparkle: AppCompatImageView) = object: Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // The view passed in is always this@SparkleView, the view that started the animation.
            view.binding.rootLayout.removeView(sparkle)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

}
