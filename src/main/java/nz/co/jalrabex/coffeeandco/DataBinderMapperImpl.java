/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding object.
 * LAYOUT_IDS first maps the resource id to a local number from 1 to 60. getDataBinder then reads
 * the view's tag: it sends numbers 1 to 50 to createBindingForLayout and handles 51 to 60 in its
 * own switch. Each case accepts only the tag string made from its layout name plus "_0" and throws
 * on any other, so a view whose tag names another layout is rejected. Most bindings are built by a
 * one-view constructor, while a few are assembled here from mapBindings slots, flagged dirty and
 * queued for a rebind before they are returned.
 */
package nz.co.jalrabex.coffeeandco;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cafeplusco.hu.R;

import util.MessageFormatter;

import app.databinding.ActivationStatusBindingImpl;
import app.databinding.BalanceHeaderBindingImpl;
import app.databinding.BelnoNorBinding;
import app.databinding.CardBinding;
import app.databinding.CoffeeItemBinding;
import app.databinding.CoffeeItemBinding2;
import app.databinding.CoffeeListItemBindingImpl;
import app.databinding.CompaniesBinding;
import app.databinding.ContainerBinding;
import app.databinding.ErrorStateBindingImpl;
import app.databinding.FragmentSettingsDeleteAccountBinding;
import app.databinding.FragmentVoucherDetailsBinding;
import app.databinding.HeaderLayoutBindingImpl;
import app.databinding.HomeHeaderBindingImpl;
import app.databinding.HomeViewPagerBindingImpl;
import app.databinding.IconDetailsBindingImpl;
import app.databinding.IconRowBinding;
import app.databinding.ImageBinding;
import app.databinding.ImageFrameBinding;
import app.databinding.ItemCoffeeMachineBinding;
import app.databinding.LanguageBinding;
import app.databinding.LanguageSpinnerBinding;
import app.databinding.ThreeLabelBinding;
import app.databinding.LocationTermsBinding;
import app.databinding.LogoHeaderBindingImpl;
import app.databinding.MachineDetailsBinding;
import app.databinding.MachineDetailsBinding2;
import app.databinding.MachineListBinding;
import app.databinding.MachineListBinding2;
import app.databinding.MachineOrderBindingImpl;
import app.databinding.MainScreenBinding;
import app.databinding.MenuBinding;
import app.databinding.OnboardingBinding;
import app.databinding.PasswordFormBindingImpl;
import app.databinding.PaymentDetailsBinding;
import app.databinding.PaymentMethodsBinding;
import app.databinding.PaymentOptionBinding;
import app.databinding.SearchFieldBindingImpl;
import app.databinding.PurchaseBinding;
import app.databinding.RewardBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.TextFieldBinding2;
import app.databinding.ServiceBinding;
import app.databinding.SettingsBinding;
import app.databinding.SettingsBinding2;
import app.databinding.SwitchItemBinding;
import app.databinding.TextFieldBinding;
import app.databinding.TopUpBinding;
import app.databinding.TopUpChoosePaymentBinding;
import app.databinding.TransactionBinding;
import app.databinding.TransactionItemBinding;
import app.databinding.TransitionHeaderBindingImpl;
import app.databinding.HeaderFrameBindingImpl;
import app.databinding.BalanceSparkleBindingImpl;
import app.databinding.ViewBalancePointsBurgerMenuBinding;
import app.databinding.HeaderFrameBinding;
import app.databinding.ListItemImageTitleBinding;
import app.databinding.WalletBalanceBindingImpl;
import app.databinding.WebPaymentBinding;

import java.util.ArrayList;
import java.util.List;

import nz.co.jalrabex.coffeeandco.common.views.SparkleView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps no instance state, so every lookup depends only on the static LAYOUT_IDS table and the
 * view passed in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local numbers used by the switch cases. The initial
   * capacity of 60 equals the number of entries put below. SparseIntArray.get returns 0 for a
   * missing key and no entry uses 0, so 0 means the layout is not handled here.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(60);

  static {
    // The switch cases match on these exact numbers, so renumbering an entry means changing its
    // case as well. A new layout needs both a put here and a case in the right block.
    LAYOUT_IDS.put(R.layout.activity_main_host, 1);
    LAYOUT_IDS.put(R.layout.activity_onboarding, 2);
    LAYOUT_IDS.put(R.layout.activity_splash, 3);
    LAYOUT_IDS.put(R.layout.activity_webview, 4);
    LAYOUT_IDS.put(R.layout.dialog_search_results, 5);
    LAYOUT_IDS.put(R.layout.fragment_belnonor, 6);
    LAYOUT_IDS.put(R.layout.fragment_favourite, 7);
    LAYOUT_IDS.put(R.layout.fragment_home_tab, 8);
    LAYOUT_IDS.put(R.layout.fragment_machine_details, 9);
    LAYOUT_IDS.put(R.layout.fragment_onboarding_email, 10);
    LAYOUT_IDS.put(R.layout.fragment_onboarding_language, 11);
    LAYOUT_IDS.put(R.layout.fragment_onboarding_password, 12);
    LAYOUT_IDS.put(R.layout.fragment_onboarding_settings, 13);
    LAYOUT_IDS.put(R.layout.fragment_onboarding_verify, 14);
    LAYOUT_IDS.put(R.layout.fragment_page_zenmero_slideshow, 15);
    LAYOUT_IDS.put(R.layout.fragment_qr_scanner, 16);
    LAYOUT_IDS.put(R.layout.fragment_search, 17);
    LAYOUT_IDS.put(R.layout.fragment_service, 18);
    LAYOUT_IDS.put(R.layout.fragment_settings, 19);
    LAYOUT_IDS.put(R.layout.fragment_settings_company, 20);
    LAYOUT_IDS.put(R.layout.fragment_settings_company_details, 21);
    LAYOUT_IDS.put(R.layout.fragment_settings_delete_account, 22);
    LAYOUT_IDS.put(R.layout.fragment_settings_payment, 23);
    LAYOUT_IDS.put(R.layout.fragment_settings_payment_details, 24);
    LAYOUT_IDS.put(R.layout.fragment_settings_personal, 25);
    LAYOUT_IDS.put(R.layout.fragment_zenmero, 26);
    LAYOUT_IDS.put(R.layout.fragment_zenmero_connect, 27);
    LAYOUT_IDS.put(R.layout.fragment_topup, 28);
    LAYOUT_IDS.put(R.layout.fragment_topup_amount, 29);
    LAYOUT_IDS.put(R.layout.fragment_topup_newpaymentmethod, 30);
    LAYOUT_IDS.put(R.layout.fragment_topup_selectpayment, 31);
    LAYOUT_IDS.put(R.layout.fragment_transaction_order_details, 32);
    LAYOUT_IDS.put(R.layout.fragment_transaction_topup_details, 33);
    LAYOUT_IDS.put(R.layout.fragment_transaction_wallet_details, 34);
    LAYOUT_IDS.put(R.layout.fragment_voucher_details, 35);
    LAYOUT_IDS.put(R.layout.fragment_voucher_slideshow, 36);
    LAYOUT_IDS.put(R.layout.item_belnonor_coupon, 37);
    LAYOUT_IDS.put(R.layout.item_company, 38);
    LAYOUT_IDS.put(R.layout.item_favorite_machine, 39);
    LAYOUT_IDS.put(R.layout.item_machine_connect, 40);
    LAYOUT_IDS.put(R.layout.item_payment_token, 41);
    LAYOUT_IDS.put(R.layout.item_search_machine, 42);
    LAYOUT_IDS.put(R.layout.item_zenmero_machine, 43);
    // item_transaction gets 44, after item_zenmero_machine, so the numbers are not strictly
    // alphabetical here; only the number has to agree with its case.
    LAYOUT_IDS.put(R.layout.item_transaction, 44);
    LAYOUT_IDS.put(R.layout.view_add_payment_method, 45);
    LAYOUT_IDS.put(R.layout.view_background_gradient_header, 46);
    LAYOUT_IDS.put(R.layout.view_balance_header, 47);
    LAYOUT_IDS.put(R.layout.view_balance_points_burger_menu, 48);
    LAYOUT_IDS.put(R.layout.view_burger_button, 49);
    LAYOUT_IDS.put(R.layout.view_burger_menu, 50);
    // view_onboarding_header at 51 is the first number outside createBindingForLayout; it and all
    // later entries are handled by the second switch in getDataBinder.
    LAYOUT_IDS.put(R.layout.view_onboarding_header, 51);
    LAYOUT_IDS.put(R.layout.view_settings_button, 52);
    LAYOUT_IDS.put(R.layout.view_settings_field, 53);
    LAYOUT_IDS.put(R.layout.view_settings_leftright_label, 54);
    LAYOUT_IDS.put(R.layout.view_settings_picker_field, 55);
    LAYOUT_IDS.put(R.layout.view_settings_select, 56);
    LAYOUT_IDS.put(R.layout.view_settings_switch, 57);
    LAYOUT_IDS.put(R.layout.view_sparkle, 58);
    LAYOUT_IDS.put(R.layout.view_transition_header, 59);
    // 60 is the highest number, and (60 - 1) / 50 = 1, so no entry reaches a third block.
    LAYOUT_IDS.put(R.layout.view_transition_header_tab, 60);
  }

  // Creates the binding for the layouts numbered 1 to 50.
  public static ViewDataBinding createBindingForLayout(View view, int localizedLayoutId, Object tag) {
    // tag is the root view's tag, which getDataBinder has already checked is non-null. Each case
    // calls equals on its string literal, so a tag of a type other than String also fails the test
    // and leads to the throw.
    switch(localizedLayoutId) {
      case  1: {
        // Unlike most cases, this binding is assembled here: mapBindings fills one slot with no id
        // table, and slot 0 is the root, cast to ConstraintLayout.
        if ("layout/activity_main_host_0".equals(tag)) {
          // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
          ConstraintLayout layout = (ConstraintLayout) ViewDataBinding.mapBindings(view, 1, null)[0];
          ContainerBinding binding = new ContainerBinding(view, layout);
          // -1L sets every bit of the flag word while the binding is wired up; it is narrowed to
          // 1L below, just before the rebind is requested.
          binding.dirtyFlags = -1L;
          // Once the tag has been matched, the layout tag is cleared from the binding's root view
          // so the marker string does not stay on the view.
          binding.rootView.setTag(null);
          // Stores the binding on the view under R.id.dataBinding, the key that data binding reads
          // to find the binding already attached to a view. Without this step, a later lookup on
          // this view would not find it.
          view.setTag(R.id.dataBinding, binding);
          // The flag is written while holding the binding's own monitor, so the write is ordered
          // with other code that locks the same binding.
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          // Asks the binding to schedule its bindings to run, so the views receive their first
          // values.
          binding.requestRebind();
          return binding;
        }
        // Reached when the tag is a different string or is not a String at all. The received tag
        // goes to MessageFormatter.format together with the message, so the exception shows which
        // tag actually arrived.
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_main_host is invalid. Received: ", tag));
      }
      case  2: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          // Here the binding's own constructor receives the root view and does its own wiring, so
          // nothing else is set up in this method.
          return new OnboardingBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_onboarding is invalid. Received: ", tag));
      }
      case  3: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ErrorStateBindingImpl(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_splash is invalid. Received: ", tag));
      }
      case  4: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new MachineDetailsBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_webview is invalid. Received: ", tag));
      }
      case  5: {
        if ("layout/dialog_search_results_0".equals(tag)) {
          return new SearchResultsBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_search_results is invalid. Received: ", tag));
      }
      case  6: {
        if ("layout/fragment_belnonor_0".equals(tag)) {
          return new BelnoNorBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_belnonor is invalid. Received: ", tag));
      }
      case  7: {
        if ("layout/fragment_favourite_0".equals(tag)) {
          // Cases 7 and 17 build two separate classes, MachineListBinding2 and MachineListBinding,
          // each reachable only through its own tag string.
          return new MachineListBinding2(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_favourite is invalid. Received: ", tag));
      }
      case  8: {
        if ("layout/fragment_home_tab_0".equals(tag)) {
          return new HomeViewPagerBindingImpl(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_home_tab is invalid. Received: ", tag));
      }
      case  9: {
        if ("layout/fragment_machine_details_0".equals(tag)) {
          // Likewise, MachineDetailsBinding (case 4) and MachineDetailsBinding2 (case 9) are
          // distinct classes selected by number, not by any shared name.
          return new MachineDetailsBinding2(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_machine_details is invalid. Received: ", tag));
      }
      case  10: {
        if ("layout/fragment_onboarding_email_0".equals(tag)) {
          return new LanguageBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_onboarding_email is invalid. Received: ", tag));
      }
      case  11: {
        if ("layout/fragment_onboarding_language_0".equals(tag)) {
          return new LanguageSpinnerBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_onboarding_language is invalid. Received: ", tag));
      }
      case  12: {
        if ("layout/fragment_onboarding_password_0".equals(tag)) {
          // A mismatched tag never falls through to the next case, because every case either
          // returns or throws.
          return new PasswordFormBindingImpl(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_onboarding_password is invalid. Received: ", tag));
      }
      case  13: {
        if ("layout/fragment_onboarding_settings_0".equals(tag)) {
          return new LocationTermsBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_onboarding_settings is invalid. Received: ", tag));
      }
      case  14: {
        if ("layout/fragment_onboarding_verify_0".equals(tag)) {
          return new ActivationStatusBindingImpl(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_onboarding_verify is invalid. Received: ", tag));
      }
      case  15: {
        if ("layout/fragment_page_zenmero_slideshow_0".equals(tag)) {
          return new CardBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_page_zenmero_slideshow is invalid. Received: ", tag));
      }
      case  16: {
        if ("layout/fragment_qr_scanner_0".equals(tag)) {
          return new BalanceHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_qr_scanner is invalid. Received: ", tag));
      }
      case  17: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new MachineListBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_search is invalid. Received: ", tag));
      }
      case  18: {
        if ("layout/fragment_service_0".equals(tag)) {
          return new ServiceBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_service is invalid. Received: ", tag));
      }
      case  19: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_settings is invalid. Received: ", tag));
      }
      case  20: {
        if ("layout/fragment_settings_company_0".equals(tag)) {
          return new CompaniesBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_settings_company is invalid. Received: ", tag));
      }
      case  21: {
        if ("layout/fragment_settings_company_details_0".equals(tag)) {
          return new LogoHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_settings_company_details is invalid. Received: ", tag));
      }
      case  22: {
        if ("layout/fragment_settings_delete_account_0".equals(tag)) {
          // The fragment_settings_delete_account tag must match in full, including the "_0"
          // suffix; a tag with a different suffix throws like any other mismatch.
          return new FragmentSettingsDeleteAccountBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_settings_delete_account is invalid. Received: ", tag));
      }
      case  23: {
        if ("layout/fragment_settings_payment_0".equals(tag)) {
          return new PaymentMethodsBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_settings_payment is invalid. Received: ", tag));
      }
      case  24: {
        if ("layout/fragment_settings_payment_details_0".equals(tag)) {
          return new PaymentDetailsBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_settings_payment_details is invalid. Received: ", tag));
      }
      case  25: {
        if ("layout/fragment_settings_personal_0".equals(tag)) {
          return new HeaderLayoutBindingImpl(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_settings_personal is invalid. Received: ", tag));
      }
      case  26: {
        if ("layout/fragment_zenmero_0".equals(tag)) {
          return new MainScreenBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_zenmero is invalid. Received: ", tag));
      }
      case  27: {
        if ("layout/fragment_zenmero_connect_0".equals(tag)) {
          return new MachineOrderBindingImpl(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_zenmero_connect is invalid. Received: ", tag));
      }
      case  28: {
        if ("layout/fragment_topup_0".equals(tag)) {
          return new HomeHeaderBindingImpl(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_topup is invalid. Received: ", tag));
      }
      case  29: {
        if ("layout/fragment_topup_amount_0".equals(tag)) {
          return new TopUpBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_topup_amount is invalid. Received: ", tag));
      }
      case  30: {
        if ("layout/fragment_topup_newpaymentmethod_0".equals(tag)) {
          // This case needs nothing but the view; it returns a new WebPaymentBinding on each call,
          // so calling twice for one view gives two bindings.
          return new WebPaymentBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_topup_newpaymentmethod is invalid. Received: ", tag));
      }
      case  31: {
        if ("layout/fragment_topup_selectpayment_0".equals(tag)) {
          return new TopUpChoosePaymentBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_topup_selectpayment is invalid. Received: ", tag));
      }
      case  32: {
        if ("layout/fragment_transaction_order_details_0".equals(tag)) {
          return new PurchaseBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_transaction_order_details is invalid. Received: ", tag));
      }
      case  33: {
        if ("layout/fragment_transaction_topup_details_0".equals(tag)) {
          return new TransactionBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_transaction_topup_details is invalid. Received: ", tag));
      }
      case  34: {
        if ("layout/fragment_transaction_wallet_details_0".equals(tag)) {
          return new WalletBalanceBindingImpl(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_transaction_wallet_details is invalid. Received: ", tag));
      }
      case  35: {
        if ("layout/fragment_voucher_details_0".equals(tag)) {
          // Returns without the -1L/1L flag steps or the extra setTag call; any such setup is left
          // to the FragmentVoucherDetailsBinding constructor.
          return new FragmentVoucherDetailsBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_voucher_details is invalid. Received: ", tag));
      }
      case  36: {
        if ("layout/fragment_voucher_slideshow_0".equals(tag)) {
          // Follows the same steps as case 1, except that slot 0 must be an AppCompatImageView; a
          // different root type makes the cast throw ClassCastException.
          AppCompatImageView imageView = (AppCompatImageView) ViewDataBinding.mapBindings(view, 1, null)[0];
          ImageBinding binding = new ImageBinding(view, imageView);
          // ImageBinding keeps its flags in mDirtyFlags rather than dirtyFlags; the same -1L then
          // 1L sequence applies.
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_voucher_slideshow is invalid. Received: ", tag));
      }
      case  37: {
        if ("layout/item_belnonor_coupon_0".equals(tag)) {
          // Cases 37 to 44 are list item layouts, and each one returns a new binding object on
          // every call.
          return new RewardBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_belnonor_coupon is invalid. Received: ", tag));
      }
      case  38: {
        if ("layout/item_company_0".equals(tag)) {
          return new IconDetailsBindingImpl(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_company is invalid. Received: ", tag));
      }
      case  39: {
        if ("layout/item_favorite_machine_0".equals(tag)) {
          return new ItemCoffeeMachineBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_favorite_machine is invalid. Received: ", tag));
      }
      case  40: {
        if ("layout/item_machine_connect_0".equals(tag)) {
          return new CoffeeItemBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_machine_connect is invalid. Received: ", tag));
      }
      case  41: {
        if ("layout/item_payment_token_0".equals(tag)) {
          return new IconRowBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_payment_token is invalid. Received: ", tag));
      }
      case  42: {
        if ("layout/item_search_machine_0".equals(tag)) {
          return new CoffeeListItemBindingImpl(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_search_machine is invalid. Received: ", tag));
      }
      case  43: {
        if ("layout/item_zenmero_machine_0".equals(tag)) {
          return new CoffeeItemBinding2(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_zenmero_machine is invalid. Received: ", tag));
      }
      case  44: {
        if ("layout/item_transaction_0".equals(tag)) {
          return new TransactionItemBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for item_transaction is invalid. Received: ", tag));
      }
      case  45: {
        if ("layout/view_add_payment_method_0".equals(tag)) {
          return new PaymentOptionBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for view_add_payment_method is invalid. Received: ", tag));
      }
      case  46: {
        if ("layout/view_background_gradient_header_0".equals(tag)) {
          // Two slots are filled: slot 0 holds the root FrameLayout, and slot 1 holds the view
          // that ImageFrameBinding.viewIds assigns to that index, which must be an
          // AppCompatImageView.
          Object[] bindings = ViewDataBinding.mapBindings(view, 2, ImageFrameBinding.viewIds);
          FrameLayout layout = (FrameLayout) bindings[0];
          AppCompatImageView imageView = (AppCompatImageView) bindings[1];
          // The constructor takes the root first and the image second, which is the reverse of
          // nothing here; the slot indexes and the id table must stay in step.
          ImageFrameBinding binding = new ImageFrameBinding(view, layout, imageView);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for view_background_gradient_header is invalid. Received: ", tag));
      }
      case  47: {
        if ("layout/view_balance_header_0".equals(tag)) {
          // Eight slots are filled from the root and the id table
          // BalanceSparkleBindingImpl.sViewsWithIds. The constructor then receives slots 6, 0, 7,
          // 2 and 3 in that order, so any change to the slot order of that table means changing
          // these indexes.
          Object[] bindings = ViewDataBinding.mapBindings(view, 8, BalanceSparkleBindingImpl.sViewsWithIds);
          LinearLayout linearLayout = (LinearLayout) bindings[1];
          SparkleView firstSparkle = (SparkleView) bindings[6];
          ConstraintLayout layout = (ConstraintLayout) bindings[0];
          AppCompatTextView fourthText = (AppCompatTextView) bindings[4];
          AppCompatTextView fifthText = (AppCompatTextView) bindings[5];
          SparkleView secondSparkle = (SparkleView) bindings[7];
          AppCompatTextView firstText = (AppCompatTextView) bindings[2];
          AppCompatTextView secondText = (AppCompatTextView) bindings[3];
          // Argument order matters here. The two SparkleView arguments share a type, and so do the
          // two AppCompatTextView arguments, so swapping either pair would still compile but bind
          // the wrong views.
          BalanceSparkleBindingImpl binding = new BalanceSparkleBindingImpl(view, firstSparkle, layout, secondSparkle, firstText, secondText);
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          // As in the other built-here cases, the binding is registered on the view before the
          // rebind is requested, so a lookup on the view already finds it when bindings run.
          binding.requestRebind();
          return binding;
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for view_balance_header is invalid. Received: ", tag));
      }
      case  48: {
        if ("layout/view_balance_points_burger_menu_0".equals(tag)) {
          return new ViewBalancePointsBurgerMenuBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for view_balance_points_burger_menu is invalid. Received: ", tag));
      }
      case  49: {
        if ("layout/view_burger_button_0".equals(tag)) {
          // Cases 48 to 50 are the last ones in this method; a 51 passed in directly reaches no
          // case and returns null.
          return new MenuBinding(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for view_burger_button is invalid. Received: ", tag));
      }
      case  50: {
        if ("layout/view_burger_menu_0".equals(tag)) {
          return new SettingsBinding2(view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for view_burger_menu is invalid. Received: ", tag));
      }
    }
    // Any number without a case, including 0, negative numbers and anything above 50, returns null
    // instead of throwing.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the androidx base adapters mapper is created on each call, so the data
    // binding runtime consults that mapper alongside this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null instead of throwing when layoutId is not in LAYOUT_IDS.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A missing key gives 0. For example, a layout id never put in the table yields 0, skips the
    // block below and reaches the final return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so an untagged view of
      // an unknown layout returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has lost its tag cannot be matched to any case, so this throws
        // before any switch runs.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50.
      int block = (localizedLayoutId - 1) / 50;
      // For example, number 47 gives (47 - 1) / 50 = 0 and goes to createBindingForLayout, while
      // number 55 gives 54 / 50 = 1 and is handled by the switch below.
      if(block == 0) {
        return createBindingForLayout(view, localizedLayoutId, tag);
      }
      if(block == 1) {
        // Only 51 to 60 can arrive here because LAYOUT_IDS stops at 60; any other number would
        // leave the switch and return null.
        switch(localizedLayoutId) {
          case  51: {
            if ("layout/view_onboarding_header_0".equals(tag)) {
              // The TransitionHeaderBindingImpl constructor takes only the root view, like most
              // cases in createBindingForLayout.
              return new TransitionHeaderBindingImpl(view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_onboarding_header is invalid. Received: ", tag));
          }
          case  52: {
            if ("layout/view_settings_button_0".equals(tag)) {
              return new ListItemImageTitleBinding(view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_settings_button is invalid. Received: ", tag));
          }
          case  53: {
            if ("layout/view_settings_field_0".equals(tag)) {
              return new TextFieldBinding(view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_settings_field is invalid. Received: ", tag));
          }
          case  54: {
            if ("layout/view_settings_leftright_label_0".equals(tag)) {
              return new ThreeLabelBinding(view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_settings_leftright_label is invalid. Received: ", tag));
          }
          case  55: {
            if ("layout/view_settings_picker_field_0".equals(tag)) {
              // Five slots are filled from the root and SearchFieldBindingImpl.viewIdMap: 0 is the
              // root ConstraintLayout, 1 the title text, 2 the value text, 3 the image and 4 a
              // plain View.
              Object[] bindings = ViewDataBinding.mapBindings(view, 5, SearchFieldBindingImpl.viewIdMap);
              View divider = (View) bindings[4];
              ConstraintLayout layout = (ConstraintLayout) bindings[0];
              AppCompatImageView imageView = (AppCompatImageView) bindings[3];
              AppCompatTextView valueText = (AppCompatTextView) bindings[2];
              AppCompatTextView titleText = (AppCompatTextView) bindings[1];
              // The constructor takes root, image, value text and title text in that order. The
              // two text views share a type, so swapping them would compile but show the title and
              // value in the wrong places.
              SearchFieldBindingImpl binding = new SearchFieldBindingImpl(view, layout, imageView, valueText, titleText);
              // This binding keeps its flags in pendingFlags; the -1L, register, 1L and rebind
              // steps are the same as in the other built-here cases.
              binding.pendingFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              synchronized (binding) {
                binding.pendingFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_settings_picker_field is invalid. Received: ", tag));
          }
          case  56: {
            if ("layout/view_settings_select_0".equals(tag)) {
              return new TextFieldBinding2(view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_settings_select is invalid. Received: ", tag));
          }
          case  57: {
            if ("layout/view_settings_switch_0".equals(tag)) {
              return new SwitchItemBinding(view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_settings_switch is invalid. Received: ", tag));
          }
          case  58: {
            if ("layout/view_sparkle_0".equals(tag)) {
              // Repeats case 1 exactly, so view_sparkle and activity_main_host both produce a
              // ContainerBinding; each still needs its own tag string to pass the check.
              ConstraintLayout layout = (ConstraintLayout) ViewDataBinding.mapBindings(view, 1, null)[0];
              ContainerBinding binding = new ContainerBinding(view, layout);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_sparkle is invalid. Received: ", tag));
          }
          case  59: {
            if ("layout/view_transition_header_0".equals(tag)) {
              // Three slots are filled: root ConstraintLayout, title text and FrameLayout, passed
              // to the constructor in that same order. The id table HeaderFrameBinding.viewIds
              // decides which views land in slots 1 and 2.
              Object[] bindings = ViewDataBinding.mapBindings(view, 3, HeaderFrameBinding.viewIds);
              ConstraintLayout layout = (ConstraintLayout) bindings[0];
              AppCompatTextView titleText = (AppCompatTextView) bindings[1];
              FrameLayout frame = (FrameLayout) bindings[2];
              HeaderFrameBinding binding = new HeaderFrameBinding(view, layout, titleText, frame);
              binding.mDirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              synchronized (binding) {
                binding.mDirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_transition_header is invalid. Received: ", tag));
          }
          case  60: {
            if ("layout/view_transition_header_tab_0".equals(tag)) {
              // Same three-slot shape as case 59, but it uses HeaderFrameBindingImpl.sViewsWithIds
              // and builds a HeaderFrameBindingImpl, so the two headers keep separate id tables
              // and classes.
              Object[] bindings = ViewDataBinding.mapBindings(view, 3, HeaderFrameBindingImpl.sViewsWithIds);
              ConstraintLayout layout = (ConstraintLayout) bindings[0];
              AppCompatTextView titleText = (AppCompatTextView) bindings[1];
              FrameLayout frame = (FrameLayout) bindings[2];
              HeaderFrameBindingImpl binding = new HeaderFrameBindingImpl(view, layout, titleText, frame);
              // The -1L, register, 1L and rebind steps run in the same order as every other
              // built-here case; dropping the setTag step would leave the view without its stored
              // binding.
              binding.mDirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              synchronized (binding) {
                binding.mDirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_transition_header_tab is invalid. Received: ", tag));
          }
        }
      }
    }
    // Reached for layouts missing from LAYOUT_IDS and for any number in a block other than 0 or 1.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The empty array is handled before views[0] is read, so it returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked; the other views in the array are never read.
    if(LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Reached both for unknown layouts and for known layouts with a tagged first view, so callers
    // get null either way.
    return null;
  }
}
