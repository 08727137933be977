/*
 * Holds the views of an icon row: border, icon and chevron images plus title, subtitle and value
 * texts. ViewDataBinding gets zero observable fields, so the class gives view access only and
 * makes no data-driven updates.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding2 extends ViewDataBinding {

  public static final int defaultState = 0;

  public final AppCompatImageView borderIcon;
  public final AppCompatImageView icon;
  public final AppCompatImageView chevronIcon;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView valueText;

  public IconRowBinding2(View root, AppCompatImageView borderIcon, AppCompatImageView icon,
                         AppCompatImageView chevronIcon, AppCompatTextView titleText, AppCompatTextView subtitleText,
                         AppCompatTextView valueText) {
    // The first argument, 0, is the number of local observable fields this binding can track.
    super(0, root, null);
    this.borderIcon = borderIcon;
    this.icon = icon;
    this.chevronIcon = chevronIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
