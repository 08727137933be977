/*
 * Holds the views of a balance header layout that also contains a camera surface, plus an optional
 * QR scan view model that receives its click events. The view fields are final and set once by the
 * constructor. BalanceHeaderBindingImpl finds these views in the inflated layout, passes them in,
 * and later reads eventHandler on each click.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsHeaderView;
import app.zenmero.qr.QrScanViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class BalanceHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView actionLabel;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final SurfaceView cameraSurface;

    @NonNull
    public final BackgroundGradientHeaderView headerBackground;

    @NonNull
    public final BalancePointsHeaderView balanceHeader;

    /**
     * Stays null until assigned. BalanceHeaderBindingImpl.onClick checks for null and drops the
     * click in that case.
     */
    @Nullable
    public QrScanViewModel eventHandler;

    public BalanceHeaderBinding(
            View _root,
            BalancePointsHeaderView balanceHeader,
            AppCompatTextView actionLabel,
            LinearLayout actionContainer,
            SurfaceView cameraSurface,
            BackgroundGradientHeaderView headerBackground) {
        super(0, _root, null);
        this.balanceHeader = balanceHeader;
        this.actionLabel = actionLabel;
        this.actionContainer = actionContainer;
        this.cameraSurface = cameraSurface;
        this.headerBackground = headerBackground;
    }

}
