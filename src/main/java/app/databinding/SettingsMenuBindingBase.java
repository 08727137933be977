/*
 * Holds the faq, service, settings and tos layouts of a settings menu. The count of 0 passed to
 * ViewDataBinding means no observable fields, and the constructor takes its arguments in that
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class SettingsMenuBindingBase extends androidx.databinding.ViewDataBinding
{
    public final LinearLayout mFaqLayout;
    public final LinearLayout mServiceLayout;
    public final LinearLayout mSettingsLayout;
    public final LinearLayout mTosLayout;

    public SettingsMenuBindingBase(final View view, final LinearLayout mFaqLayout, final LinearLayout mServiceLayout, final LinearLayout mSettingsLayout, final LinearLayout mTosLayout) {
        super(0, view, null);
        this.mFaqLayout = mFaqLayout;
        this.mServiceLayout = mServiceLayout;
        this.mSettingsLayout = mSettingsLayout;
        this.mTosLayout = mTosLayout;
    }
}
