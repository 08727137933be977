/*
 * Holds the image and details text of an icon details row; it reserves zero observable fields, so
 * its subclass only maps views and never reacts to data.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconDetailsBinding extends ViewDataBinding {

  public static final int defaultState = 0;

  public final AppCompatImageView iconImage;
  public final AppCompatTextView detailsText;

  public IconDetailsBinding(View root, AppCompatImageView iconImage,
      AppCompatTextView detailsText) {
    super(0, root, null);
    this.iconImage = iconImage;
    this.detailsText = detailsText;
  }
}
