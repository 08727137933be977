/*
 * A header view that inflates its gradient-header layout into itself. It offers a binding adapter
 * that shows or hides the ivS image. The three other companion functions forward to that adapter,
 * so calling any of them has the same effect.
 */
package nz.co.jalrabex.coffeeandco.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.cafeplusco.hu.R
import app.databinding.ImageFrameBaseBinding

class BackgroundGradientHeaderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: ImageFrameBaseBinding

    init {
        // The layout is attached to this view, so its views become this view's children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_background_gradient_header, this, true)
    }

    companion object {
        /** The names the bindings call updateSparkleVisibility by. */
        @JvmStatic
        fun sparkleVisible(view: BackgroundGradientHeaderView, enabled: Boolean?) = updateSparkleVisibility(view, enabled)

        @JvmStatic
        fun setSparklesEnable(view: BackgroundGradientHeaderView, enabled: Boolean?) = updateSparkleVisibility(view, enabled)

        @JvmStatic
        fun setShowSparkle(view: BackgroundGradientHeaderView, enabled: Boolean?) = updateSparkleVisibility(view, enabled)

        @JvmStatic
        @BindingAdapter("sparkleEnabled")
        fun updateSparkleVisibility(view: BackgroundGradientHeaderView, enabled: Boolean?) {
            enabled?.also {
                view.binding.ivS.apply {
                    setVisibility(if (it) View.VISIBLE else View.GONE)
                }
            }
            return
        }

    }

}
