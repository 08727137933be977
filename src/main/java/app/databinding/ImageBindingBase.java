/*
 * Base for the icon binding. It passes a local field count of 0 to ViewDataBinding, so no
 * observable fields are watched, and it keeps the icon view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class ImageBindingBase extends androidx.databinding.ViewDataBinding
{
    public final AppCompatImageView mIcon;

    public ImageBindingBase(final View view, final AppCompatImageView mIcon) {
        super(0, view, null);
        this.mIcon = mIcon;
    }
}
