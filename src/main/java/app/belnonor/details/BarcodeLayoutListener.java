/*
 * Draws the booking's voucher code into an image once the target view has been laid out, so the
 * bitmap matches the view's measured width and height. Kind 0 fills the binding's barcode image
 * view and any other kind fills its QR image view.
 */
package app.belnonor.details;

import android.graphics.Bitmap;
import android.view.View;

import logging.Analytics;
import app.model.BarcodeFormat;

import nz.co.jalrabex.coffeeandco.data.models.api.Booking;
import nz.co.jalrabex.coffeeandco.screensmain.home.belnonor.voucherdetails.BelnoNorVoucherDetailsFragment;

public final class BarcodeLayoutListener implements View.OnLayoutChangeListener {

	public final int kind;
	public final Booking booking;
	public final BelnoNorVoucherDetailsFragment fragment;
	public final BarcodeFormat format;

	public BarcodeLayoutListener(BarcodeFormat barcodeFormat, BelnoNorVoucherDetailsFragment moveTo, Booking booking, int i) {
		this.kind = i;
		this.format = barcodeFormat;
		this.fragment = moveTo;
		this.booking = booking;
	}

	@Override
	public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		switch (this.kind) {
			case 0: {
				// Removing itself first means later layout passes do not render the bitmap again,
				// so each registration renders exactly once.
				view.removeOnLayoutChangeListener(this);
				BarcodeFormat barcodeFormat = this.format;
				int codeType;
				// EAN_8 selects code type 7 and every other format selects 8; for example, passing
				// EAN_8 yields 7.
				if (barcodeFormat == BarcodeFormat.EAN_8) {
					codeType = 7;
				} else {
					codeType = 8;
				}
				Analytics.log("Generating " + barcodeFormat + " barcode, " + view.getWidth() + ", " + view.getHeight());
				// getWidth and getHeight are read inside the layout callback, so they hold the
				// view's laid-out size.
				Bitmap bitmap = BelnoNorVoucherDetailsFragment.renderQrCode(this.fragment, this.booking.getVoucherCode(), codeType, view.getWidth(), view.getHeight());
				this.fragment.binding.barcodeDisplayImageView.setImageBitmap(bitmap);
				return;
			}
			default: {
				view.removeOnLayoutChangeListener(this);
				BarcodeFormat barcodeFormat = this.format;
				Analytics.log("Generating " + barcodeFormat + " barcode, " + view.getWidth() + ", " + view.getHeight());
				// Here the format only feeds the log line; the code type is fixed at 12.
				Bitmap bitmap = BelnoNorVoucherDetailsFragment.renderQrCode(this.fragment, this.booking.getVoucherCode(), 12, view.getWidth(), view.getHeight());
				this.fragment.binding.qrCodeDisplayImageView.setImageBitmap(bitmap);
				return;
			}
		}
	}
}
