package app.zenmero;

import pager.PageChangeListener;

/**
 * All three callbacks do nothing, so using this listener ignores every page event.
 */
public final class NoOpPageChangeListener implements PageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(float positionOffset, int position, int positionOffsetPixels) {
    }
}
