/*
 * Stand-in for kenilt's AutoScroller (com.kenilt.loopingviewpager, not served here): turns a ViewPager to
 * its next page (after the last, the first) every 5 seconds, with a smooth scroll. It runs while the given
 * lifecycle is resumed and the pager is attached to a window; a page change starts the 5 seconds again, and a
 * drag by the user holds it until the scroll settles. The pages go by on the main looper.
 */
package com.kenilt.loopingviewpager.scroller;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AutoScroller {
    private static final long SCROLL_INTERVAL_MS = 5000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextPage = this::showNextPage;
    private boolean resumed;

    public AutoScroller(ViewPager viewPager, Lifecycle lifecycle) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                schedule();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    handler.removeCallbacks(nextPage);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    schedule();
                }
            }
        });
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                schedule();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                handler.removeCallbacks(nextPage);
            }
        });
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                resumed = true;
                schedule();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                resumed = false;
                handler.removeCallbacks(nextPage);
            }
        });
    }

    private void schedule() {
        handler.removeCallbacks(nextPage);
        if (resumed) {
            handler.postDelayed(nextPage, SCROLL_INTERVAL_MS);
        }
    }

    private void showNextPage() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null || adapter.getCount() < 2 || !viewPager.isAttachedToWindow()) {
            return;
        }
        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(current >= adapter.getCount() - 1 ? 0 : current + 1, true);
    }
}
