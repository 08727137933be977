/*
 * Abstract holder for an item info row with one icon and four text labels. The constructor stores
 * the views it is given and passes 0 and a null component up.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView nameLabel;
    public final AppCompatTextView addressLabel;
    public final AppCompatTextView locationLabel;
    public final AppCompatTextView typeLabel;
    public static final int viewIdMap;

    static {
        viewIdMap = 0;
    }

    /**
     * Views are stored as given, with no null checks, so the caller must pass them in the declared
     * order.
     */
    public ItemInfoBinding(View root, AppCompatImageView iconView, AppCompatTextView nameLabel, AppCompatTextView addressLabel, AppCompatTextView locationLabel, AppCompatTextView typeLabel) {
        super(0, root, null);
        this.iconView = iconView;
        this.nameLabel = nameLabel;
        this.addressLabel = addressLabel;
        this.locationLabel = locationLabel;
        this.typeLabel = typeLabel;
    }
}
