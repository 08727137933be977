/*
 * Routes each value that LiveData delivers to one screen, chosen by the numeric id fixed at
 * construction. onChanged switches on that id, casts target and value to the types that branch
 * expects, and then, in most branches, picks an action by testing the value's event class with
 * instanceof. Cases 0 and 1 show or hide a loader, case 2 hands onboarding events to
 * OnboardingActivity.handleEvent, case 3 changes the home page and window background, and case 7
 * filters the vending machine list. The remaining cases turn one-off screen events into
 * navigation, intents, dialogs, messages or WebView loads, and any id outside 0 to 20 is treated
 * as the splash screen. The id and target must match, because a mismatch only shows up as a
 * ClassCastException when the first value arrives.
 */
package app.events;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import app.search.SearchResultPick;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;
import com.google.android.gms.maps.model.LatLngBounds;

import adapters.BelnoNorFragment;
import adapters.ItemListAdapter;
import adapters.SearchOpenSettingsEvent;
import adapters.SearchSettingsEvent;
import adapters.ShowMessage;
import adapters.ShowVoucher;
import adapters.ViewEvent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.belnonor.details.BelnoNorEvent;
import app.belnonor.details.CopyTextEvent;
import app.belnonor.details.DismissEvent;
import app.belnonor.details.OpenUriEvent;
import app.belnonor.details.RedeemConfirmEvent;
import app.belnonor.details.RefreshEvent;
import app.belnonor.details.ShowMessageEvent;
import app.belnonor.details.ShowMessageResEvent;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import app.dialogs.ListChoiceListener;
import app.ui.ClickDispatcher;
import companydetails.CompanyDetailsAction;
import companydetails.CompanyDetailsBackEvent;
import companydetails.CompanyDetailsErrorEvent;
import companydetails.CompanyDetailsEvent;
import app.databinding.ErrorStateBinding;
import app.databinding.HeaderWebBinding;
import app.databinding.HelpContentBinding;
import app.databinding.HomeViewPagerBinding;
import app.databinding.RecyclerHeaderBinding;
import app.databinding.SubjectFormBinding;
import app.databinding.WalletBalanceBinding;
import app.databinding.WebViewHeaderBinding;
import app.account.delete.DeleteAccountBackEvent;
import app.account.delete.DeleteAccountConfirmEvent;
import app.account.delete.DeleteAccountErrorEvent;
import app.account.delete.DeleteAccountEvent;
import app.account.delete.DeleteAccountPageEvent;
import homestate.GrayLightToDarkState;
import homestate.HomeBackgroundState;
import homestate.OrangeDarkToLightState;
import homestate.OrangeDarkToLightTabState;
import homestate.OrangeLightToDarkState;
import homestate.OrangeLightToDarkTabState;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Map;
import logging.Analytics;
import messages.ImageLoader;
import app.model.ParcelableModel;
import app.remote.api.NavArgsFactory;
import intents.ShareIntentFactory;
import nz.co.jalrabex.coffeeandco.data.models.api.Company;
import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.TopUpTransaction;
import nz.co.jalrabex.coffeeandco.data.models.api.UserAccount;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;
import nz.co.jalrabex.coffeeandco.data.models.api.WalletTransaction;
import nz.co.jalrabex.coffeeandco.onboarding.OnboardingActivity;
import nz.co.jalrabex.coffeeandco.screensmain.MainHostActivity;
import nz.co.jalrabex.coffeeandco.screensmain.home.HomeFragment;
import nz.co.jalrabex.coffeeandco.screensmain.home.belnonor.voucherdetails.BelnoNorVoucherDetailsFragment;
import nz.co.jalrabex.coffeeandco.screensmain.home.search.machinedetails.MachineDetailsFragment;
import nz.co.jalrabex.coffeeandco.screensmain.home.service.ServiceFragment;
import nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.connect.ZenmeRoConnectFragment;
import nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.qrscanner.QrScannerFragment;
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.amount.TopUpAmountFragment;
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.newpaymentmethod.TopUpNewPaymentMethodFragment;
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.orderdetails.TransactionOrderDetailsFragment;
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.topupdetails.TransactionTopUpDetailsFragment;
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.walletdetails.TransactionWalletDetailsFragment;
import nz.co.jalrabex.coffeeandco.screensmain.settings.SettingsFragment;
import nz.co.jalrabex.coffeeandco.screensmain.settings.companydetails.SettingsCompanyDetailsFragment;
import nz.co.jalrabex.coffeeandco.screensmain.settings.deleteaccount.SettingsDeleteAccountFragment;
import nz.co.jalrabex.coffeeandco.screensmain.settings.paymentdetails.SettingsPaymentDetailsFragment;
import nz.co.jalrabex.coffeeandco.screensmain.settings.personal.SettingsPersonalFragment;
import nz.co.jalrabex.coffeeandco.screensmain.webview.WebViewActivity;
import nz.co.jalrabex.coffeeandco.splash.SplashActivity;
import app.onboarding.OnboardingEvent;
import app.purchase.ChoosePaymentEvent;
import app.purchase.OrderDetailsEvent;
import app.purchase.OrderDetailsServiceEvent;
import app.payment.Confirmation;
import app.payment.DialogClickHandler;
import app.payment.Error;
import app.payment.PaymentEvent;
import app.account.language.DismissConfirmListener;
import app.account.language.Flag;
import app.account.language.Pair;
import app.account.language.PersonalDetailsEvent;
import app.zenmero.qr.CameraAction;
import app.zenmero.qr.DialogActions;
import app.zenmero.qr.Dismissed;
import app.zenmero.qr.ErrorEvent;
import app.zenmero.qr.InvalidQrCode;
import app.zenmero.qr.ManualEntryListener;
import app.zenmero.qr.MessageResource;
import app.zenmero.qr.NonZenmeRoMachine;
import app.zenmero.qr.Pending;
import app.zenmero.qr.ZenmeRoMachine;
import app.zenmero.qr.Unavailable;
import app.vending.AccountRepository;
import app.search.FocusDismissed;
import app.search.FocusError;
import app.search.FocusIdle;
import app.search.FocusMachine;
import app.search.FocusMachineList;
import app.search.FocusMapArea;
import app.search.FocusPosition;
import app.search.MapEvent;
import app.search.SearchFragment;
import app.search.VendingMapViewModel;
import service.ConfirmDialog;
import service.DialogClickListener;
import service.Dismiss;
import service.Idle;
import service.OpenUrl;
import service.PhoneCall;
import service.ServiceSubmittedEvent;
import service.UiEvent;
import settings.LogoutEvent;
import settings.OpenAccountEvent;
import settings.OpenLegalEvent;
import settings.OpenSupportEvent;
import settings.OpenWebEvent;
import settings.SettingsEvent;
import settings.SettingsPersonalEvent;
import splash.SplashErrorEvent;
import splash.SplashEvent;
import splash.SplashHideErrorEvent;
import splash.SplashIncompatibleEvent;
import splash.SplashOpenMainEvent;
import splash.SplashOpenOnboardingEvent;
import topup.TopUpAmountBackEvent;
import topup.TopUpAmountEvent;
import topup.TopUpAmountNextEvent;
import app.payments.AlternatePaymentHandler;
import app.payments.DefaultPaymentHandler;
import app.payments.PaymentHandler;
import topuppayment.ErrorActionListener;
import topuppayment.TopUpPaymentDoneEvent;
import topuppayment.TopUpPaymentErrorEvent;
import topuppayment.TopUpPaymentEvent;
import app.payment.TopUpPaymentPage;
import topuppayment.TopUpPaymentPageEvent;
import app.transactions.ActionClickListener;
import app.transactions.OrderTransaction;
import orders.OrderOnly;
import orders.OrderVendingMachine;
import orders.Result;
import app.webview.WebViewBackEvent;
import app.webview.WebViewEvent;
import app.webview.WebViewPageEvent;
import ui.widgets.SettingsButton;

/**
 * LiveData observer whose behaviour is chosen by {@code id}; {@code target} is the screen it acts on.
 */
public final class TaggedObserver implements Observer {

    /**
     * Selects the branch in onChanged. Values 0 to 20 have their own cases, and every other value
     * falls through to the splash handling in default.
     */
    public final int id;
    /**
     * The screen, view model or loader host that every branch casts and acts on. The cast is
     * checked only when a value arrives, not when the observer is built.
     */
    public final Object target;

    /**
     * Takes the target first and the id second. Nothing is validated here, so a wrong pairing
     * fails later inside onChanged.
     */
    public TaggedObserver(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    /**
     * Handles case 0, where target itself implements LoaderHost and the value is a Boolean
     * visibility flag: TRUE shows the loader and FALSE hides it.
     */
    private final void applyLoaderVisibility(Object value) {
        LoaderHost host = (LoaderHost) target;
        // The cast accepts null. areEqual compares null-safely, so a null value matches neither
        // branch and the loader keeps its current state.
        Boolean visible = (Boolean) value;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // Logging comes before the checks, so null values are also recorded, printed as "null".
        Analytics.log("loader observer visibility changed: " + visible);

        if (Intrinsics.areEqual(visible, Boolean.TRUE)) {
            host.showLoader();
        } else if (Intrinsics.areEqual(visible, Boolean.FALSE)) {
            host.hideLoader();
        }
    }

    /**
     * Handles case 1, where target is a fragment and the loader belongs to its activity. The flag
     * goes to the activity only when that activity implements LoaderHost. When the fragment is
     * detached, or its activity is some other type, nothing happens.
     */
    private final void applyFragmentLoaderVisibility(Object value) {
        LoaderFragment fragment = (LoaderFragment) target;
        Boolean visible = (Boolean) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Analytics.log("loader observer visibility changed: " + visible);

        // TRUE is tested first. Any value that is neither TRUE nor FALSE, including null, leaves
        // through the early return in the else branch.
        boolean shown = Intrinsics.areEqual(visible, Boolean.TRUE);
        LoaderHost host;
        if (shown) {
            FragmentActivity activity = fragment.getActivity();
            // instanceof is false for null, so a fragment with no activity yields a null host, and
            // the call below is skipped without an error.
            host = activity instanceof LoaderHost ? (LoaderHost) activity : null;
            if (host != null) {
                host.showLoader();
            }
        } else {
            // Without this return, a null flag would be treated as FALSE and would hide the
            // loader.
            if (!Intrinsics.areEqual(visible, Boolean.FALSE)) {
                return;
            }
            // The activity is looked up again here rather than once before the branch, so each
            // path reads the fragment's current attachment on its own.
            FragmentActivity activity = fragment.getActivity();
            host = activity instanceof LoaderHost ? (LoaderHost) activity : null;
            if (host != null) {
                host.hideLoader();
            }
        }
    }

    /**
     * Entry point called by LiveData with each new value, on the main thread, so every branch can
     * touch views and start activities directly.
     */
    @Override
    public final void onChanged(Object value) {
        // Each case owns its own casts. A value of the wrong class for the chosen case throws
        // ClassCastException before any event test runs.
        switch (id) {
            case 0: {
                applyLoaderVisibility(value);
                break;
            }

            // Same flag semantics as case 0, but the loader is reached through the fragment's
            // hosting activity.
            case 1: {
                applyFragmentLoaderVisibility(value);
                break;
            }

            // The whole onboarding event goes to the activity's own static handler, and no class
            // tests are done here.
            case 2: {
                OnboardingActivity.handleEvent((OnboardingActivity) target, (OnboardingEvent) value);
                break;
            }

            // Maps a HomeBackgroundState to a view pager page and a window background gradient.
            // The pager jumps without animation, and a state of any other class changes nothing.
            case 3: {
                HomeFragment it = (HomeFragment) target;
                HomeBackgroundState newState = (HomeBackgroundState) value;
                int defaultTabIndex = HomeFragment.DEFAULT_TAB_INDEX;

                // checkNotNullParameter throws when its argument is null, so a null state stops
                // here before any page changes.
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullParameter(newState, "it");
                // Five states map to page indexes 0 to 4. For example, GrayLightToDarkState
                // selects page 2 with the gray light-to-dark gradient, and
                // OrangeDarkToLightTabState selects page 3 with the orange dark-to-light gradient.
                if (newState instanceof OrangeLightToDarkState) {
                    HomeViewPagerBinding binding = it.binding;

                    if (binding != null) {
                        // The false argument turns off smooth scrolling, so the page and the new
                        // background change together.
                        binding.viewPager.setCurrentItem(0, false);
                        // If the fragment is detached, the page still changes, but the window
                        // background is left as it was.
                        Activity activity = it.getActivity();

                        if (activity != null) {
                            Window window = activity.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawableResource(R.drawable.gradient_orange_lighttodark);
                            }
                        }
                    } else {
                        // binding is null before the fragment's view is set up. The call throws
                        // UninitializedPropertyAccessException, so the throw null after it is
                        // never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (newState instanceof OrangeLightToDarkTabState) {
                    // Same steps as the branch above, with page 1 and the same orange
                    // light-to-dark gradient.
                    HomeViewPagerBinding binding = it.binding;

                    if (binding != null) {
                        binding.viewPager.setCurrentItem(1, false);
                        Activity activity = it.getActivity();

                        if (activity != null) {
                            Window window = activity.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawableResource(R.drawable.gradient_orange_lighttodark);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (newState instanceof GrayLightToDarkState) {
                    // Page 2, paired with the gray gradient, the only non-orange background among
                    // the five states.
                    HomeViewPagerBinding binding = it.binding;

                    if (binding != null) {
                        binding.viewPager.setCurrentItem(2, false);
                        Activity activity = it.getActivity();

                        if (activity != null) {
                            Window window = activity.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawableResource(R.drawable.gradient_gray_lighttodark);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (newState instanceof OrangeDarkToLightTabState) {
                    // Page 3 begins the dark-to-light gradient pair.
                    HomeViewPagerBinding binding = it.binding;

                    if (binding != null) {
                        binding.viewPager.setCurrentItem(3, false);
                        Activity activity = it.getActivity();

                        if (activity != null) {
                            Window window = activity.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawableResource(R.drawable.gradient_orange_darktolight);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (newState instanceof OrangeDarkToLightState) {
                    // Page 4, the last index used, with the same dark-to-light gradient as page 3.
                    HomeViewPagerBinding binding = it.binding;

                    if (binding != null) {
                        binding.viewPager.setCurrentItem(4, false);

                        Activity activity = it.getActivity();

                        if (activity != null) {
                            Window window = activity.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawableResource(R.drawable.gradient_orange_darktolight);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            }

            // Handles BelnoNorFragment events: opening settings, opening a voucher's details,
            // showing a string-resource message and switching to the second tab.
            case 4: {
                BelnoNorFragment fragment = (BelnoNorFragment) target;
                ViewEvent event = (ViewEvent) value;
                int initialTab = BelnoNorFragment.initialTab;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "it");

                // Settings is reached through the nav controller of the activity's main nav host,
                // not the fragment's own controller. This needs the activity layout to contain
                // nav_host_fragment_main, and it is skipped while detached.
                if (event instanceof SearchOpenSettingsEvent) {
                    FragmentActivity activity = fragment.getActivity();

                    if (activity != null) {
                        androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_main);

                        navController.navigate(R.id.action_global_fragment_settings, null);
                    }
                } else if (event instanceof ShowVoucher) {
                    // The voucher branch uses the fragment's own nav controller, so the details
                    // screen is pushed within whatever graph hosts this fragment.
                    androidx.navigation.NavController navController = NavHostFragment.findNavController(fragment);
                    int defaultValue = BelnoNorVoucherDetailsFragment.DEFAULT_VALUE;
                    ParcelableModel voucher = ((ShowVoucher) event).voucher;
                    // Throws when the event carries no voucher, so a null voucher never reaches
                    // the bundle.
                    Intrinsics.checkNotNullParameter(voucher, "voucher");

                    Bundle bundle = new Bundle();

                    // The key depends on the voucher's class: booked vouchers go under
                    // _KEY_BOOKED_VOUCHER and plain vouchers under _KEY_VOUCHER. A voucher of any
                    // other class leaves the bundle empty, and navigation still happens.
                    if (voucher instanceof VoucherModel.BookedVoucher) {
                        bundle.putParcelable("_KEY_BOOKED_VOUCHER", voucher);
                    } else if (voucher instanceof VoucherModel.Voucher) {
                        bundle.putParcelable("_KEY_VOUCHER", voucher);
                    }

                    navController.navigate(R.id.action_global_fragment_voucher_details, bundle);
                } else if (event instanceof ShowMessage) {
                    // The event carries only a resource id, and the text is resolved against the
                    // fragment's current configuration.
                    String string = fragment.getString(((ShowMessage) event).messageResId);

                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Shared with the other message branches in this file, called with the same
                    // null arguments and trailing 5.
                    ImageLoader.showMessage(fragment, null, string, null, 5);
                } else if (event instanceof SearchSettingsEvent) {
                    // Tab switching is left to the fragment itself. No navigation is involved.
                    fragment.selectSecondTab();
                }
                break;
            }

            // Handles voucher detail events: closing, messages, dialer and email intents, opening
            // a URI, a redeem success notice and a redeem confirmation.
            case 5: {
                BelnoNorVoucherDetailsFragment fragment = (BelnoNorVoucherDetailsFragment) target;
                BelnoNorEvent event = (BelnoNorEvent) value;
                String string;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");

                if (event instanceof DismissEvent) {
                    // navigateUp pops back to the previous destination in the fragment's graph.
                    NavHostFragment.findNavController(fragment).navigateUp();
                } else if (event instanceof ShowMessageResEvent) {
                    string = fragment.getString(((ShowMessageResEvent) event).messageId);

                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ImageLoader.showMessage(fragment, null, string, null, 5);
                } else if (event instanceof CopyTextEvent) {
                    // The event text is prefixed with "tel:" and opened with ACTION_DIAL, which
                    // shows the dialer filled in without placing a call. For example, text 0800123
                    // becomes tel:0800123.
                    Uri uri = Uri.parse("tel:" + ((CopyTextEvent) event).text);

                    fragment.startActivity(new Intent("android.intent.action.DIAL", uri));
                } else if (event instanceof ShowMessageEvent) {
                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
                    Intent intent = new Intent("android.intent.action.SENDTO");

                    intent.setData(Uri.parse("mailto:"));

                    String message = ((ShowMessageEvent) event).text;
                    Analytics.log("email " + message);

                    // The event text becomes the single recipient. EXTRA_EMAIL expects a String
                    // array, hence the one-element array.
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{message});
                    // If no activity can take the intent, the exception is logged and the user
                    // sees the email error string instead of a crash.
                    try {
                        fragment.startActivity(intent);
                    } catch (Exception e) {
                        Analytics.logError(e);
                        string = fragment.getString(R.string.belnonor_details_error_email);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        ImageLoader.showMessage(fragment, null, string, null, 5);
                    }
                } else {
                    // These branches use return instead of break. Because nothing follows the
                    // switch, leaving onChanged early has the same effect.
                    if (event instanceof OpenUriEvent) {
                        Uri uri = ((OpenUriEvent) event).uri;

                        fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                        return;
                    }

                    // A RefreshEvent only shows the redeem success text here. Reloading data, if
                    // any, happens elsewhere.
                    if (event instanceof RefreshEvent) {
                        string = fragment.getString(R.string.belnonor_details_redeem_success);

                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        ImageLoader.showMessage(fragment, null, string, null, 5);
                        return;
                    }

                    if (event instanceof RedeemConfirmEvent) {
                        RedeemConfirmEvent redeem = (RedeemConfirmEvent) event;
                        // The points value is turned into a string so it fills the format argument
                        // in confirmMessageRes. For example, 150 points makes args[0] equal "150".
                        Object[] args = new Object[1];
                        args[0] = String.valueOf(redeem.points);

                        string = fragment.getString(redeem.confirmMessageRes, args);

                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

                        // The request object is passed along unchanged, so the fragment can act on
                        // it only if the user confirms.
                        fragment.showConfirmation(null, string, redeem.request);
                    }
                }
                break;
            }

            // Handles search map events: navigation, camera moves, errors, a full-screen list of
            // machines and a filter chooser.
            case 6: {
                SearchFragment fragment = (SearchFragment) target;
                MapEvent event = (MapEvent) value;
                int defaultValue = SearchFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");

                // A single machine opens its details screen through the main nav host. The bundle
                // comes from NavArgsFactory, so the keys match what that factory writes.
                if (event instanceof FocusMachine) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_main);
                        navController.navigate(R.id.action_global_fragment_machine_details,
                                NavArgsFactory.machineDetailsArgs(((FocusMachine) event).machine));
                    }
                } else if (event instanceof FocusIdle) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_main);

                        navController.navigate(R.id.action_global_fragment_settings, null);
                    }
                } else if (event instanceof FocusPosition) {
                    FocusPosition focus = (FocusPosition) event;
                    // Centers the camera on the event's position at its zoom level. setMapData
                    // decides how the update is applied.
                    fragment.setMapData(CameraUpdateFactory.newLatLngZoom(focus.position, focus.zoomAmount));
                } else if (event instanceof FocusMapArea) {
                    FocusMapArea area = (FocusMapArea) event;
                    // getDimension returns pixels as a float, and the int cast drops the fraction.
                    // For example, 24dp at density 2.75 is 66.0 and stays 66.
                    int padding = (int) fragment.getResources().getDimension(R.dimen.padding_24dp);
                    LatLngBounds bounds = area.bounds;
                    // The bounds are fitted inside the map with that pixel padding on every side.
                    CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                    fragment.setMapData(update);
                } else if (event instanceof FocusError) {
                    // The 0 passed here stands beside the error object, unlike case 8, where a
                    // failure code from the event takes that slot.
                    fragment.showError(0, ((FocusError) event).error);
                } else if (event instanceof FocusMachineList) {
                    // Builds a plain Dialog that lists the machines from the event. Picking one is
                    // handled by SearchResultPick, which holds both the fragment and the dialog.
                    FocusMachineList machineList = (FocusMachineList) event;
                    Context context = fragment.requireContext();

                    Dialog dialog = new Dialog(context);
                    // Inflated with no parent and attachToParent false, so the dialog becomes the
                    // root's only container once setContentView runs.
                    ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.dialog_search_results, null, false);
                    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
                    RecyclerHeaderBinding binding = (RecyclerHeaderBinding) inflated;

                    dialog.setContentView(binding.getRoot());
                    // Ties data binding updates to the fragment's lifecycle, so bound values stop
                    // updating when the fragment is destroyed.
                    binding.setLifecycleOwner(fragment);
                    ClickDispatcher dispatcher = new ClickDispatcher(dialog, 11);

                    binding.iconView.setOnClickListener(dispatcher);
                    fragment.getContext();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext());
                    RecyclerView recyclerView = binding.recyclerView;
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // Holding the dialog lets the pick handler act on the dialog once a row is
                    // chosen.
                    SearchResultPick onResult = new SearchResultPick(fragment, dialog);
                    ListAdapter adapter = new ItemListAdapter(1, onResult);

                    // The list is submitted before the adapter is attached, and the RecyclerView
                    // shows it once setAdapter runs.
                    adapter.submitList(machineList.machines);
                    recyclerView.setAdapter(adapter);
                    dialog.show();
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        // -1 is MATCH_PARENT in both directions, so the dialog fills the screen
                        // instead of wrapping its content.
                        window2.setLayout(-1, -1);
                    }
                    Window window3 = dialog.getWindow();
                    if (window3 != null) {
                        // A ColorDrawable of color 0 is fully transparent, so only the inflated
                        // layout's own background shows behind the list.
                        window3.setBackgroundDrawable(new ColorDrawable(0));
                    }
                } else if (event instanceof FocusDismissed) {
                    // Shows a titled list built from the search_filter_options array. The tapped
                    // index reaches ListChoiceListener, which is built with the fragment and the
                    // constant 2.
                    Context context = fragment.requireContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.search_filter_select_title);
                    ListChoiceListener listener = new ListChoiceListener(fragment, 2);

                    builder.setItems(R.array.search_filter_options, listener);
                    builder.create().show();
                }
                break;
            }

            // Recomputes the visible machine list whenever the filter value changes, using the
            // repository's current machines and discount map.
            case 7: {
                VendingMapViewModel viewModel = (VendingMapViewModel) target;
                // Unboxing a null Integer throws NullPointerException, so this case needs a
                // non-null filter value.
                int it = (Integer) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");

                Analytics.log("filter state updated: " + it);

                AccountRepository repository = viewModel.dataRepository;
                // Reads a snapshot of the machine LiveData. A null value, for example before the
                // first load, makes the check below throw.
                Object machinesValue = repository.vendingMachines.getValue();
                Intrinsics.checkNotNullExpressionValue(machinesValue, "getValue(...)");
                Iterable iterable = (Iterable) machinesValue;
                ArrayList filtered = new ArrayList();
                for (Object element : iterable) {
                    VendingMachine machine = (VendingMachine) element;
                    // A missing tag counts as "1", so untagged machines always pass the filter.
                    String siPublicTag = machine.getSiPublicTag();

                    if (siPublicTag == null) {
                        siPublicTag = "1";
                    }
                    boolean isClubMachine = Intrinsics.areEqual(siPublicTag, "1");
                    // A machine whose tag is not "1" is kept only when discountMachines maps its
                    // locationId to a non-null entry. Example: with tags "1", null and "0", and
                    // only the third machine's location in the map, all three are kept. If that
                    // entry is missing, the third machine is dropped.
                    if (!isClubMachine) {
                        // Re-read for each machine whose tag is not "1", and it must be non-null
                        // at that moment or the check throws.
                        Object errorValue = repository.discountMachines.getValue();
                        Intrinsics.checkNotNullExpressionValue(errorValue, "getValue(...)");
                        if ((Company.DiscountVendingMachine) ((Map) errorValue).get(machine.getLocationId()) == null) {
                            continue;
                        }
                    }
                    filtered.add(element);
                }

                // The new filter value is only logged. The kept list depends only on the tags and
                // the discountMachines map, and it replaces the machines with false as the second
                // argument.
                viewModel.updateMachines(filtered, false);
                break;
            }

            // Handles service screen events: leaving, opening a URL, dialing, a location
            // confirmation, a submit result, a validation notice and a failure.
            case 8: {
                ServiceFragment fragment = (ServiceFragment) target;
                UiEvent it = (UiEvent) value;
                int defaultIndex = ServiceFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");

                // Dismiss goes to the settings destination through the main nav host rather than
                // navigating up.
                if (it instanceof Dismiss) {
                    FragmentActivity activity = fragment.getActivity();

                    if (activity != null) {
                        androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_main);

                        navController.navigate(R.id.action_global_fragment_settings, null);
                    }
                } else if (it instanceof OpenUrl) {
                    // The URL string is parsed as given, with no scheme added, and opened with
                    // ACTION_VIEW.
                    Uri uri = Uri.parse(((OpenUrl) it).url);

                    fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                } else if (it instanceof PhoneCall) {
                    // The phone number string is parsed as the whole URI. No "tel:" prefix is
                    // added here, unlike case 5.
                    Uri uri = Uri.parse(((PhoneCall) it).phoneNumber);

                    fragment.startActivity(new Intent("android.intent.action.DIAL", uri));
                } else if (it instanceof ConfirmDialog) {
                    Context context = fragment.requireContext();

                    // Yes and No both go to DialogClickListener with the event and index 0 or 1,
                    // while the neutral Cancel button gets its own ClickDismissListener.
                    new AlertDialog.Builder(context).setMessage(R.string.service_submit_requestlocation).setPositiveButton(R.string.general_yesbutton, new DialogClickListener(it, 0)).setNegativeButton(R.string.general_nobutton, new DialogClickListener(it, 1)).setNeutralButton(R.string.general_cancelbutton, new ClickDismissListener(3)).create().show();
                } else if (it instanceof ServiceSubmittedEvent) {
                    SubjectFormBinding binding = fragment.binding;

                    if (binding != null) {
                        // The subject spinner goes back to its first entry before the success
                        // message is shown.
                        binding.subjectSpinner.setSelection(0);

                        ServiceSubmittedEvent submitted = (ServiceSubmittedEvent) it;

                        // getText keeps any styling in the resource, where getString would flatten
                        // it to plain text.
                        CharSequence string = fragment.getText(R.string.service_submit_success);

                        Intrinsics.checkNotNullExpressionValue(string, "getText(...)");
                        ImageLoader.showMessage(fragment, null, string, null, 5);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (it instanceof Idle) {
                    Idle idle = (Idle) it;

                    // An Idle event always shows the too-short validation text. Nothing in the
                    // event changes the message.
                    CharSequence string = fragment.getString(R.string.service_submit_error_messagevalidation_tooshort);

                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ImageLoader.showMessage(fragment, null, string, null, 5);
                } else if (it instanceof service.Failure) {
                    service.Failure failure = (service.Failure) it;

                    // Both the numeric code and the error object from the failure go to the
                    // fragment's error display.
                    fragment.showError(failure.code, failure.error);
                }
                break;
            }

            // Handles QR scanner events: navigation for scanned machines, camera actions, a manual
            // ID entry dialog, a report dialog and toast messages.
            case 9: {
                QrScannerFragment fragment = (QrScannerFragment) target;

                app.zenmero.qr.UiEvent event = (app.zenmero.qr.UiEvent) value;

                NavArgsFactory companion = QrScannerFragment.COMPANION;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");

                if (event instanceof Dismissed) {
                    // Dismissed pops the scanner off the back stack.
                    NavHostFragment.findNavController(fragment).navigateUp();
                } else if (event instanceof ErrorEvent) {
                    fragment.showError(0, ((ErrorEvent) event).error);
                } else if (event instanceof ZenmeRoMachine) {
                    FragmentActivity activity = fragment.getActivity();

                    if (activity != null) {
                        androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_main);
                        int defaultIndex = ZenmeRoConnectFragment.DEFAULT_INDEX;

                        ZenmeRoMachine zenmeRo = (ZenmeRoMachine) event;

                        Bundle bundle = NavArgsFactory.zenmeRoConnectArgs(zenmeRo.machine, zenmeRo.wallet);

                        navController.navigate(R.id.action_global_fragment_zenmero_connect, bundle);
                    }
                } else if (event instanceof NonZenmeRoMachine) {
                    FragmentActivity activity = fragment.getActivity();

                    if (activity != null) {
                        androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_main);
                        int defaultValue = MachineDetailsFragment.DEFAULT_VALUE;

                        navController.navigate(R.id.action_global_fragment_machine_details, NavArgsFactory.machineDetailsArgs(((NonZenmeRoMachine) event).machine));
                    }
                } else if (event instanceof InvalidQrCode) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.getContext(), R.string.zenmero_qrcodescan_error_invalidcode, 0).show();
                    // runOnUiThread runs the action at once when called on the main thread, where
                    // LiveData calls observers, so exceptions thrown by CameraAction are also
                    // caught and logged here.
                    try {
                        Activity activity = fragment.getActivity();

                        if (activity != null) {
                            activity.runOnUiThread(new CameraAction(fragment, 1));
                        }
                    } catch (Exception e) {
                        Analytics.logError(e);
                    }
                } else if (event instanceof MessageResource) {
                    CharSequence string = fragment.getText(((MessageResource) event).messageId);

                    Intrinsics.checkNotNullExpressionValue(string, "getText(...)");
                    ImageLoader.showMessage(fragment, null, string, null, 5);
                } else if (event instanceof Unavailable) {
                    Context context = fragment.requireContext();

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setTitle(R.string.zenmero_qrcodescan_manualid_alert_title);
                    builder.setMessage(R.string.zenmero_qrcodescan_manualid_alert_message);
                    // Unit 1 is COMPLEX_UNIT_DIP, so 16dp is turned into pixels for the current
                    // screen. At density 3.0 that is 48.0, cast to 48.
                    int padding = (int) TypedValue.applyDimension(1, 16.0F, fragment.getResources().getDisplayMetrics());

                    Context context1 = fragment.requireContext();

                    FrameLayout layout = new FrameLayout(context1);

                    // Only left and right are padded, so the field lines up with the dialog's text
                    // margins.
                    layout.setPadding(padding, 0, padding, 0);
                    Context context2 = fragment.requireContext();

                    EditText text = new EditText(context2);

                    // Input type 1 is TYPE_CLASS_TEXT, so the keyboard is not limited to digits.
                    text.setInputType(1);
                    // A hint is shown only while the field is empty and never becomes the entered
                    // value.
                    text.setHint("123456");
                    layout.addView(text);

                    builder.setView(layout);
                    // The listener is given the EditText and reads its text when OK is pressed.
                    // Cancel has a null listener, so it only closes the dialog.
                    builder.setPositiveButton(R.string.general_okbutton, new ManualEntryListener(fragment, text));
                    builder.setNegativeButton(R.string.general_cancelbutton, null);
                    builder.create().show();
                } else if (event instanceof DialogActions) {
                    Analytics.log("Showing report machine dialog");

                    Context context = fragment.requireContext();

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setMessage(R.string.zenmero_qrcodescan_error_vendingmachinenotfound_message);

                    // This DialogClickListener comes from the QR package, not the service one used
                    // in case 8. Report is index 0 and cancel is index 1.
                    builder.setPositiveButton(R.string.zenmero_qrcodescan_error_vendingmachinenotfound_reportbutton, new app.zenmero.qr.DialogClickListener(event, 0));
                    builder.setNegativeButton(R.string.general_cancelbutton, new app.zenmero.qr.DialogClickListener(event, 1));
                    builder.create().show();
                } else if (event instanceof Pending) {
                    // Same guarded camera call as the invalid-code branch, built with the constant
                    // 2 instead of 1.
                    try {
                        Activity activity = fragment.getActivity();

                        if (activity != null) {
                            activity.runOnUiThread(new CameraAction(fragment, 2));
                        }
                    } catch (Exception e) {
                        Analytics.logError(e);
                    }
                } else if (event instanceof app.zenmero.qr.Empty) {
                    Context context = fragment.getContext();

                    app.zenmero.qr.Empty empty = (app.zenmero.qr.Empty) event;

                    // The event is cast but only its class matters. The toast text is fixed.
                    Toast.makeText(context, R.string.zenmero_qrcodescan_error_vendingmachinenotfound_thankyoumessage, 0).show();
                }
                break;
            }

            // Handles the top-up amount screen: back, or forward to payment selection with the
            // chosen amount and wallet.
            case 10: {
                Fragment fragment = (TopUpAmountFragment) target;
                TopUpAmountEvent it = (TopUpAmountEvent) value;
                TopUpAmountFragment.Companion companion = TopUpAmountFragment.Companion;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "event");

                if (it instanceof TopUpAmountBackEvent) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                } else if (it instanceof TopUpAmountNextEvent) {
                    FragmentActivity activity = fragment.getActivity();

                    if (activity != null) {
                        androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment_main);
                        TopUpAmountNextEvent next = (TopUpAmountNextEvent) it;

                        Wallet wallet = next.wallet;

                        // Throws when the event has no wallet, so the payment screen never
                        // receives a null _KEY_WALLET.
                        Intrinsics.checkNotNullParameter(wallet, "wallet");

                        Bundle bundle = new Bundle();

                        // The amount and wallet go under _KEY_AMOUNT and _KEY_WALLET, and the
                        // payment selection screen must read the same keys.
                        bundle.putInt("_KEY_AMOUNT", next.amount);
                        bundle.putParcelable("_KEY_WALLET", wallet);

                        navController.navigate(R.id.action_global_fragment_topup_select_payment, bundle);
                    }
                }
                break;
            }

            // Handles the new-payment-method screen: finishing to home, going back, loading the
            // payment page and showing a payment error.
            case 11: {
                TopUpNewPaymentMethodFragment fragment = (TopUpNewPaymentMethodFragment) target;
                TopUpPaymentEvent it = (TopUpPaymentEvent) value;
                int defaultValue = TopUpNewPaymentMethodFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");

                if (it instanceof TopUpPaymentDoneEvent) {
                    int defaultTabIndex = HomeFragment.DEFAULT_TAB_INDEX;

                    // Home is opened with arguments built from the top-up destination id and true,
                    // so the home screen can tell that it came from a finished top-up.
                    Bundle bundle = NavArgsFactory.homeArgs(R.id.fragment_topup, true);
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_global_fragment_home, bundle);
                } else if (it instanceof topuppayment.PaymentEvent) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                } else if (it instanceof TopUpPaymentPageEvent) {
                    TopUpPaymentPage page = ((TopUpPaymentPageEvent) it).page;

                    // A non-null form body makes the load a POST of that body encoded as UTF-8,
                    // and a null body makes it a plain GET of the URL. For example, a body of
                    // "a=1" is sent as the three bytes of that string.
                    String postData = page.getFormBody();
                    String url = page.getUrl();

                    if (postData != null) {
                        HelpContentBinding binding = fragment.binding;
                        if (binding != null) {
                            byte[] bytes = postData.getBytes(java.nio.charset.StandardCharsets.UTF_8);

                            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                            binding.webView.postUrl(url, bytes);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        HelpContentBinding binding = fragment.binding;
                        if (binding != null) {
                            binding.webView.loadUrl(url);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else if (it instanceof TopUpPaymentErrorEvent) {
                    HelpContentBinding binding = fragment.binding;
                    if (binding != null) {
                        // Visibility 8 is View.GONE, so the container is removed from layout
                        // before the error message appears.
                        binding.container.setVisibility(8);

                        CharSequence errorMessage = fragment.getText(((TopUpPaymentErrorEvent) it).messageResId);

                        Intrinsics.checkNotNullExpressionValue(errorMessage, "getText(...)");
                        // This overload of showMessage takes an ErrorActionListener built with the
                        // fragment and 0, which handles the message's action.
                        ub.ShowMessageKt.showMessage(fragment, null, errorMessage, new ErrorActionListener(fragment, 0));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            }

            // Handles order detail events: going back, or opening the service screen prefilled for
            // this order.
            case 12: {
                TransactionOrderDetailsFragment fragment = (TransactionOrderDetailsFragment) target;

                OrderDetailsEvent event = (OrderDetailsEvent) value;

                int defaultValue = TransactionOrderDetailsFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");

                if (event instanceof ChoosePaymentEvent) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                } else if (event instanceof OrderDetailsServiceEvent) {
                    int defaultIndex = ServiceFragment.DEFAULT_INDEX;
                    // The order is read from the view model's transaction, not from the event, so
                    // the service screen always gets the order currently shown.
                    Order order = fragment.getViewModel().transaction.order;

                    Intrinsics.checkNotNullParameter(order, "order");

                    Bundle bundle = new Bundle();

                    // ARG_ORDERID and ARG_MACHINEID are the keys the service screen reads. A null
                    // destination machine id is stored as null.
                    bundle.putString("ARG_ORDERID", order.id);
                    bundle.putString("ARG_MACHINEID", order.destinationMachineId);

                    NavHostFragment.findNavController(fragment).navigate(R.id.action_global_fragment_service, bundle);
                }
                break;
            }

            // Handles top-up detail events: going back, or opening the service screen for this
            // top-up.
            case 13: {
                TransactionTopUpDetailsFragment fragment = (TransactionTopUpDetailsFragment) target;

                PaymentHandler it = (PaymentHandler) value;
                int defaultValue = TransactionTopUpDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "event");

                if (it instanceof DefaultPaymentHandler) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                } else if (it instanceof AlternatePaymentHandler) {
                    int defaultIndex = ServiceFragment.DEFAULT_INDEX;
                    TopUpTransaction topup = fragment.getViewModel().transaction.topUpTransaction;

                    Intrinsics.checkNotNullParameter(topup, "topup");

                    Bundle bundle = new Bundle();

                    // Only the top-up id is passed. The order and machine keys from case 12 are
                    // left out.
                    bundle.putString("ARG_TOPUPID", topup.id);

                    NavHostFragment.findNavController(fragment).navigate(R.id.action_global_fragment_service, bundle);
                }
                break;
            }

            // Handles wallet transaction events: going back, opening service, adding a view-order
            // button and opening an order's details.
            case 14: {
                TransactionWalletDetailsFragment fragment = (TransactionWalletDetailsFragment) target;
                Result event = (Result) value;
                int defaultValue = TransactionWalletDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");

                if (event instanceof orders.Idle) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                } else if (event instanceof orders.Empty) {
                    int defaultIndex = ServiceFragment.DEFAULT_INDEX;
                    WalletTransaction transaction = fragment.getViewModel().transaction.walletTransaction;

                    Intrinsics.checkNotNullParameter(transaction, "transaction");

                    Bundle bundle = new Bundle();

                    // The service screen gets only ARG_WALLETID for wallet transactions.
                    bundle.putString("ARG_WALLETID", transaction.id);

                    NavHostFragment.findNavController(fragment).navigate(R.id.action_global_fragment_service, bundle);
                } else if (event instanceof OrderOnly) {
                    // Each OrderOnly event adds a new SettingsButton to contentLayout, so a
                    // repeated event produces a second, identical button.
                    OrderOnly orderOnly = (OrderOnly) event;
                    Context context = fragment.getContext();

                    // A detached fragment has no context, and the event is then dropped without
                    // adding a button.
                    if (context != null) {
                        WalletBalanceBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        SettingsButton button = new SettingsButton(context);

                        button.setTitleText(R.string.transaction_wallet_vieworder);
                        button.setIconRes(R.drawable.coffee_top_tableview);

                        Order order = orderOnly.order;

                        // The click listener carries the fragment and this order, so a tap acts on
                        // the order that came with the event.
                        button.setOnClickListener(new ActionClickListener(3, fragment, order));
                        binding.contentLayout.addView(button);
                    }
                } else {
                    if (event instanceof OrderVendingMachine) {
                        androidx.navigation.NavController navController = NavHostFragment.findNavController(fragment);
                        OrderVendingMachine orderVending = (OrderVendingMachine) event;

                        Order order = orderVending.order;
                        VendingMachine vendingMachine = orderVending.vendingMachine;
                        // The order and its machine are wrapped in one OrderTransaction so the
                        // details screen can read both from _KEY_TRANSACTION.
                        OrderTransaction transaction = new OrderTransaction(order, vendingMachine);

                        Bundle bundle = new Bundle();

                        bundle.putParcelable("_KEY_TRANSACTION", transaction);

                        navController.navigate(R.id.action_global_fragment_order_detail, bundle);
                    }
                }
                break;
            }

            // Handles settings events: going back, opening the personal, payment and company
            // screens, opening a legal page and asking for a confirmation.
            case 15: {
                SettingsFragment fragment = (SettingsFragment) target;

                SettingsEvent event = (SettingsEvent) value;
                int initialFlag = SettingsFragment.INITIAL_FLAG;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");

                if (event instanceof LogoutEvent) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                } else if (event instanceof SettingsPersonalEvent) {
                    androidx.navigation.NavController navController = NavHostFragment.findNavController(fragment);
                    UserAccount account = ((SettingsPersonalEvent) event).account;

                    Intrinsics.checkNotNullParameter(account, "account");

                    Bundle bundle = new Bundle();

                    // The account is passed under _KEY_ACCOUNT, so the personal screen starts from
                    // the account values carried by the event.
                    bundle.putParcelable("_KEY_ACCOUNT", account);
                    navController.navigate(R.id.action_global_fragment_settings_personal, bundle);
                } else if (event instanceof OpenSupportEvent) {
                    // OpenSupportEvent opens the payment settings destination, and
                    // OpenAccountEvent below opens the company settings destination.
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_global_fragment_settings_payment, null);
                } else if (event instanceof OpenAccountEvent) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_global_fragment_settings_company, null);
                } else if (event instanceof OpenLegalEvent) {
                    int noFlags = WebViewActivity.NO_FLAGS;
                    Context context = fragment.requireContext();

                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

                    OpenLegalEvent legal = (OpenLegalEvent) event;

                    CharSequence title = fragment.getText(legal.titleResId);

                    Intrinsics.checkNotNullExpressionValue(title, "getText(...)");
                    // The intent comes from ShareIntentFactory with the resolved title and the
                    // event's URL, and the fragment starts it directly.
                    fragment.startActivity(ShareIntentFactory.createIntent(context, title, legal.url));
                } else if (event instanceof OpenWebEvent) {
                    OpenWebEvent web = (OpenWebEvent) event;

                    CharSequence title = fragment.getText(web.messageResId);

                    Intrinsics.checkNotNullExpressionValue(title, "getText(...)");
                    // The fragment's confirmation UI runs onConfirm only if the user accepts. No
                    // null title is passed.
                    fragment.showConfirmation(null, title, web.onConfirm);
                }
                break;
            }

            // Handles company details events: going back, a fixed delete-error message and a
            // confirmation with its own message.
            case 16: {
                SettingsCompanyDetailsFragment fragment = (SettingsCompanyDetailsFragment) target;
                CompanyDetailsEvent it = (CompanyDetailsEvent) value;
                int initialFlag = SettingsCompanyDetailsFragment.INITIAL_FLAG;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");

                if (it instanceof CompanyDetailsBackEvent) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                } else if (it instanceof CompanyDetailsErrorEvent) {
                    CompanyDetailsErrorEvent errorEvent = (CompanyDetailsErrorEvent) it;

                    // The text is always the company delete-error string, whatever the event
                    // holds.
                    String string = fragment.getString(R.string.settings_companydetails_delete_error);

                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ImageLoader.showMessage(fragment, null, string, null, 5);
                } else if (it instanceof CompanyDetailsAction) {
                    CompanyDetailsAction action = (CompanyDetailsAction) it;
                    String string = fragment.getString(action.messageResId);

                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The confirmation text comes from the action's own resource id, and onConfirm
                    // runs only if the user accepts.
                    fragment.showConfirmation(null, string, action.onConfirm);
                }
                break;
            }

            // Handles account deletion events: loading the terms page into the WebView, going
            // back, an error message and a final confirmation.
            case 17: {
                SettingsDeleteAccountFragment fragment = (SettingsDeleteAccountFragment) target;

                DeleteAccountEvent event = (DeleteAccountEvent) value;
                int initialFlag = SettingsDeleteAccountFragment.INITIAL_FLAG;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "it");

                if (event instanceof DeleteAccountPageEvent) {
                    DeleteAccountPageEvent page = (DeleteAccountPageEvent) event;
                    WebViewHeaderBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    String string = fragment.getString(page.titleResId);

                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The header title is set before the page starts loading, so it shows while
                    // the content is still arriving.
                    binding.transitionHeader.setTitle(string);

                    WebViewHeaderBinding webBinding = fragment.binding;
                    if (webBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    webBinding.webView.loadUrl(page.url);

                    // The delayed action runs 500 ms later on the calling thread's looper and checks
                    // the delete button against the loaded page, so a page too short to scroll
                    // enables it. On a thread without a looper it is skipped, and the page still
                    // loads.
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        android.webkit.WebView webView = webBinding.webView;
                        // The second argument is the scrollable range in pixels: content height
                        // times scale, minus view height. For example, 1000 × 2.0 − 1500 gives
                        // 500, and a value of 0 or less means the page does not scroll.
                        new Handler(looper).postDelayed(() -> fragment.updateScrollButton(webView.getScrollY(), webView.getContentHeight() * webView.getScale() - webView.getHeight()), 500L);
                    }
                } else if (event instanceof DeleteAccountBackEvent) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                } else if (event instanceof DeleteAccountErrorEvent) {
                    DeleteAccountErrorEvent errorEvent = (DeleteAccountErrorEvent) event;
                    String string = fragment.getString(R.string.settings_personal_delete_error);

                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The personal delete-error string is always used, whatever the error event
                    // holds.
                    ImageLoader.showMessage(fragment, null, string, null, 5);
                } else if (event instanceof DeleteAccountConfirmEvent) {
                    String string = fragment.getString(R.string.settings_personal_delete_confirm);

                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The onConfirm carried by the event runs only after the user accepts this
                    // fixed confirmation text.
                    fragment.showConfirmation(null, string, ((DeleteAccountConfirmEvent) event).onConfirm);
                }
                break;
            }

            // Handles payment details events: going back, a yes/cancel confirmation and an error
            // message.
            case 18: {
                SettingsPaymentDetailsFragment fragment = (SettingsPaymentDetailsFragment) target;
                PaymentEvent it = (PaymentEvent) value;
                int initialState = SettingsPaymentDetailsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");

                if (it instanceof app.payment.Idle) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                } else if (it instanceof Confirmation) {
                    Context context = fragment.requireContext();
                    Confirmation confirmation = (Confirmation) it;
                    // Yes uses DialogClickHandler index 0 and the neutral Cancel uses index 1.
                    // There is no negative button.
                    new AlertDialog.Builder(context).setMessage(confirmation.code).setPositiveButton(R.string.general_yesbutton, new DialogClickHandler(it, 0)).setNeutralButton(R.string.general_cancelbutton, new DialogClickHandler(it, 1)).create().show();
                } else if (it instanceof Error) {
                    Error error = (Error) it;
                    // The error's code is used as a text resource id, so it must refer to a string
                    // resource.
                    CharSequence string = fragment.getText(error.code);

                    Intrinsics.checkNotNullExpressionValue(string, "getText(...)");
                    ImageLoader.showMessage(fragment, null, string, null, 5);
                }
                break;
            }

            // Handles personal details events: closing with an optional activity recreate, an
            // update prompt, errors and opening account deletion.
            case 19: {
                SettingsPersonalFragment fragment = (SettingsPersonalFragment) target;
                PersonalDetailsEvent event = (PersonalDetailsEvent) value;
                int initialState = SettingsPersonalFragment.INITIAL_STATE;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");

                if (event instanceof Flag) {
                    // When the flag is true, the activity is recreated, and navigateUp still runs
                    // after the recreate request.
                    if (((Flag) event).value) {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.recreate();
                        }
                    }
                    NavHostFragment.findNavController(fragment).navigateUp();
                } else if (event instanceof Pair) {
                    Context context = fragment.requireContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setTitle(R.string.settings_personal_update_ask);
                    // Not cancelable, so back or an outside tap cannot close it. The user must
                    // pick OK or No, which reach DismissConfirmListener as index 0 or 1.
                    builder.setCancelable(false);

                    builder.setPositiveButton(R.string.general_okbutton, new DismissConfirmListener(event, 0));
                    builder.setNegativeButton(R.string.general_nobutton, new DismissConfirmListener(event, 1));
                    builder.create().show();
                } else if (event instanceof app.account.language.Failure) {
                    // Passes 0 with the cause, the same pattern as the search and scanner error
                    // branches.
                    fragment.showError(0, ((app.account.language.Failure) event).cause);
                } else if (event instanceof app.account.language.Empty) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_global_fragment_settings_delete_account, null);
                }
                break;
            }

            // Handles the web view activity: loading a titled page, or going back.
            case 20: {
                WebViewActivity activity = (WebViewActivity) target;

                WebViewEvent it = (WebViewEvent) value;
                int noFlags = WebViewActivity.NO_FLAGS;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");

                if (it instanceof WebViewPageEvent) {
                    HeaderWebBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    WebViewPageEvent page = (WebViewPageEvent) it;

                    // The title is set before the page loads, so the header shows it during
                    // loading.
                    binding.titleView.setTitle(page.title);

                    HeaderWebBinding webBinding = activity.binding;
                    if (webBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    webBinding.webView.loadUrl(page.url);
                } else if (it instanceof WebViewBackEvent) {
                    // Goes through the activity's normal back handling rather than closing the
                    // WebView directly.
                    activity.onBackPressed();
                }
                break;
            }

            // Reached for id 20's neighbours and every other value, so the target must be a
            // SplashActivity whenever id is outside 0 to 20.
            default: {
                SplashActivity activity = (SplashActivity) target;
                SplashEvent it = (SplashEvent) value;
                int noFlags = SplashActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                if (it instanceof SplashOpenMainEvent) {
                    Intent intent = activity.getIntent();
                    // The machine id from the launch intent is passed on to the main screen. When
                    // it is absent, the new intent carries a null extra under the same key.
                    String machineToConnect = intent.getStringExtra("_EXTRA_MACHINE_TO_CONNECT");
                    Intent mainIntent = new Intent(activity, MainHostActivity.class);
                    mainIntent.putExtra("_EXTRA_MACHINE_TO_CONNECT", machineToConnect);

                    Analytics.log("splash activity fetched extra " + machineToConnect);

                    activity.startActivity(mainIntent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    // finish removes the splash from the back stack, so back from the main screen
                    // does not return here. The fade runs on that same switch.
                    activity.finish();
                } else if (it instanceof SplashOpenOnboardingEvent) {
                    // Onboarding is started with no extras, so a machine id from the launch intent
                    // is not passed on from this path.
                    activity.startActivity(new Intent(activity, OnboardingActivity.class));
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    activity.finish();
                } else if (it instanceof SplashErrorEvent) {
                    Analytics.log("Showing api error on splash screen");

                    ErrorStateBinding errorBinding = activity.binding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int messageResId = ((SplashErrorEvent) it).messageResId;

                    // setText with an int resolves the resource id to its text.
                    errorBinding.messageLabel.setText(messageResId);

                    ErrorStateBinding errorBinding2 = activity.binding;
                    if (errorBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View messageView = errorBinding2.messageLabel;

                    Intrinsics.checkNotNullExpressionValue(messageView, "tvErrorMessage");
                    // 0 is View.VISIBLE. The message and the retry button are both shown so the
                    // user can retry.
                    messageView.setVisibility(0);

                    ErrorStateBinding errorBinding3 = activity.binding;
                    if (errorBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View retryView = errorBinding3.retryButton;

                    Intrinsics.checkNotNullExpressionValue(retryView, "btnContinue");
                    retryView.setVisibility(0);
                } else if (it instanceof SplashHideErrorEvent) {
                    ErrorStateBinding errorBinding = activity.binding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View messageView = errorBinding.messageLabel;

                    Intrinsics.checkNotNullExpressionValue(messageView, "tvErrorMessage");
                    // 8 is View.GONE, so both views leave the layout. The message text stays set
                    // for the next error.
                    messageView.setVisibility(8);

                    ErrorStateBinding errorBinding2 = activity.binding;
                    if (errorBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View retryView = errorBinding2.retryButton;

                    Intrinsics.checkNotNullExpressionValue(retryView, "btnContinue");
                    retryView.setVisibility(8);
                } else if (it instanceof SplashIncompatibleEvent) {
                    Analytics.log("Showing API Incompatible Error View");

                    // The loader is hidden first so it does not cover the incompatibility message.
                    activity.hideLoader();

                    ErrorStateBinding errorBinding = activity.binding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Title and message text are set before the views are made visible. The retry
                    // button is not touched and keeps its current visibility.
                    errorBinding.titleLabel.setText(R.string.apiincompatible_error_title);

                    ErrorStateBinding errorBinding2 = activity.binding;
                    if (errorBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    errorBinding2.messageLabel.setText(R.string.apiincompatible_error_message);

                    ErrorStateBinding errorBinding3 = activity.binding;
                    if (errorBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View titleView = errorBinding3.titleLabel;

                    Intrinsics.checkNotNullExpressionValue(titleView, "tvErrorTitle");
                    titleView.setVisibility(0);

                    ErrorStateBinding errorBinding4 = activity.binding;
                    if (errorBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View messageView = errorBinding4.messageLabel;

                    Intrinsics.checkNotNullExpressionValue(messageView, "tvErrorMessage");
                    messageView.setVisibility(0);
                }
            }
        }
    }
}
