package app.belnonor.details;

import app.logging.Analytics;

import nz.co.jalrabex.coffeeandco.screensmain.home.belnonor.voucherdetails.BelnoNorVoucherDetailsFragment;

/**
 * Only page selection does anything, and it only logs; the other two callbacks ignore their
 * arguments.
 */
public final class SlideshowPageChangeListener implements w1.f_2 {

	public final BelnoNorVoucherDetailsFragment fragment;

	public SlideshowPageChangeListener(BelnoNorVoucherDetailsFragment moveTo) {
		this.fragment = moveTo;
	}

	@Override
	public final void a(int i) {
	}

	@Override
	public final void c(float other, int i, int total) {
	}

	@Override
	public final void b(int page) {
		BelnoNorVoucherDetailsFragment fragment = this.fragment;
		// Logs the pager's current item, not the page argument.
		Analytics.log("updating slideshow page " + fragment.binding.slideshow.getCurrentItem());
	}
}
