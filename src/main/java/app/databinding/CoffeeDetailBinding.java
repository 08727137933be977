/*
 * Holds the four image views and four text views of a coffee detail layout. Each is set once by
 * the constructor and never changed; no variables or click handling are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class CoffeeDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView locationIcon;

    @NonNull
    public final AppCompatImageView coffeeImage;

    @NonNull
    public final AppCompatImageView featureIcon;

    @NonNull
    public final AppCompatImageView favouriteIcon;

    @NonNull
    public final AppCompatTextView locationLabel;

    @NonNull
    public final AppCompatTextView nameLabel;

    @NonNull
    public final AppCompatTextView addressLabel;

    @NonNull
    public final AppCompatTextView openLabel;

    /**
     * Arguments are positional and all share one of two types. Passing two image or two text views
     * in the wrong order still compiles but binds the wrong views, and the parameter order here
     * differs from the field order above.
     */
    public CoffeeDetailBinding(
            View _root,
            AppCompatImageView coffeeImage,
            AppCompatImageView locationIcon,
            AppCompatImageView featureIcon,
            AppCompatImageView favouriteIcon,
            AppCompatTextView nameLabel,
            AppCompatTextView addressLabel,
            AppCompatTextView locationLabel,
            AppCompatTextView openLabel) {
        super(0, _root, null);
        this.coffeeImage = coffeeImage;
        this.locationIcon = locationIcon;
        this.featureIcon = featureIcon;
        this.favouriteIcon = favouriteIcon;
        this.nameLabel = nameLabel;
        this.addressLabel = addressLabel;
        this.locationLabel = locationLabel;
        this.openLabel = openLabel;
    }

    static {
        // A plain assignment to defaultFlags before its declaration is legal Java, so the constant
        // is 0 from class initialisation on.
        defaultFlags = 0;
    }
    public static final int defaultFlags;
}
