/*
 * Settings menu panel that exposes its binding so callers can wire its four entries, with one
 * switch that turns their clickability on or off together.
 */
package nz.co.jalrabex.coffeeandco.common.views.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cafeplusco.hu.R
import app.databinding.SettingsMenuBindingBase
import androidx.databinding.DataBindingUtil

class BurgerMenuView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    val binding: SettingsMenuBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_burger_menu, this, true)

    init {
        setWillNotDraw(false)
    }

    /**
     * Listeners stay attached; setting a click listener afterwards makes that entry clickable
     * again.
     */
    fun setButtonsClickable(clickable: Boolean) {
        binding.apply {
            mFaqLayout.setClickable(clickable)
            mServiceLayout.setClickable(clickable)
            mSettingsLayout.setClickable(clickable)
            mTosLayout.setClickable(clickable)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
