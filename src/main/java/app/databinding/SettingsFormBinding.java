/*
 * Declares the settings form's title, subtitle, scroll view and toggle switch plus a
 * LoginViewModel slot. It reserves one observable field for a value the binding can watch.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import app.onboarding.LoginViewModel;

public abstract class SettingsFormBinding extends ViewDataBinding {

  public LoginViewModel viewModel;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final NestedScrollView scrollView;
  public final SwitchCompat toggleSwitch;

  public SettingsFormBinding(View root, AppCompatTextView titleText, AppCompatTextView subtitleText,
      NestedScrollView scrollView, SwitchCompat toggleSwitch) {
    // Reserves 1 local observable slot for a single watched value.
    super(1, root, null);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.toggleSwitch = toggleSwitch;
  }
}
