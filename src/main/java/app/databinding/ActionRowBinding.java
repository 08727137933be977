/*
 * Holds direct handles to a row layout's divider, icon and label views; it reserves zero
 * observable fields in ViewDataBinding, so nothing here reacts to data changes.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding extends ViewDataBinding {

  public final View divider;
  public final AppCompatImageView icon;
  public final AppCompatTextView label;

  public ActionRowBinding(View root, View divider, AppCompatImageView icon,
      AppCompatTextView label) {
    super(0, root, null);
    this.divider = divider;
    this.icon = icon;
    this.label = label;
  }
}
