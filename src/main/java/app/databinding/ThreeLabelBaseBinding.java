/*
 * Keeps references to three text views, a title label plus left and right labels, assigned once in
 * the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeLabelBaseBinding extends ViewDataBinding {
  public final AppCompatTextView leftLabel;

  public final AppCompatTextView rightLabel;

  public final AppCompatTextView titleLabel;

  /**
   * Takes left, right, then title, which is the order subclasses must pass them in.
   */
  public ThreeLabelBaseBinding(final View root,
      final AppCompatTextView leftLabel, final AppCompatTextView rightLabel,
      final AppCompatTextView titleLabel) {
    super(0, root, null);
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.titleLabel = titleLabel;
  }
}
