/*
 * Compound settings row that inflates a layout with a title and left and right labels. Each setter
 * stores its value in a field and pushes it to the bound view, and each getter returns the stored
 * field rather than what the view shows. Defaults are not applied at construction, so a label
 * shows its layout text until its setter runs.
 */
package ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cafeplusco.hu.R;

import androidx.core.content.res.ResourcesCompat;

import app.databinding.ThreeLabelBaseBinding;

import androidx.databinding.ViewDataBinding;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class LeftRightLabelView extends FrameLayout {
    
    /**
     * A string resource id; setTitleText passes it to setText(int), which resolves the text.
     */
    public int titleText = R.string.machinedetails_title;
    private CharSequence leftText = "";
    private String rightText = "";
    private boolean boldTextRight;
    private boolean greyTextLeft;
    private boolean greyTextRight;
    public final ThreeLabelBaseBinding binding;

    public LeftRightLabelView(Context context) {
        super(context);
        ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_settings_leftright_label, this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = (ThreeLabelBaseBinding) inflated;
    }

    public final boolean getBoldTextRight() {
        return this.boldTextRight;
    }

    public final boolean getGreyTextLeft() {
        return this.greyTextLeft;
    }

    public final boolean getGreyTextRight() {
        return this.greyTextRight;
    }

    public final CharSequence getLeftText() {
        return this.leftText;
    }

    public final String getRightText() {
        return this.rightText;
    }

    public final int getTitleText() {
        return this.titleText;
    }

    public final void setBoldTextRight(boolean value) {
        boolean bold = value;
        this.boldTextRight = bold;
        Typeface typeface;
        if (bold) {
            // Medium font when bold, regular otherwise; only the right label's typeface changes.
            typeface = ResourcesCompat.getFont(getContext(), R.font.firasans_medium);
        } else {
            typeface = ResourcesCompat.getFont(getContext(), R.font.firasans_regular);
        }
        this.binding.rightLabel.setTypeface(typeface);
    }

    public final void setGreyTextLeft(boolean value) {
        int disabledColor;
        this.greyTextLeft = value;
        // Grey when true, black when false. Only the left label's text colour changes, and false
        // restores black rather than any colour from the layout.
        disabledColor = ContextCompat.getColor(getContext(), value ? R.color.cc_grey : R.color.black);
        this.binding.leftLabel.setTextColor(disabledColor);
    }

    public final void setGreyTextRight(boolean value) {
        int disabledColor;
        this.greyTextRight = value;
        // Same colour rule as setGreyTextLeft, applied to the right label.
        disabledColor = ContextCompat.getColor(getContext(), value ? R.color.cc_grey : R.color.black);
        this.binding.rightLabel.setTextColor(disabledColor);
    }

    public final void setLeftText(CharSequence value) {
        // Null is rejected before the field or the label is touched.
        Intrinsics.checkNotNullParameter(value, "value");
        this.leftText = value;
        this.binding.leftLabel.setText(value);
    }

    public final void setRightText(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.rightText = value;
        this.binding.rightLabel.setText(value);
    }

    public final void setTitleText(int value) {
        this.titleText = value;
        this.binding.titleLabel.setText(value);
    }
}
