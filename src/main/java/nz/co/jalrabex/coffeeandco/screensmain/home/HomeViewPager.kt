/*
 * A ViewPager whose paging can be switched off. While pagingEnabled is false, touch interception,
 * touch handling and key paging all return false without calling ViewPager, though code can still
 * change the page.
 */
package nz.co.jalrabex.coffeeandco.screensmain.home

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class HomeViewPager : ViewPager {
    var pagingEnabled = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onTouchEvent(event)
    }

    override fun executeKeyEvent(event: KeyEvent): Boolean {
        return pagingEnabled && super.executeKeyEvent(event)
    }
}
