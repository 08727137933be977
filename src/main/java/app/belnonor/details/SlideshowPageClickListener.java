/*
 * Click handler that steps the fragment's slideshow by one page: kind 0 moves back and any other
 * kind moves forward. Each click first logs the pager's super current item and current item, then
 * sets the new item.
 */
package app.belnonor.details;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.kenilt.loopingviewpager.widget.LoopingViewPager;

import logging.Analytics;

import nz.co.jalrabex.coffeeandco.screensmain.home.belnonor.voucherdetails.BelnoNorVoucherDetailsFragment;

public final class SlideshowPageClickListener implements View.OnClickListener {

	public final int kind;
	public final BelnoNorVoucherDetailsFragment fragment;

	public SlideshowPageClickListener(BelnoNorVoucherDetailsFragment moveTo, int i) {
		this.kind = i;
		this.fragment = moveTo;
	}

	@Override
	public final void onClick(View v) {
		int i = this.kind;
		BelnoNorVoucherDetailsFragment fragment = this.fragment;
		switch (i) {
			case 0: {
				int defaultValue = BelnoNorVoucherDetailsFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Analytics.log("updating slideshow page left from " + fragment.binding.slideshow.getSuperCurrentItem() + ' ' + fragment.binding.slideshow.getCurrentItem());
				LoopingViewPager loopingViewPager = fragment.binding.slideshow;
				// No bounds check is made here; the requested index is the current item minus one,
				// so item 3 becomes 2.
				loopingViewPager.setCurrentItem(loopingViewPager.getCurrentItem() - 1);
				return;
			}
			default: {
				int defaultValue = BelnoNorVoucherDetailsFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Analytics.log("updating slideshow page right from " + fragment.binding.slideshow.getSuperCurrentItem() + ' ' + fragment.binding.slideshow.getCurrentItem());
				// Mirrors the left case but adds one, so item 3 becomes 4.
				fragment.binding.slideshow.setCurrentItem(fragment.binding.slideshow.getCurrentItem() + 1);
				return;
			}
		}
	}
}
