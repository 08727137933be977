/*
 * Declares the abstract binding base that holds a header layout's views for a machine-details
 * screen. A subclass passes in the inflated root along with the header image, gradient background,
 * container, two labels and transition header, and each is stored once as a final field. The view
 * model reference is the one plain mutable field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import app.machine.MachineDetailsViewModel;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

public abstract class BaseBinding extends ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it after
     * construction; nothing in this class observes it.
     */
    public MachineDetailsViewModel viewModel;

    public final AppCompatImageView headerImage;

    public final BackgroundGradientHeaderView backgroundHeader;

    public final LinearLayout container;

    public final AppCompatTextView titleLabel;

    public final AppCompatTextView subtitleLabel;

    public final TransitionHeaderView transitionHeader;

    public BaseBinding(
        View root,
        AppCompatImageView headerImage,
        BackgroundGradientHeaderView backgroundHeader,
        LinearLayout container,
        AppCompatTextView titleLabel,
        AppCompatTextView subtitleLabel,
        TransitionHeaderView transitionHeader
    ) {
        // Passes 0 as the count of locally observed fields and no binding component, so this base
        // itself watches no live data.
        super(0, root, null);
        this.headerImage = headerImage;
        this.backgroundHeader = backgroundHeader;
        this.container = container;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.transitionHeader = transitionHeader;
    }
}
