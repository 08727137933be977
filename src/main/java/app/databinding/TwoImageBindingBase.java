/*
 * Holds two image views for a binding with no observable fields, since the count passed to
 * ViewDataBinding is 0. The menu binding fills the first with its burger image and the second with
 * its close image.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class TwoImageBindingBase extends androidx.databinding.ViewDataBinding
{
    public final AppCompatImageView mFirstImage;
    public final AppCompatImageView mSecondImage;

    public TwoImageBindingBase(final View view, final AppCompatImageView mFirstImage, final AppCompatImageView mSecondImage) {
        super(0, view, null);
        this.mFirstImage = mFirstImage;
        this.mSecondImage = mSecondImage;
    }
}
