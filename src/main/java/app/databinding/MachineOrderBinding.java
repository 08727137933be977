/*
 * Abstract binding for the vending machine order screen: it holds the header, machine, connection,
 * order-complete and button views, plus a ZenmeRoConnectViewModel that MachineOrderBindingImpl
 * reads. Several views are exposed twice, once under the layout's name and once under an alias
 * such as button or price. Both names refer to the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsHeaderView;
import app.vending.jobs.ZenmeRoConnectViewModel;

public abstract class MachineOrderBinding extends ViewDataBinding {

   public final BalancePointsHeaderView balanceHeader;
   /**
    * Clicks go to onClick id 4, which calls checkFavourite(false) on the model.
    */
   public final LinearLayout retryButton;
   /**
    * Clicks go to id 3, which posts PopBackStackEvent.
    */
   public final AppCompatTextView backLabel;
   public final LinearLayoutCompat connectButton;
   /**
    * Clicks go to id 5, which posts TopUpNavigationEvent.
    */
   public final LinearLayout cancelButton;
   /**
    * Clicks go to id 1, which posts a ServiceNavigationEvent for the model's machine.
    */
   public final LinearLayout refreshButton;
   public final AppCompatImageView coffeeLoader;
   public final ConstraintLayout connectedLayout;
   public final AppCompatTextView discountMessage;
   public final AppCompatTextView favouriteLabel;
   /**
    * Its visibility follows the model's loaderVisibility LiveData.
    */
   public final ProgressBar loader;
   /**
    * The first pass sets its sparkle visibility to false.
    */
   public final BackgroundGradientHeaderView headerView;
   public final AppCompatImageView accountTickImage;
   /**
    * Shows the machine's marker icon resource, or resource 0 when there is no machine.
    */
   public final AppCompatImageView machineImage;
   public final AppCompatImageView connectedTick;
   /**
    * Clicks go to id 2, which calls checkFavourite(true).
    */
   public final AppCompatImageView placeOrderButton;
   public final ConstraintLayout orderCompleteLayout;
   /**
    * The first binding pass sets its max to 20.
    */
   public final ProgressBar progressBar;
   public final AppCompatTextView accountLabel;
   public final TransitionHeaderView transitionHeader;
   /**
    * Shows the machine lookup number through the zenmero_connected_machineid format string.
    */
   public final AppCompatTextView machineIdLabel;
   public final AppCompatTextView machineNameLabel;
   public final AppCompatTextView productAmountLabel;
   public final AppCompatTextView selectProductLabel;
   /** The connect button (connectButton) as ZenmeRoConnectObserver names it. */
   public final LinearLayoutCompat button;
   /** The connected group (connectedLayout). */
   public final ConstraintLayout connected;
   /** The connected group's title (selectProductLabel). */
   public final AppCompatTextView title;
   /** The connected group's subtitle (accountLabel). */
   public final AppCompatTextView subtitle;
   /** The connection's status tick (connectedTick). */
   public final AppCompatImageView statusIcon;
   /** The account tick (accountTickImage). */
   public final AppCompatImageView indicatorImage;
   /** The order-complete panel (orderCompleteLayout). */
   public final ConstraintLayout orderComplete;
   /** The product price (productAmountLabel). */
   public final AppCompatTextView price;
  /**
   * Read on every binding pass and click; while it is null, clicks do nothing and the machine
   * views get empty values.
   */
  public ZenmeRoConnectViewModel viewModel;


   /**
    * Parameters arrive in the order MachineOrderBindingImpl passes them from its slot array, not
    * in field order, so any reordering here must be mirrored in that super call.
    */
   public MachineOrderBinding(View root, BalancePointsHeaderView balancePointsHeaderView, LinearLayout linearLayout, AppCompatTextView textView, LinearLayoutCompat linearLayoutCompat, LinearLayout linearLayout1, LinearLayout linearLayout2, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ProgressBar progressBar, BackgroundGradientHeaderView backgroundGradientHeaderView, AppCompatImageView appCompatImageView1, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, ConstraintLayout constraintLayout2, ProgressBar progressBar2, AppCompatTextView appCompatTextView3, TransitionHeaderView transitionHeaderView, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7) {
      // The 1 is the single LiveData slot, loaderVisibility, that the implementation observes.
      super(1, root, null);
      this.balanceHeader = balancePointsHeaderView;
      this.retryButton = linearLayout;
      this.backLabel = textView;
      this.connectButton = linearLayoutCompat;
      this.cancelButton = linearLayout1;
      this.refreshButton = linearLayout2;
      this.coffeeLoader = appCompatImageView;
      this.connectedLayout = constraintLayout;
      this.discountMessage = appCompatTextView;
      this.favouriteLabel = appCompatTextView2;
      this.loader = progressBar;
      this.headerView = backgroundGradientHeaderView;
      this.accountTickImage = appCompatImageView1;
      this.machineImage = appCompatImageView2;
      this.connectedTick = appCompatImageView3;
      this.placeOrderButton = appCompatImageView4;
      this.orderCompleteLayout = constraintLayout2;
      this.progressBar = progressBar2;
      this.accountLabel = appCompatTextView3;
      this.transitionHeader = transitionHeaderView;
      this.machineIdLabel = appCompatTextView4;
      this.machineNameLabel = appCompatTextView5;
      this.productAmountLabel = appCompatTextView6;
      this.selectProductLabel = appCompatTextView7;
      this.button = linearLayoutCompat;
      this.connected = constraintLayout;
      this.title = appCompatTextView7;
      this.subtitle = appCompatTextView3;
      this.statusIcon = appCompatImageView3;
      this.indicatorImage = appCompatImageView1;
      this.orderComplete = constraintLayout2;
      this.price = appCompatTextView6;
   }
}
