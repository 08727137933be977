/*
 * Holds the views of a search field, namely a container, a clear icon, a title and a text view,
 * each set once by the constructor. SearchFieldBindingImpl calls that constructor directly with
 * views it is given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final AppCompatTextView titleLabel;

    @NonNull
    public final AppCompatTextView textField;

    @NonNull
    public final ConstraintLayout container;

    public SearchFieldBinding2(
            View _root,
            ConstraintLayout container,
            AppCompatImageView clearIcon,
            AppCompatTextView titleLabel,
            AppCompatTextView textField) {
        // Unlike the other bindings here, the first superclass argument is null and the last is 0.
        super(null, _root, 0);
        this.container = container;
        this.clearIcon = clearIcon;
        this.titleLabel = titleLabel;
        this.textField = textField;
    }

}
