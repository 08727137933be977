/*
 * Holds the views of a screen with a gradient header, a transition header, an icon, a container
 * and a WebView, together with a TopUpPaymentViewModel reference. The views are set once by the
 * constructor; viewModel is a plain public field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import topuppayment.TopUpPaymentViewModel;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import androidx.databinding.ViewDataBinding;

public abstract class HelpContentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final BackgroundGradientHeaderView headerBackground;

    @NonNull
    public final TransitionHeaderView titleHeader;

    @NonNull
    public final WebView webView;

    /**
     * Not annotated and not set by the constructor, so it is null until assigned and readers must
     * handle null.
     */
    public TopUpPaymentViewModel viewModel;

    public HelpContentBinding(
            View _root,
            AppCompatImageView iconView,
            ConstraintLayout container,
            BackgroundGradientHeaderView headerBackground,
            TransitionHeaderView titleHeader,
            WebView webView) {
        super(0, _root, null);
        this.iconView = iconView;
        this.container = container;
        this.headerBackground = headerBackground;
        this.titleHeader = titleHeader;
        this.webView = webView;
    }

}
