/*
 * Holds the language spinner for its binding. The count of 0 passed to ViewDataBinding means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

public abstract class SpinnerBindingBase extends androidx.databinding.ViewDataBinding
{
    public final AppCompatSpinner mLanguageSpinner;

    public SpinnerBindingBase(final View view, final AppCompatSpinner mLanguageSpinner) {
        super(0, view, null);
        this.mLanguageSpinner = mLanguageSpinner;
    }
}
