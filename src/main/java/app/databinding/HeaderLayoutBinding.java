/*
 * Declares the view handles of the account header layout and a slot for an AccountEditViewModel.
 * The concrete binding fills the final view fields once from the mapped views. It reads viewModel
 * only while it binds the label text or handles a logo tap.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.account.language.AccountEditViewModel;
import androidx.databinding.ViewDataBinding;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsHeaderView;

public abstract class HeaderLayoutBinding extends ViewDataBinding {

  /**
   * Plain field with no setter here, so assigning it marks nothing dirty; it is read only during a
   * binding pass whose flags include 0x1 or 0x2, or on a click.
   */
  public AccountEditViewModel viewModel;
  public final BalancePointsHeaderView balancePointsHeader;
  public final BackgroundGradientHeaderView backgroundHeader;
  public final AppCompatImageView logoImage;
  public final LinearLayout contentLayout;
  public final TransitionHeaderView transitionHeader;
  public final AppCompatTextView labelText;

  public HeaderLayoutBinding(View root, BalancePointsHeaderView balancePointsHeader,
      BackgroundGradientHeaderView backgroundHeader, AppCompatImageView logoImage,
      LinearLayout contentLayout, TransitionHeaderView transitionHeader,
      AppCompatTextView labelText) {
    // Zero local observable fields, so the subclass's onFieldChange never receives a live-data
    // callback.
    super(0, root, null);
    this.balancePointsHeader = balancePointsHeader;
    this.backgroundHeader = backgroundHeader;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.transitionHeader = transitionHeader;
    this.labelText = labelText;
  }
}
