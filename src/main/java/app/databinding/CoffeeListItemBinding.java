/*
 * Holds the views of a coffee list row: four image views, three text views and a divider, each set
 * once by the constructor. CoffeeListItemBindingImpl supplies them from an inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class CoffeeListItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView favouriteIcon;

    @NonNull
    public final AppCompatImageView coffeeImage;

    @NonNull
    public final AppCompatImageView featureTypeIcon;

    @NonNull
    public final AppCompatImageView locationIcon;

    @NonNull
    public final AppCompatTextView locationLabel;

    @NonNull
    public final AppCompatTextView nameLabel;

    @NonNull
    public final AppCompatTextView addressLabel;

    @NonNull
    public final View divider;

    /**
     * Arguments are positional, with the divider first. Swapping two AppCompatImageView or two
     * AppCompatTextView arguments still compiles but binds the wrong views, and the order here
     * differs from the field order above.
     */
    public CoffeeListItemBinding(
            View _root,
            View divider,
            AppCompatImageView coffeeImage,
            AppCompatImageView favouriteIcon,
            AppCompatImageView featureTypeIcon,
            AppCompatImageView locationIcon,
            AppCompatTextView addressLabel,
            AppCompatTextView locationLabel,
            AppCompatTextView nameLabel) {
        super(0, _root, null);
        this.divider = divider;
        this.coffeeImage = coffeeImage;
        this.favouriteIcon = favouriteIcon;
        this.featureTypeIcon = featureTypeIcon;
        this.locationIcon = locationIcon;
        this.addressLabel = addressLabel;
        this.locationLabel = locationLabel;
        this.nameLabel = nameLabel;
    }

    static {
        // Assigning defaultFlags above its declaration is allowed for a plain assignment, so the
        // constant is 0 once the class is initialised.
        defaultFlags = 0;
    }
    public static final int defaultFlags;
}
