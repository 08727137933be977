package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds a frame and its image. Both are final and set only in the constructor.
 */
public abstract class ImageFrameBaseBinding extends x0.n_2 {
    public final FrameLayout frameLayout;
    public final AppCompatImageView imageView;

    public ImageFrameBaseBinding(View view, FrameLayout frameLayout, AppCompatImageView imageView) {
        super(0, view, null);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }
}
