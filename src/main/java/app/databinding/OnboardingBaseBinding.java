/*
 * Holds the onboarding screen's two text buttons, root layout, gradient header and tab layout. It
 * also holds a LoginViewModel, which the subclass reads when it handles clicks.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;

import androidx.databinding.ViewDataBinding;
import app.onboarding.LoginViewModel;

public abstract class OnboardingBaseBinding extends ViewDataBinding {
  public final AppCompatTextView primaryTextView;

  public final AppCompatTextView secondaryTextView;

  public final ConstraintLayout rootLayout;

  public final BackgroundGradientHeaderView headerView;

  public final TabLayout tabLayout;

  /**
   * Mutable and left null by the constructor; until it is assigned, clicks in the subclass do
   * nothing.
   */
  public LoginViewModel viewModel;

  /**
   * Takes the primary text, secondary text, root layout, header and tabs in that order.
   */
  public OnboardingBaseBinding(final View root,
      final AppCompatTextView primaryTextView, final AppCompatTextView secondaryTextView,
      final ConstraintLayout rootLayout, final BackgroundGradientHeaderView headerView,
      final TabLayout tabLayout) {
    super(0, root, null);
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.tabLayout = tabLayout;
  }
}
