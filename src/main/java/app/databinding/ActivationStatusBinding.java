/*
 * Abstract binding that holds the activation status screen's title, description, label and
 * progress bar, plus the LoginViewModel that ActivationStatusBindingImpl reads to fill them.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import app.onboarding.LoginViewModel;

public abstract class ActivationStatusBinding extends ViewDataBinding {

   public final AppCompatTextView descriptionText;
   public final AppCompatTextView labelText;
   public final ProgressBar progressBar;
   public final AppCompatTextView titleText;
   public LoginViewModel viewModel;


   public ActivationStatusBinding(View root, AppCompatTextView titleText, AppCompatTextView descriptionText, AppCompatTextView labelText, ProgressBar progressBar) {
      // The 3 matches the three LiveData slots, numbered 0 to 2, that the implementation observes.
      super(3, root, null);
      this.titleText = titleText;
      this.descriptionText = descriptionText;
      this.labelText = labelText;
      this.progressBar = progressBar;
   }
}
