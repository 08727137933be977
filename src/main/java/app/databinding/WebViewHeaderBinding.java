/*
 * Holds direct references to a WebView, a left icon, a text view, a gradient header and a
 * TransitionHeaderView from one layout, each set once by the constructor, plus a WebViewModel slot
 * that starts null and is not read in this class.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import app.account.delete.WebViewModel;

public abstract class WebViewHeaderBinding extends ViewDataBinding {
   public final AppCompatImageView leftIcon;
   public WebViewModel mViewModel;
   public final BackgroundGradientHeaderView headerView;
   public final AppCompatTextView deleteButton;
   public final TransitionHeaderView transitionHeader;
   public final WebView webView;

   /**
    * Passes 0 as the first argument to ViewDataBinding; each view argument goes to the field of
    * the same name.
    */
   public WebViewHeaderBinding(View view, AppCompatImageView leftIcon, AppCompatTextView deleteButton, BackgroundGradientHeaderView headerView, TransitionHeaderView transitionHeader, WebView webView) {
      super(0, view, (Object)null);
      this.leftIcon = leftIcon;
      this.deleteButton = deleteButton;
      this.headerView = headerView;
      this.transitionHeader = transitionHeader;
      this.webView = webView;
   }
}
