/*
 * Holds the views of a reward card: background, featured banner and featured border images, plus
 * expiry, points, featured and root text views. The count of 0 passed to ViewDataBinding means no
 * observable fields are watched. The reward binding sets mLayoutRoot's end padding from the
 * featured text's width.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class PointsBindingBase extends androidx.databinding.ViewDataBinding
{
    public final AppCompatImageView mBackground;
    public final AppCompatTextView mExpiry;
    public final AppCompatImageView mFeaturedBanner;
    public final AppCompatImageView mFeaturedBorder;
    public final AppCompatTextView mFeaturedText;
    public final AppCompatTextView mPoints;
    public final AppCompatTextView mLayoutRoot;
    public static final int sTagCount = 0;

    public PointsBindingBase(final View view, final AppCompatImageView mBackground, final AppCompatTextView mExpiry, final AppCompatImageView mFeaturedBanner, final AppCompatImageView mFeaturedBorder, final AppCompatTextView mFeaturedText, final AppCompatTextView mPoints, final AppCompatTextView mLayoutRoot) {
        super(0, view, null);
        this.mBackground = mBackground;
        this.mExpiry = mExpiry;
        this.mFeaturedBanner = mFeaturedBanner;
        this.mFeaturedBorder = mFeaturedBorder;
        this.mFeaturedText = mFeaturedText;
        this.mPoints = mPoints;
        this.mLayoutRoot = mLayoutRoot;
    }
}
