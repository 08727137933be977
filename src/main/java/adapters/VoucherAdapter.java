package adapters;

import androidx.recyclerview.widget.g2_2;

import app.model.ParcelableModel;

import app.databinding.PointsBindingBase;

import java.text.SimpleDateFormat;

import z8.Function1;

public final class VoucherAdapter extends g2_2 {
  /**
   * Shared day.month.year pattern: day 5 of month 3 prints as 05.03 followed by the four-digit
   * year.
   */
  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");

  public final PointsBindingBase binding;

  public final Function1 callback;

  public ParcelableModel selectedVoucher;

  public VoucherAdapter(PointsBindingBase binding, Function1 callback) {
    super(binding.getRoot());
    v5.f_2.i(callback, "VoucherClickedCallback");
    this.binding = binding;
    this.callback = callback;
  }
}
