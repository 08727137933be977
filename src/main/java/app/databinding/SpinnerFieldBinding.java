/*
 * Abstract holder pairing a spinner with a text label. It stores both in declared order and passes
 * 0 and a null component up.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFieldBinding extends ViewDataBinding {
    public final AppCompatSpinner spinner;
    public final AppCompatTextView label;

    public SpinnerFieldBinding(View root, AppCompatSpinner spinner, AppCompatTextView label) {
        super(0, root, null);
        this.spinner = spinner;
        this.label = label;
    }
}
