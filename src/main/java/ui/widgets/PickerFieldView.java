package ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cafeplusco.hu.R;

import app.databinding.SearchFieldBinding2;

import androidx.databinding.ViewDataBinding;

import v5.f_2;

import ob.m_2;

public final class PickerFieldView extends FrameLayout {

    public String fieldText = "";
    /**
     * No-op defaults, so clicks before setup do nothing and the fields stay non-null.
     */
    public z8.a_2 fieldClickedCallback = NoOpAction.alternateCallback;
    public z8.a_2 fieldClearedCallback = NoOpAction.defaultCallback;
    public final SearchFieldBinding2 binding;
    public int titleText;
    public boolean greyText;

    public PickerFieldView(Context context) {
        super(context);
        ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_settings_picker_field, this, true);
        f_2.h(inflated, "inflate(...)");
        this.binding = (SearchFieldBinding2) inflated;
        // Stored only; the layout shows this title after setTitleText runs.
        this.titleText = R.string.settings_personal_birthdate;
        
        // The container and titleLabel both run the clicked callback; the clear icon runs the
        // cleared one.
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 0);
        this.binding.container.setOnClickListener(clickDispatcher);
        
        ClickDispatcher clickDispatcher2 = new ClickDispatcher(this, 1);
        this.binding.titleLabel.setOnClickListener(clickDispatcher2);
        
        ClickDispatcher clickDispatcher3 = new ClickDispatcher(this, 2);
        this.binding.clearIcon.setOnClickListener(clickDispatcher3);
    }

    public final z8.a_2 getFieldClearedCallback() {
        return this.fieldClearedCallback;
    }

    public final z8.a_2 getFieldClickedCallback() {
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

    public final void setFieldClearedCallback(z8.a_2 callback) {
        f_2.i(callback, "<set-?>");
        this.fieldClearedCallback = callback;
    }

    public final void setFieldClickedCallback(z8.a_2 callback) {
        f_2.i(callback, "<set-?>");
        this.fieldClickedCallback = callback;
    }

    /**
     * Set in code; the clear icon's visibility follows m_2.r1 on the new value on every call.
     */
    public final void setFieldText(String value) {
        f_2.i(value, "value");
        this.fieldText = value;
        // Field text goes to titleLabel, the same view setGreyText colors.
        this.binding.titleLabel.setText(value);
        boolean blank = m_2.r1(value);
        final View imageView = this.binding.clearIcon;
        // GONE, not INVISIBLE, so a hidden clear icon takes no layout space.
        if (blank) {
            f_2.h(imageView, "ivClear");
            imageView.setVisibility(View.GONE);
        } else {
            f_2.h(imageView, "ivClear");
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public final void setGreyText(boolean value) {
        boolean greyText = value;
        this.greyText = value;
        Object lock = e0.d_2.a;
        int color = e0.c_2.a(getContext(), greyText ? R.color.cc_grey : R.color.black);
        this.binding.titleLabel.setTextColor(color);
    }

    public final void setTitleText(int value) {
        this.titleText = value;
        this.binding.textField.setText(value);
    }
}
