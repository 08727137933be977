/*
 * Settings row with an icon, a label and a divider. Each setter stores its value in a field and
 * applies it to the bound views at once. Field defaults are not pushed to the views at
 * construction.
 */
package ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cafeplusco.hu.R;

import app.databinding.ActionRowBinding;

import androidx.databinding.ViewDataBinding;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsButton extends FrameLayout {
    
    public int titleText = R.string.machinedetails_title;
    public int iconRes = R.drawable.navigation_search;
    public int tint = R.color.black;
    public boolean disabled;
    public int borderVisibility;
    public final ActionRowBinding binding;

    public SettingsButton(Context context) {
        super(context);
        ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_settings_button, this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = (ActionRowBinding) inflated;
    }

    public final int getBorderVisibility() {
        return this.borderVisibility;
    }

    public final boolean getDisabled() {
        return this.disabled;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTint() {
        return this.tint;
    }

    public final int getTitleText() {
        return this.titleText;
    }

    public final void setBorderVisibility(int value) {
        this.borderVisibility = value;
        // The value goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
        this.binding.divider.setVisibility(value);
    }

    public final void setDisabled(boolean value) {
        this.disabled = value;
        // Changes appearance only: a grey label and half-transparent icon when disabled, a black
        // label and opaque icon otherwise. Click handling is untouched.
        int disabledColor = ContextCompat.getColor(getContext(), value ? R.color.cc_grey : R.color.black);
        binding.label.setTextColor(disabledColor);
        binding.icon.setAlpha(value ? 0.5f : 1.0f);
    }

    public final void setIconRes(int value) {
        this.iconRes = value;
        this.binding.icon.setImageResource(value);
    }

    /**
     * value is a colour resource id, resolved here and applied to both the icon and the label.
     * setTint and setDisabled both set the label colour, so the later call wins: setTint with a
     * red id followed by setDisabled(false) leaves a black label and a red icon.
     */
    public final void setTint(int value) {
        this.tint = value;
        int color = getResources().getColor(value);
        this.binding.icon.setColorFilter(color);
        this.binding.label.setTextColor(color);
    }

    public final void setTitleText(int value) {
        this.titleText = value;
        this.binding.label.setText(value);
    }
}
