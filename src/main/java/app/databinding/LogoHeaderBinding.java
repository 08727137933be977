/*
 * Abstract holder for a gradient header, two icons, a content LinearLayout and a
 * TransitionHeaderView, plus a CompanyDetailsState slot that the constructor leaves null for
 * outside code to set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;
import companydetails.CompanyDetailsState;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

public abstract class LogoHeaderBinding extends ViewDataBinding {
   public final LinearLayout contentLayout;
   public final AppCompatImageView leftIcon;
   /**
    * The implementation's click handler reads this field; while it is null, clicks there do
    * nothing.
    */
   public CompanyDetailsState mViewModel;
   public final BackgroundGradientHeaderView headerView;
   public final AppCompatImageView rightIcon;
   public final TransitionHeaderView transitionHeader;

   public LogoHeaderBinding(View view, BackgroundGradientHeaderView headerView, AppCompatImageView leftIcon, AppCompatImageView rightIcon, LinearLayout contentLayout, TransitionHeaderView transitionHeader) {
      super(0, view, (Object)null);
      this.headerView = headerView;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.contentLayout = contentLayout;
      this.transitionHeader = transitionHeader;
   }
}
