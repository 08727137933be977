/*
 * Event carrying a voucher to show. Construction rejects a null voucher, so receivers always get
 * one.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import app.model.ParcelableModel;

public final class ShowVoucher extends ViewEvent {
  public final ParcelableModel voucher;

  public ShowVoucher(ParcelableModel voucher) {
    Intrinsics.checkNotNullParameter(voucher, "voucher");
    this.voucher = voucher;
  }
}
