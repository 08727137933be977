/*
 * Keeps ready references to a card layout's button container, button label, image and title views.
 * They are assigned once in the constructor, so a subclass and its callers can reach them without
 * searching the view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
  public final LinearLayout buttonLayout;

  public final AppCompatTextView buttonText;

  public final AppCompatImageView imageView;

  public final AppCompatTextView titleView;

  public CardBaseBinding(final View root, final LinearLayout buttonLayout,
      final AppCompatTextView buttonText, final AppCompatImageView imageView,
      final AppCompatTextView titleView) {
    super(0, root, null);
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
    this.imageView = imageView;
    this.titleView = titleView;
  }
}
