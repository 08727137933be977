/*
 * Abstract binding that holds an option row's two icons and three labels; the 0 slot count passed
 * to the superclass means it observes no LiveData.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class OptionRowBinding extends ViewDataBinding {

   public final AppCompatImageView leadingIcon;
   public final AppCompatTextView subtitleLabel;
   public final AppCompatTextView titleLabel;
   public final AppCompatImageView trailingIcon;
   public final AppCompatTextView valueLabel;
   public static final int LAYOUT_VERSION = 0;

   /**
    * Parameters come icons first, then title, subtitle and value, which differs from the field
    * order, so callers must follow this order.
    */
   public OptionRowBinding(View root, AppCompatImageView leadingIcon, AppCompatImageView trailingIcon, AppCompatTextView titleLabel, AppCompatTextView subtitleLabel, AppCompatTextView valueLabel) {
      super(0, root, null);
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.titleLabel = titleLabel;
      this.subtitleLabel = subtitleLabel;
      this.valueLabel = valueLabel;
   }
}
