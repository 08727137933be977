/*
 * Stand-in for kenilt's LoopingViewPager (com.kenilt.loopingviewpager, not served here): a ViewPager whose
 * pages go round, the last one followed by the first. With n > 1 pages it shows an inner adapter of n + 2
 * pages: a copy of the last page, the n pages, a copy of the first page; when a scroll settles on a copy it
 * jumps, without animation, to the page copied. Its own members (getAdapter, getCurrentItem,
 * setCurrentItem, the page-change listeners) speak in the app's page positions 0..n-1; getSuperCurrentItem
 * gives the inner position. The app's pages are fragments: the inner adapter keeps them on the FragmentManager
 * given to setAdapter(adapter, fm), so that each of the n + 2 pages has a fragment of its own.
 */
package com.kenilt.loopingviewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class LoopingViewPager extends ViewPager {
    private PagerAdapter originalAdapter;
    private final Map<OnPageChangeListener, OnPageChangeListener> listeners = new HashMap<>();

    public LoopingViewPager(Context context) {
        super(context);
        jumpFromCopies();
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        jumpFromCopies();
    }

    private void jumpFromCopies() {
        super.addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                int count = pageCount();
                if (state != SCROLL_STATE_IDLE || count < 2) {
                    return;
                }
                int inner = LoopingViewPager.super.getCurrentItem();
                if (inner == 0) {
                    LoopingViewPager.super.setCurrentItem(count, false);
                } else if (inner == count + 1) {
                    LoopingViewPager.super.setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public PagerAdapter getAdapter() {
        return originalAdapter;
    }

    /** fm: the FragmentManager the adapter was made with. */
    public void setAdapter(FragmentStatePagerAdapter adapter, FragmentManager fm) {
        originalAdapter = adapter;
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        PagerAdapter inner = new LoopingFragmentStateAdapter(adapter, fm);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (originalAdapter == adapter) {
                    inner.notifyDataSetChanged();
                }
            }
        });
        super.setAdapter(inner);
        if (adapter.getCount() > 1) {
            super.setCurrentItem(1, false);
        }
    }

    @Override
    public int getCurrentItem() {
        return toPage(super.getCurrentItem());
    }

    /** The position in the inner adapter, copies included. */
    public int getSuperCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(toInner(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = pageCount();
        int current = getCurrentItem();
        if (count > 1 && item == 0 && current == count - 1) {
            // Forward from the last page to the first, through the copy after the last page.
            super.setCurrentItem(count + 1, smoothScroll);
        } else if (count > 1 && item == count - 1 && current == 0) {
            // Back from the first page to the last, through the copy before the first page.
            super.setCurrentItem(0, smoothScroll);
        } else {
            super.setCurrentItem(toInner(item), smoothScroll);
        }
    }

    /** The listener hears of page positions 0..n-1; a copy counts as the page it copies. */
    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        OnPageChangeListener inner = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(toPage(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(toPage(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        listeners.put(listener, inner);
        super.addOnPageChangeListener(inner);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        OnPageChangeListener inner = listeners.remove(listener);
        if (inner != null) {
            super.removeOnPageChangeListener(inner);
        }
    }

    private int pageCount() {
        return originalAdapter != null ? originalAdapter.getCount() : 0;
    }

    private int toInner(int page) {
        return pageCount() > 1 ? page + 1 : page;
    }

    private int toPage(int inner) {
        return pageOf(pageCount(), inner);
    }

    private static int pageOf(int count, int inner) {
        if (count < 2) {
            return inner;
        }
        if (inner == 0) {
            return count - 1;
        }
        if (inner == count + 1) {
            return 0;
        }
        return inner - 1;
    }

    private static int innerCount(int count) {
        return count > 1 ? count + 2 : count;
    }

    private static final class LoopingFragmentStateAdapter extends FragmentStatePagerAdapter {
        private final FragmentStatePagerAdapter pages;

        LoopingFragmentStateAdapter(FragmentStatePagerAdapter pages, FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.getItem(pageOf(pages.getCount(), position));
        }

        @Override
        public int getCount() {
            return innerCount(pages.getCount());
        }

        @Override
        public int getItemPosition(Object object) {
            return pages.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages.getPageTitle(pageOf(pages.getCount(), position));
        }
    }
}
