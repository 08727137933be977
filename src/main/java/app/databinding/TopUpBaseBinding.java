/*
 * Holds the top-up amount screen's views: the header and transition header, the minus and plus
 * buttons, the stepper, the spinner and the text labels. It also holds the TopUpAmountViewModel,
 * which the subclass reads when it binds and when it handles clicks. The views are fixed once
 * built; only viewModel can change.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;

import androidx.databinding.ViewDataBinding;
import topup.TopUpAmountViewModel;

public abstract class TopUpBaseBinding extends ViewDataBinding {
  public final LinearLayout amountLayout;

  public final TransitionHeaderView transitionHeader;

  public final BackgroundGradientHeaderView headerView;

  public final AppCompatTextView amountDescriptionView;

  public final AppCompatTextView descriptionView;

  public final AppCompatSpinner amountSpinner;

  public final LinearLayout stepperLayout;

  public final AppCompatImageView iconView;

  public final ImageButton minusButton;

  public final ImageButton plusButton;

  public final AppCompatTextView titleView;

  /**
   * Null until assigned. While it is null, the subclass skips click actions, formats the
   * description with a null argument and shows the amount as "0".
   */
  public TopUpAmountViewModel viewModel;

  /**
   * Parameters come in the order icon, title, amount layout, header, description, minus, plus,
   * stepper, spinner, transition header, amount description, which is not the field order.
   */
  public TopUpBaseBinding(final View root,
      final AppCompatImageView iconView, final AppCompatTextView titleView,
      final LinearLayout amountLayout, final BackgroundGradientHeaderView headerView,
      final AppCompatTextView descriptionView, final ImageButton minusButton,
      final ImageButton plusButton, final LinearLayout stepperLayout,
      final AppCompatSpinner amountSpinner, final TransitionHeaderView transitionHeader,
      final AppCompatTextView amountDescriptionView) {
    // Passes 1 where the other bases here pass 0; the subclass registers one observed LiveData,
    // under slot 0.
    super(1, root, null);
    this.iconView = iconView;
    this.titleView = titleView;
    this.amountLayout = amountLayout;
    this.headerView = headerView;
    this.descriptionView = descriptionView;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.stepperLayout = stepperLayout;
    this.amountSpinner = amountSpinner;
    this.transitionHeader = transitionHeader;
    this.amountDescriptionView = amountDescriptionView;
  }
}
