/*
 * Compound settings field that shows a value with a tappable area and a clear icon. The
 * constructor inflates the layout and wires three ClickDispatcher listeners. Taps on the container
 * or the value label run fieldClickedCallback, and taps on the clear icon run
 * fieldClearedCallback. Both callbacks start as NoOpAction instances and are replaced through
 * their setters. A click never changes fieldText by itself.
 */
package ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cafeplusco.hu.R;

import app.databinding.SearchFieldBinding2;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PickerFieldView extends FrameLayout {

    /**
     * Holds the last value given to setFieldText. It starts empty, and the clear icon's visibility
     * is not set from it at construction.
     */
    public String fieldText = "";
    public kotlin.jvm.functions.Function0 fieldClickedCallback = NoOpAction.alternateCallback;
    public kotlin.jvm.functions.Function0 fieldClearedCallback = NoOpAction.defaultCallback;
    public final SearchFieldBinding2 binding;
    public int titleText;
    private boolean greyText;

    public PickerFieldView(Context context) {
        super(context);
        ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_settings_picker_field, this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = (SearchFieldBinding2) inflated;
        // Stored as the default title but not shown until setTitleText runs.
        this.titleText = R.string.settings_personal_birthdate;
        
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 0);
        this.binding.container.setOnClickListener(clickDispatcher);
        
        ClickDispatcher clickDispatcher2 = new ClickDispatcher(this, 1);
        this.binding.titleLabel.setOnClickListener(clickDispatcher2);
        
        ClickDispatcher clickDispatcher3 = new ClickDispatcher(this, 2);
        this.binding.clearIcon.setOnClickListener(clickDispatcher3);
    }

    public final kotlin.jvm.functions.Function0 getFieldClearedCallback() {
        return this.fieldClearedCallback;
    }

    public final kotlin.jvm.functions.Function0 getFieldClickedCallback() {
        return this.fieldClickedCallback;
    }

    public final String getFieldText() {
        return this.fieldText;
    }

    public final boolean getGreyText() {
        return this.greyText;
    }

    public final int getTitleText() {
        return this.titleText;
    }

    public final void setFieldClearedCallback(kotlin.jvm.functions.Function0 callback) {
        // Null callbacks are rejected, so a click always has something to invoke.
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.fieldClearedCallback = callback;
    }

    public final void setFieldClickedCallback(kotlin.jvm.functions.Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.fieldClickedCallback = callback;
    }

    /**
     * Set in code; the clear icon's visibility follows StringsKt.isBlank on the new value on every call.
     */
    public final void setFieldText(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.fieldText = value;
        this.binding.titleLabel.setText(value);
        // isBlank is true for empty or whitespace-only text: "  " hides the icon and " a " shows
        // it.
        boolean blank = StringsKt.isBlank(value);
        final View imageView = this.binding.clearIcon;
        if (blank) {
            Intrinsics.checkNotNullExpressionValue(imageView, "ivClear");
            imageView.setVisibility(View.GONE);
        } else {
            Intrinsics.checkNotNullExpressionValue(imageView, "ivClear");
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public final void setGreyText(boolean value) {
        boolean greyText = value;
        this.greyText = value;
        // Colours the value label, which is the view setFieldText writes to, grey or black.
        int color = androidx.core.content.ContextCompat.getColor(getContext(), greyText ? R.color.cc_grey : R.color.black);
        this.binding.titleLabel.setTextColor(color);
    }

    public final void setTitleText(int value) {
        this.titleText = value;
        // The title resource goes to binding.textField, while the field value goes to
        // binding.titleLabel.
        this.binding.textField.setText(value);
    }
}
