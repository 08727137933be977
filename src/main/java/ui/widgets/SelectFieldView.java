/*
 * Settings row holding a label and a spinner. Callers take the spinner through getSpinner to set
 * adapters and listeners, and only the label text is managed here.
 */
package ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.cafeplusco.hu.R;

import app.databinding.SpinnerFieldBinding;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SelectFieldView extends FrameLayout {
    
    public final SpinnerFieldBinding binding;
    /**
     * A string resource id, applied to the label only when setTitleText runs.
     */
    public int titleText = R.string.machinedetails_title;
    public final AppCompatSpinner spinner;

    public SelectFieldView(Context context) {
        super(context);
        ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_settings_select, this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = (SpinnerFieldBinding) inflated;
        AppCompatSpinner spinner = this.binding.spinner;
        // The spinner reference is checked once and cached, so getSpinner returns the same view
        // the binding holds.
        Intrinsics.checkNotNullExpressionValue(spinner, "textField");
        this.spinner = spinner;
    }

    public final AppCompatSpinner getSpinner() {
        return this.spinner;
    }

    public final int getTitleText() {
        return this.titleText;
    }

    public final void setTitleText(int value) {
        this.titleText = value;
        this.binding.label.setText(value);
    }
}
