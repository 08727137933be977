/*
 * Abstract holder for a screen made of a gradient header, back icon, title view and WebView,
 * shared by generated subclasses that wire these views in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import app.webview.HeaderViewModel;

public abstract class HeaderWebBinding extends ViewDataBinding {
    /**
     * Not set here. MachineDetailsBinding reads it on each click and sends nothing while it is
     * null.
     */
    public HeaderViewModel viewModel;
    public final AppCompatImageView backIcon;
    public final BackgroundGradientHeaderView headerView;
    public final TransitionHeaderView titleView;
    public final WebView webView;

    public HeaderWebBinding(View root, AppCompatImageView backIcon, BackgroundGradientHeaderView headerView, TransitionHeaderView titleView, WebView webView) {
        super(0, root, null);
        this.backIcon = backIcon;
        this.headerView = headerView;
        this.titleView = titleView;
        this.webView = webView;
    }
}
