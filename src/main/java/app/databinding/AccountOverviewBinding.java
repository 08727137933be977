package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kenilt.loopingviewpager.widget.LoopingViewPager;

import androidx.databinding.ViewDataBinding;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.SparkleView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import app.belnonor.details.VoucherDetailsViewModel;

/**
 * Holds 37 views: the header, the balance and points area, vouchers, a section with two items, a
 * footer and a looping banner pager.
 */
public abstract class AccountOverviewBinding extends ViewDataBinding {
   public final LoopingViewPager bannerPager;
   public final AppCompatImageView bannerLeftIcon;
   public final AppCompatImageView bannerRightIcon;
   public final AppCompatTextView bannerSubtitle;
   public final AppCompatTextView bannerTitle;
   public final AppCompatTextView balanceLabel;
   public final ConstraintLayout balanceLayout;
   public final AppCompatTextView balanceValue;
   public final AppCompatTextView firstItemLabel;
   public final LinearLayout firstItemButton;
   public final AppCompatTextView firstItemValue;
   public final ConstraintLayout footerLayout;
   public final AppCompatTextView footerLeftLabel;
   public final LinearLayout footerLeftButton;
   public final AppCompatTextView footerRightLabel;
   public final LinearLayout footerRightButton;
   public final AppCompatTextView footerSubtitle;
   public final AppCompatTextView footerTitle;
   public final BackgroundGradientHeaderView headerView;
   public final AppCompatImageView headerIcon;
   /**
    * Not set by the constructor, so it is null until assigned.
    */
   public VoucherDetailsViewModel mViewModel;
   public final LinearLayout vouchersButton;
   public final AppCompatTextView vouchersLabel;
   public final TransitionHeaderView transitionHeader;
   public final AppCompatTextView sectionLabel;
   public final LinearLayout sectionButton;
   public final AppCompatTextView secondItemLabel;
   public final LinearLayout secondItemButton;
   public final AppCompatTextView secondItemValue;
   public final AppCompatImageView secondItemIcon;
   public final ConstraintLayout rootLayout;
   public final AppCompatImageView pointsIcon;
   public final SparkleView pointsSparkle;
   public final AppCompatTextView pointsValue;
   public final AppCompatTextView pointsLabel;
   public final AppCompatImageView sparkleIcon;
   public final LinearLayout topUpButton;
   public final AppCompatTextView titleLabel;

   /**
    * Parameter order does not follow field order and interleaves the two items: firstItemLabel and
    * secondItemLabel come before firstItemButton. Seventeen parameters are AppCompatTextView,
    * seven LinearLayout and six AppCompatImageView, so a swapped argument compiles and cross-wires
    * views. Callers must pass views in exactly this order.
    */
   public AccountOverviewBinding(View view, ConstraintLayout rootLayout, AppCompatTextView titleLabel, AppCompatTextView balanceLabel, AppCompatTextView pointsLabel, AppCompatImageView pointsIcon, AppCompatTextView pointsValue, SparkleView pointsSparkle, AppCompatImageView sparkleIcon, ConstraintLayout balanceLayout, AppCompatTextView balanceValue, LinearLayout topUpButton, BackgroundGradientHeaderView headerView, AppCompatImageView headerIcon, LinearLayout vouchersButton, AppCompatTextView vouchersLabel, TransitionHeaderView transitionHeader, AppCompatTextView sectionLabel, LinearLayout sectionButton, AppCompatTextView firstItemLabel, AppCompatTextView secondItemLabel, LinearLayout firstItemButton, AppCompatTextView firstItemValue, LinearLayout secondItemButton, AppCompatTextView secondItemValue, AppCompatImageView secondItemIcon, ConstraintLayout footerLayout, AppCompatTextView footerTitle, AppCompatTextView footerSubtitle, LinearLayout footerLeftButton, LinearLayout footerRightButton, AppCompatTextView footerLeftLabel, AppCompatTextView footerRightLabel, LoopingViewPager bannerPager, AppCompatImageView bannerLeftIcon, AppCompatImageView bannerRightIcon, AppCompatTextView bannerTitle, AppCompatTextView bannerSubtitle) {
      super(null, view, 1);
      this.rootLayout = rootLayout;
      this.titleLabel = titleLabel;
      this.balanceLabel = balanceLabel;
      this.pointsLabel = pointsLabel;
      this.pointsIcon = pointsIcon;
      this.pointsValue = pointsValue;
      this.pointsSparkle = pointsSparkle;
      this.sparkleIcon = sparkleIcon;
      this.balanceLayout = balanceLayout;
      this.balanceValue = balanceValue;
      this.topUpButton = topUpButton;
      this.headerView = headerView;
      this.headerIcon = headerIcon;
      this.vouchersButton = vouchersButton;
      this.vouchersLabel = vouchersLabel;
      this.transitionHeader = transitionHeader;
      this.sectionLabel = sectionLabel;
      this.sectionButton = sectionButton;
      this.firstItemLabel = firstItemLabel;
      this.secondItemLabel = secondItemLabel;
      this.firstItemButton = firstItemButton;
      this.firstItemValue = firstItemValue;
      this.secondItemButton = secondItemButton;
      this.secondItemValue = secondItemValue;
      this.secondItemIcon = secondItemIcon;
      this.footerLayout = footerLayout;
      this.footerTitle = footerTitle;
      this.footerSubtitle = footerSubtitle;
      this.footerLeftButton = footerLeftButton;
      this.footerRightButton = footerRightButton;
      this.footerLeftLabel = footerLeftLabel;
      this.footerRightLabel = footerRightLabel;
      this.bannerPager = bannerPager;
      this.bannerLeftIcon = bannerLeftIcon;
      this.bannerRightIcon = bannerRightIcon;
      this.bannerTitle = bannerTitle;
      this.bannerSubtitle = bannerSubtitle;
   }
}
