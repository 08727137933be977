/*
 * Keeps references to an icon row's border image, icon, warning icon, details text and name text,
 * assigned once when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0x0;

  public final ImageView borderView;

  public final AppCompatTextView detailsView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView nameView;

  public final ImageView warningIcon;

  /**
   * Takes border, icon, warning, details and name in that order, which is not the field order, and
   * subclasses must match it. Border and warning are both ImageView, so a mix-up still compiles.
   */
  public IconRowBaseBinding(final View root,
      final ImageView borderView, final AppCompatImageView iconView,
      final ImageView warningIcon, final AppCompatTextView detailsView,
      final AppCompatTextView nameView) {
    super(0, root, null);
    this.borderView = borderView;
    this.iconView = iconView;
    this.warningIcon = warningIcon;
    this.detailsView = detailsView;
    this.nameView = nameView;
  }
}
