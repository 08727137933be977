/*
 * Holds references to eight views of one layout, stored once by the constructor, plus a
 * TransactionTask slot that starts null. The implementation reads that slot for the description
 * text and for both button clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import orders.TransactionTask;

public abstract class WalletBalanceBinding extends ViewDataBinding {
   public final LinearLayout contentLayout;
   public final AppCompatTextView descriptionText;
   public final AppCompatImageView leftButton;
   public final BackgroundGradientHeaderView headerView;
   public final AppCompatImageView iconImage;
   public TransactionTask mViewModel;
   public final TransitionHeaderView transitionHeader;
   public final LinearLayout rightButton;
   public final AppCompatTextView amountLabel;

   /**
    * The text arguments come first and the header views later, an order that differs from the
    * field declarations, so callers must follow this signature. leftButton is an image view while
    * rightButton is a LinearLayout.
    */
   public WalletBalanceBinding(View view, AppCompatTextView descriptionText, AppCompatTextView amountLabel, AppCompatImageView leftButton, LinearLayout rightButton, BackgroundGradientHeaderView headerView, AppCompatImageView iconImage, LinearLayout contentLayout, TransitionHeaderView transitionHeader) {
      super(0, view, (Object)null);
      this.descriptionText = descriptionText;
      this.amountLabel = amountLabel;
      this.leftButton = leftButton;
      this.rightButton = rightButton;
      this.headerView = headerView;
      this.iconImage = iconImage;
      this.contentLayout = contentLayout;
      this.transitionHeader = transitionHeader;
   }
}
