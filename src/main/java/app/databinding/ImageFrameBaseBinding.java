/*
 * Abstract holder for a frame layout and the image inside it; it hands out the image both as a
 * field and through getIvS(), which returns the same reference.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class ImageFrameBaseBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout frameLayout;
    public final AppCompatImageView imageView;

    public ImageFrameBaseBinding(View view, FrameLayout frameLayout, AppCompatImageView imageView) {
        super(0, view, null);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }

    /** The sparkle image (imageView), as BackgroundGradientHeaderView names it. */
    public AppCompatImageView getIvS() {
        return imageView;
    }
}
