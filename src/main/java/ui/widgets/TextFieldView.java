/*
 * Labelled text-entry settings row. The constructor inflates the layout, gives the view a
 * generated id and registers a TextWatcher. The watcher hands every finished edit to
 * textFieldChangedCallback, which starts as NoOpTextCallback. Other properties are stored in
 * fields and applied to the text field or title in their setters.
 */
package ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cafeplusco.hu.R;

import app.databinding.SearchFieldBinding;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TextFieldView extends FrameLayout {
    
    public int titleText = R.string.machinedetails_title;
    /**
     * Updated only by setFieldText. Typing does not change it, so getFieldText can differ from
     * what the user sees.
     */
    private CharSequence fieldText = "";
    public Function1 textFieldChangedCallback = NoOpTextCallback.INSTANCE;
    /**
     * This default is only stored; the text field keeps its layout input type until setInputType
     * runs.
     */
    public int inputType = 1;
    private boolean editable;
    private boolean greyText;
    public final SearchFieldBinding binding;

    public TextFieldView(Context context) {
        super(context);
        ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_settings_field, this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = (SearchFieldBinding) inflated;
        // generateViewId returns an id that method has not handed out before, so several instances
        // do not share one id.
        setId(View.generateViewId());
        TextView editText = binding.textField;
        Intrinsics.checkNotNullExpressionValue(editText, "textField");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The callback field is read on each change, so replacing it later takes effect at
                // once. The argument is the live Editable, so a caller that keeps it should copy
                // it. Text set through setFieldText also fires this.
                textFieldChangedCallback.invoke(s);
            }
        });
    }

    public final boolean getEditable() {
        return this.editable;
    }

    public final CharSequence getFieldText() {
        return this.fieldText;
    }

    public final boolean getGreyText() {
        return this.greyText;
    }

    public final int getInputType() {
        return this.inputType;
    }

    public final Function1 getTextFieldChangedCallback() {
        return this.textFieldChangedCallback;
    }

    public final int getTitleText() {
        return this.titleText;
    }

    public final void setEditable(boolean value) {
        this.editable = value;
        // Disabling the field blocks typing. The default of false is stored but reaches the view
        // only through this setter.
        this.binding.textField.setEnabled(value);
    }

    public final void setFieldText(CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.fieldText = value;
        this.binding.textField.setText(value);
    }

    public final void setGreyText(boolean value) {
        boolean greyText = value;
        this.greyText = value;
        int color = ContextCompat.getColor(getContext(), greyText ? R.color.cc_grey : R.color.black);
        // Sets grey or black text in the input field, not in the title.
        this.binding.textField.setTextColor(color);
    }

    public final void setInputType(int value) {
        this.inputType = value;
        this.binding.textField.setInputType(value);
    }

    public final void setTextFieldChangedCallback(Function1 clickHandler) {
        Intrinsics.checkNotNullParameter(clickHandler, "<set-?>");
        this.textFieldChangedCallback = clickHandler;
    }

    public final void setTitleText(int value) {
        this.titleText = value;
        this.binding.titleLabel.setText(value);
    }
}
