/*
 * Holds typed references to the child views of one inflated layout, plus a slot for a
 * VoucherDetailsViewModel. The class only stores what it is given. A subclass passes the root view
 * and every child view to the constructor. The constructor hands the root to ViewDataBinding and
 * copies each child into a public final field. No bindings run here, and the view model field
 * starts null until outside code writes it.
 */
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
 * Every view field is final and set once in the constructor; only viewModel can change after
 * construction.
 */
public abstract class AccountOverviewBinding extends ViewDataBinding {
   public final LoopingViewPager slideshow;
   public final AppCompatImageView slideshowLeftButton;
   public final AppCompatImageView slideshowRightButton;
   public final AppCompatTextView voucherTitle;
   public final AppCompatTextView voucherDescription;
   public final AppCompatTextView availableAmountOrExpiry;
   public final ConstraintLayout barcodeView;
   public final AppCompatTextView barcodeText;
   public final AppCompatTextView partnerEmail;
   public final LinearLayout partnerPhoneButton;
   public final AppCompatTextView partnerPhone;
   public final ConstraintLayout qrCodeView;
   public final AppCompatTextView redeemButtonText;
   public final LinearLayout redeemContainer;
   public final AppCompatTextView redeemDescription;
   public final LinearLayout redeemButton;
   public final AppCompatTextView availableCoffeePoints;
   public final AppCompatTextView qrCodeText;
   public final BackgroundGradientHeaderView backgroundHeader;
   public final AppCompatImageView headerImage;
   /**
    * This field is not final and is not set by the constructor, so it stays null until a caller
    * assigns it; nothing in this class reads it.
    */
   public VoucherDetailsViewModel viewModel;
   public final LinearLayout headerRedeemContainer;
   public final AppCompatTextView redeemPoints;
   public final TransitionHeaderView toolbar;
   public final AppCompatTextView partnerAddressLabel;
   public final LinearLayout partnerEmailButton;
   public final AppCompatTextView partnerNameLabel;
   public final LinearLayout partnerURLButton;
   public final AppCompatTextView partnerUrl;
   public final AppCompatImageView qrCodeDisplayImageView;
   public final ConstraintLayout alphanumericView;
   public final AppCompatImageView backButton;
   public final SparkleView balanceSparkle;
   public final AppCompatTextView voucherContainer;
   public final AppCompatTextView availableUntilOrRedeemedAt;
   public final AppCompatImageView barcodeDisplayImageView;
   public final LinearLayout footer;
   public final AppCompatTextView alphanumericText;

   /**
    * Stores 37 views by argument position, not by name: the parameter names describe other roles
    * than the fields they fill, so rootLayout becomes alphanumericView and bannerPager becomes
    * slideshow. Callers must pass views in exactly this order, since the types alone do not catch
    * swaps between two arguments of the same type, such as two AppCompatTextView values.
    */
   public AccountOverviewBinding(View view, ConstraintLayout rootLayout, AppCompatTextView titleLabel, AppCompatTextView balanceLabel, AppCompatTextView pointsLabel, AppCompatImageView pointsIcon, AppCompatTextView pointsValue, SparkleView pointsSparkle, AppCompatImageView sparkleIcon, ConstraintLayout balanceLayout, AppCompatTextView balanceValue, LinearLayout topUpButton, BackgroundGradientHeaderView headerView, AppCompatImageView headerIcon, LinearLayout vouchersButton, AppCompatTextView vouchersLabel, TransitionHeaderView transitionHeader, AppCompatTextView sectionLabel, LinearLayout sectionButton, AppCompatTextView firstItemLabel, AppCompatTextView secondItemLabel, LinearLayout firstItemButton, AppCompatTextView firstItemValue, LinearLayout secondItemButton, AppCompatTextView secondItemValue, AppCompatImageView secondItemIcon, ConstraintLayout footerLayout, AppCompatTextView footerTitle, AppCompatTextView footerSubtitle, LinearLayout footerLeftButton, LinearLayout footerRightButton, AppCompatTextView footerLeftLabel, AppCompatTextView footerRightLabel, LoopingViewPager bannerPager, AppCompatImageView bannerLeftIcon, AppCompatImageView bannerRightIcon, AppCompatTextView bannerTitle, AppCompatTextView bannerSubtitle) {
      // Passes 1 as the first argument, where the other bindings shown pass 0; the root view goes
      // to ViewDataBinding, which keeps it as the binding's root.
      super(1, view, (Object)null);
      this.alphanumericView = rootLayout;
      this.alphanumericText = titleLabel;
      this.availableAmountOrExpiry = balanceLabel;
      this.availableUntilOrRedeemedAt = pointsLabel;
      // Image and text arguments alternate here: pointsIcon, an image view, fills backButton,
      // while pointsValue, a text view, fills voucherContainer.
      this.backButton = pointsIcon;
      this.voucherContainer = pointsValue;
      this.balanceSparkle = pointsSparkle;
      this.barcodeDisplayImageView = sparkleIcon;
      this.barcodeView = balanceLayout;
      this.barcodeText = balanceValue;
      this.footer = topUpButton;
      this.backgroundHeader = headerView;
      this.headerImage = headerIcon;
      this.headerRedeemContainer = vouchersButton;
      this.redeemPoints = vouchersLabel;
      this.toolbar = transitionHeader;
      this.partnerAddressLabel = sectionLabel;
      this.partnerEmailButton = sectionButton;
      this.partnerEmail = firstItemLabel;
      this.partnerNameLabel = secondItemLabel;
      this.partnerPhoneButton = firstItemButton;
      this.partnerPhone = firstItemValue;
      this.partnerURLButton = secondItemButton;
      this.partnerUrl = secondItemValue;
      this.qrCodeDisplayImageView = secondItemIcon;
      this.qrCodeView = footerLayout;
      this.qrCodeText = footerTitle;
      this.availableCoffeePoints = footerSubtitle;
      this.redeemContainer = footerLeftButton;
      this.redeemButton = footerRightButton;
      this.redeemButtonText = footerLeftLabel;
      this.redeemDescription = footerRightLabel;
      this.slideshow = bannerPager;
      this.slideshowLeftButton = bannerLeftIcon;
      this.slideshowRightButton = bannerRightIcon;
      // The last two text arguments cross over by name: bannerTitle fills voucherDescription and
      // bannerSubtitle fills voucherTitle, so reordering them changes which text view each field
      // points to.
      this.voucherDescription = bannerTitle;
      this.voucherTitle = bannerSubtitle;
   }
}
