package adapters;

import app.model.ParcelableModel;

/**
 * View event asking the screen to display the given voucher model.
 */
public final class ShowVoucher extends ViewEvent {
  public final ParcelableModel voucher;

  public ShowVoucher(ParcelableModel voucher) {
    v5.f_2.i(voucher, "voucher");
    this.voucher = voucher;
  }
}
