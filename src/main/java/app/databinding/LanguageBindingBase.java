/*
 * Holds the language screen's edit text, its left and right containers, and the LoginViewModel
 * they bind to. The count of 1 passed to ViewDataBinding gives one local observable field slot,
 * index 0, which the subclass's g() checks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import app.onboarding.LoginViewModel;

public abstract class LanguageBindingBase extends androidx.databinding.ViewDataBinding
{
    public final AppCompatEditText mEditText;
    public final LinearLayout mLeftContainer;
    public final LinearLayout mRightContainer;
    public LoginViewModel mViewModel;

    public LanguageBindingBase(final View view, final AppCompatEditText mEditText, final LinearLayout mLeftContainer, final LinearLayout mRightContainer) {
        super(1, view, null);
        this.mEditText = mEditText;
        this.mLeftContainer = mLeftContainer;
        this.mRightContainer = mRightContainer;
    }
}
