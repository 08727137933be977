/*
 * ViewPager page-change listener whose scroll, selection and state callbacks all have empty
 * bodies, so attaching it triggers nothing.
 */
package app.zenmero;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
