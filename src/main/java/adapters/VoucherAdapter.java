/*
 * Row holder for a voucher list. Its binding's root becomes the item view, and callback receives a
 * clicked voucher and must be non-null. selectedVoucher keeps the row's current model, and
 * DATE_FORMAT is one shared day.month.year pattern.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ParcelableModel;

import app.databinding.PointsBindingBase;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function1;

public final class VoucherAdapter extends RecyclerView.ViewHolder {
  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");

  public final PointsBindingBase binding;

  public final Function1 callback;

  public ParcelableModel selectedVoucher;

  public VoucherAdapter(PointsBindingBase binding, Function1 callback) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(callback, "VoucherClickedCallback");
    this.binding = binding;
    this.callback = callback;
  }
}
