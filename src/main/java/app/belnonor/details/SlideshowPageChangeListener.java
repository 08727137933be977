/*
 * Page-change callback for the fragment's slideshow. It only logs when a page is selected, and
 * both scroll callbacks do nothing.
 */
package app.belnonor.details;

import androidx.viewpager.widget.ViewPager;

import logging.Analytics;

import nz.co.jalrabex.coffeeandco.screensmain.home.belnonor.voucherdetails.BelnoNorVoucherDetailsFragment;

public final class SlideshowPageChangeListener implements ViewPager.OnPageChangeListener {

	public final BelnoNorVoucherDetailsFragment fragment;

	public SlideshowPageChangeListener(BelnoNorVoucherDetailsFragment moveTo) {
		this.fragment = moveTo;
	}

	@Override
	public final void onPageScrollStateChanged(int i) {
	}

	@Override
	public final void onPageScrolled(int i, float other, int total) {
	}

	@Override
	public final void onPageSelected(int page) {
		BelnoNorVoucherDetailsFragment fragment = this.fragment;
		// Logs the slideshow's getCurrentItem rather than the page argument passed in.
		Analytics.log("updating slideshow page " + fragment.binding.slideshow.getCurrentItem());
	}
}
