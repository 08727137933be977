/*
 * Holds the retry button and the two message text views of an error layout, plus a RetryViewModel
 * that ErrorStateBindingImpl uses when the button is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import splash.RetryViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorStateBinding extends ViewDataBinding {

    @NonNull
    public final Button retryButton;

    @NonNull
    public final AppCompatTextView messageLabel;

    @NonNull
    public final AppCompatTextView titleLabel;

    /**
     * May be null, in which case ErrorStateBindingImpl.onClick ignores clicks.
     */
    public RetryViewModel viewModel;

    public ErrorStateBinding(
            View _root,
            Button retryButton,
            AppCompatTextView messageLabel,
            AppCompatTextView titleLabel) {
        super(0, _root, null);
        this.retryButton = retryButton;
        this.messageLabel = messageLabel;
        this.titleLabel = titleLabel;
    }

}
