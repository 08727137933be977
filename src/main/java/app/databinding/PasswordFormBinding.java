/*
 * Declares the password screen's views (title, subtitle, password input, action text, forgot link
 * and header label) and a LoginViewModel slot. The concrete binding switches their text and
 * visibility between register and login modes, driven by the view model's live data.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import app.onboarding.LoginViewModel;

public abstract class PasswordFormBinding extends ViewDataBinding {

  public LoginViewModel viewModel;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final AppCompatEditText passwordInput;
  public final AppCompatTextView actionText;
  public final AppCompatTextView forgotText;
  public final AppCompatTextView labelText;

  public PasswordFormBinding(View root, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatEditText passwordInput, AppCompatTextView actionText, AppCompatTextView forgotText,
      AppCompatTextView labelText) {
    // Reserves 3 local observable slots, which the subclass uses for isRegister, actionLabel and
    // passwordValue.
    super(3, root, null);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.passwordInput = passwordInput;
    this.actionText = actionText;
    this.forgotText = forgotText;
    this.labelText = labelText;
  }
}
