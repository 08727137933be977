/*
 * One View.OnClickListener serves many screens: the action code fixed at construction picks a
 * branch in onClick, which casts the stored target to the type that branch expects and acts on it.
 * Codes 6, 8, 9, 13 and 14 pass a selected voucher or a row's bound item to a callback, and drop
 * the click while that item is null. Codes 7, 10, 12, 15 and 17 slide a screen's burger menu out
 * or back. Codes 11, 16, 18 and 19 dismiss a dialog, hand a media item to a listener or send a
 * view-model event. Every other code runs the delete-account branch.
 */
package app.ui;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.TextView;

import app.account.language.Empty;
import app.databinding.BelnoNorHeaderBinding;
import app.databinding.HomeHeaderBinding;
import app.databinding.MainLayoutBinding;
import app.databinding.SubjectFormBinding;
import app.databinding.TransactionListBinding;
import app.events.EventChannel;
import app.favourite.FavouriteFragment;
import app.favourite.FavouriteItem;
import app.favourite.FavouriteViewHolder;
import app.model.ParcelableModel;
import app.payment.Confirmation;
import app.payment.NoOpAction;
import app.payment.PaymentRetryAction;
import app.payment.PaymentTokenEditor;
import app.search.MachineListViewHolder;
import app.search.SearchFragment;
import app.zenmero.MachineViewHolder;
import app.zenmero.ZenmeRoFragment;
import app.zenmero.ZenmeroMachineModel;
import app.zenmero.ZenmeroMachineViewHolder;
import app.transactions.TopUpFragment;

import adapters.VoucherAdapter;

import com.cafeplusco.hu.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.actions.EventAction;
import companydetails.CompanyDetailsAction;
import companydetails.CompanyDetailsState;
import logging.Analytics;
import kotlin.jvm.internal.Intrinsics;
import app.media.MediaRepository;


import nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton;
import nz.co.jalrabex.coffeeandco.data.models.api.Media;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.screensmain.home.service.ServiceFragment;
import nz.co.jalrabex.coffeeandco.screensmain.settings.companydetails.SettingsCompanyDetailsFragment;
import nz.co.jalrabex.coffeeandco.screensmain.settings.paymentdetails.SettingsPaymentDetailsFragment;
import nz.co.jalrabex.coffeeandco.screensmain.settings.personal.SettingsPersonalFragment;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Branch selector for onClick. Nothing checks it against the target's type, so a code paired
     * with the wrong kind of target throws ClassCastException on the first click, not when the
     * listener is built.
     */
    private final int action;
    /**
     * The object the chosen branch works on: an adapter, view holder, fragment, dialog or media
     * item. It is held in a final field for as long as the listener lives.
     */
    private final Object target;

    /**
     * Stores the pair as given, with no validation, so a mismatched code and target only show up
     * when the view is clicked.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Runs on each click of a view this listener is attached to. It copies both fields into locals
     * and dispatches on the code, and every branch ends in a return, so no case falls through into
     * the next.
     */
    @Override
    public final void onClick(View view) {
        int i = action;
        Object target = this.target;
        switch (i) {
            case 6:
                VoucherAdapter adapter = (VoucherAdapter) target;
                // Throws before any field is read if the adapter is null. Each branch except code
                // 16 opens with the same guard on its own target.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // With no voucher selected the click is dropped silently. Otherwise the selected
                // model is passed to the adapter's callback as it is.
                ParcelableModel parcelableModel = adapter.selectedVoucher;
                if (parcelableModel != null) {
                    adapter.callback.invoke(parcelableModel);
                    return;
                }
                return;
            case 7:
                FavouriteFragment favouriteFragment = (FavouriteFragment) target;
                Intrinsics.checkNotNullParameter(favouriteFragment, "this$0");
                // Burger toggle. A translationY of exactly 0 counts as at rest, so the menu is
                // slid down by its own height; any other value slides it back to 0. With a 300 px
                // menu, clicks move it 0 → 300 → 0. A click mid-slide, say at 120, is not at rest
                // and sends the menu back to 0.
                BelnoNorHeaderBinding binding = favouriteFragment.binding;
                // binding is read again and null-checked before every use in these branches. A
                // null binding throws UninitializedPropertyAccessException naming binding, and the
                // throw null after that call is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (binding.burgerMenu.getTranslationY() == 0.0f) {
                    BelnoNorHeaderBinding binding2 = favouriteFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    BurgerButton burgerButton = binding2.burgerButton;
                    // The "ivSettings" label only appears in the exception message if the button
                    // is null. The check leaves the button unchanged.
                    Intrinsics.checkNotNullExpressionValue(burgerButton, "ivSettings");
                    burgerButton.animateReveal(false);
                    BelnoNorHeaderBinding binding3 = favouriteFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPropertyAnimator animate = binding3.burgerMenu.animate();
                    BelnoNorHeaderBinding binding4 = favouriteFragment.binding;
                    if (binding4 != null) {
                        // getHeight is read at click time, so the slide distance follows the
                        // menu's current laid-out height. A menu that has not been laid out yet
                        // has height 0 and stays put, and the next click again takes the opening
                        // branch.
                        animate.translationY(binding4.burgerMenu.getHeight());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    BelnoNorHeaderBinding binding5 = favouriteFragment.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding5.burgerButton.animateIn();
                    BelnoNorHeaderBinding binding6 = favouriteFragment.binding;
                    if (binding6 != null) {
                        // Going back to exactly 0 restores the resting value that the next click
                        // tests for.
                        binding6.burgerMenu.animate().translationY(0.0f);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 8:
                FavouriteViewHolder viewHolder = (FavouriteViewHolder) target;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // A holder with no item skips the callback, so a click on a row with nothing bound
                // does nothing.
                FavouriteItem favouriteItem = viewHolder.item;
                if (favouriteItem != null) {
                    viewHolder.machineClickedCallback.invoke(favouriteItem);
                    return;
                }
                return;
            case 9:
                MachineListViewHolder listViewHolder = (MachineListViewHolder) target;
                Intrinsics.checkNotNullParameter(listViewHolder, "this$0");
                // The same guard as the favourite row: the machine is forwarded as the raw
                // VendingMachine model only when it is non-null.
                VendingMachine vendingMachine = listViewHolder.machine;
                if (vendingMachine != null) {
                    listViewHolder.machineClickedCallback.invoke(vendingMachine);
                    return;
                }
                return;
            case 10:
                // The same burger toggle on the search screen's binding, whose button field is
                // menuButton rather than burgerButton.
                SearchFragment fragment2 = (SearchFragment) target;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                TransactionListBinding binding7 = fragment2.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (binding7.burgerMenu.getTranslationY() == 0.0f) {
                    TransactionListBinding binding8 = fragment2.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    BurgerButton burgerButton2 = binding8.menuButton;
                    Intrinsics.checkNotNullExpressionValue(burgerButton2, "ivSettings");
                    burgerButton2.animateReveal(false);
                    TransactionListBinding binding9 = fragment2.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPropertyAnimator animate2 = binding9.burgerMenu.animate();
                    TransactionListBinding binding10 = fragment2.binding;
                    if (binding10 != null) {
                        animate2.translationY(binding10.burgerMenu.getHeight());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    TransactionListBinding binding11 = fragment2.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding11.menuButton.animateIn();
                    TransactionListBinding binding12 = fragment2.binding;
                    if (binding12 != null) {
                        binding12.burgerMenu.animate().translationY(0.0f);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 11:
                // Here the dialog itself is the target, so the click closes the dialog given at
                // construction and has no other effect.
                Dialog dialog2 = (Dialog) target;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
            case 12:
                // The same toggle on the service screen, whose binding names the button
                // burgerButton.
                ServiceFragment serviceFragment = (ServiceFragment) target;
                Intrinsics.checkNotNullParameter(serviceFragment, "this$0");
                SubjectFormBinding binding13 = serviceFragment.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (binding13.burgerMenu.getTranslationY() == 0.0f) {
                    SubjectFormBinding binding14 = serviceFragment.binding;
                    if (binding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    BurgerButton burgerButton3 = binding14.burgerButton;
                    Intrinsics.checkNotNullExpressionValue(burgerButton3, "ivSettings");
                    burgerButton3.animateReveal(false);
                    SubjectFormBinding binding15 = serviceFragment.binding;
                    if (binding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPropertyAnimator animate3 = binding15.burgerMenu.animate();
                    SubjectFormBinding binding16 = serviceFragment.binding;
                    if (binding16 != null) {
                        animate3.translationY(binding16.burgerMenu.getHeight());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SubjectFormBinding binding17 = serviceFragment.binding;
                    if (binding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding17.burgerButton.animateIn();
                    SubjectFormBinding binding18 = serviceFragment.binding;
                    if (binding18 != null) {
                        binding18.burgerMenu.animate().translationY(0.0f);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 13:
                // Forwards the bound machine to this holder's callback field, named callback here
                // rather than machineClickedCallback as in the search list.
                MachineViewHolder machineViewHolder = (MachineViewHolder) target;
                Intrinsics.checkNotNullParameter(machineViewHolder, "this$0");
                VendingMachine vendingMachine2 = machineViewHolder.machine;
                if (vendingMachine2 != null) {
                    machineViewHolder.callback.invoke(vendingMachine2);
                    return;
                }
                return;
            case 14:
                // The same pattern with a ZenmeroMachineModel instead of a VendingMachine; a null
                // model drops the click.
                ZenmeroMachineViewHolder viewHolder2 = (ZenmeroMachineViewHolder) target;
                Intrinsics.checkNotNullParameter(viewHolder2, "this$0");
                ZenmeroMachineModel zenmeroMachineModel = viewHolder2.machine;
                if (zenmeroMachineModel != null) {
                    viewHolder2.callback.invoke(zenmeroMachineModel);
                    return;
                }
                return;
            case 15:
                ZenmeRoFragment zenmeRoFragment = (ZenmeRoFragment) target;
                Intrinsics.checkNotNullParameter(zenmeRoFragment, "this$0");
                // The same burger toggle as the other screens, with two differences: animateReveal
                // gets true, and the bottom sheet and whether the menu's buttons are clickable follow the menu's
                // position.
                MainLayoutBinding mainLayoutBinding = zenmeRoFragment.binding;
                if (mainLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (mainLayoutBinding.burgerMenu.getTranslationY() == 0.0f) {
                    MainLayoutBinding mainLayoutBinding2 = zenmeRoFragment.binding;
                    if (mainLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainLayoutBinding2.burgerButton.animateReveal(true);
                    MainLayoutBinding mainLayoutBinding3 = zenmeRoFragment.binding;
                    if (mainLayoutBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPropertyAnimator animate4 = mainLayoutBinding3.burgerMenu.animate();
                    MainLayoutBinding mainLayoutBinding4 = zenmeRoFragment.binding;
                    if (mainLayoutBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    animate4.translationY(mainLayoutBinding4.burgerMenu.getHeight());
                    // When the menu slides out, the bottom sheet is collapsed: 4 is
                    // BottomSheetBehavior.STATE_COLLAPSED, and setState is skipped when the sheet
                    // is already collapsed. A null behaviour throws, and the message names
                    // bottomSheetBehaviour.
                    BottomSheetBehavior bottomSheetBehavior = zenmeRoFragment.bottomSheetBehavior;
                    if (bottomSheetBehavior == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
                        throw null;
                    } else if (bottomSheetBehavior.getState() != 4) {
                        bottomSheetBehavior.setState(4);
                    }
                    MainLayoutBinding mainLayoutBinding5 = zenmeRoFragment.binding;
                    if (mainLayoutBinding5 != null) {
                        // The menu buttons are clickable while the menu is moved off its resting
                        // position and not once it returns to 0.
                        mainLayoutBinding5.burgerMenu.setButtonsClickable(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    MainLayoutBinding mainLayoutBinding6 = zenmeRoFragment.binding;
                    if (mainLayoutBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The closing branch does not touch the bottom sheet, so a sheet collapsed on
                    // opening stays collapsed after the menu returns.
                    mainLayoutBinding6.burgerButton.animateIn();
                    MainLayoutBinding mainLayoutBinding7 = zenmeRoFragment.binding;
                    if (mainLayoutBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainLayoutBinding7.burgerMenu.animate().translationY(0.0f);
                    MainLayoutBinding mainLayoutBinding8 = zenmeRoFragment.binding;
                    if (mainLayoutBinding8 != null) {
                        mainLayoutBinding8.burgerMenu.setButtonsClickable(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 16:
                // The target is cast and handed straight to the static listener held on
                // MediaRepository. That listener is shared by every instance built with this code,
                // and this branch has no Intrinsics guard of its own.
                MediaRepository.listener.invoke((Media) target);
                return;
            case 17:
                // The same toggle on the top-up screen, where the button field is menuButton.
                TopUpFragment topUpFragment = (TopUpFragment) target;
                Intrinsics.checkNotNullParameter(topUpFragment, "this$0");
                HomeHeaderBinding homeHeaderBinding = topUpFragment.binding;
                if (homeHeaderBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (homeHeaderBinding.burgerMenu.getTranslationY() == 0.0f) {
                    HomeHeaderBinding homeHeaderBinding2 = topUpFragment.binding;
                    if (homeHeaderBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    BurgerButton burgerButton4 = homeHeaderBinding2.menuButton;
                    Intrinsics.checkNotNullExpressionValue(burgerButton4, "ivSettings");
                    burgerButton4.animateReveal(false);
                    HomeHeaderBinding homeHeaderBinding3 = topUpFragment.binding;
                    if (homeHeaderBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPropertyAnimator animate5 = homeHeaderBinding3.burgerMenu.animate();
                    HomeHeaderBinding homeHeaderBinding4 = topUpFragment.binding;
                    if (homeHeaderBinding4 != null) {
                        animate5.translationY(homeHeaderBinding4.burgerMenu.getHeight());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    HomeHeaderBinding homeHeaderBinding5 = topUpFragment.binding;
                    if (homeHeaderBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    homeHeaderBinding5.menuButton.animateIn();
                    HomeHeaderBinding homeHeaderBinding6 = topUpFragment.binding;
                    if (homeHeaderBinding6 != null) {
                        homeHeaderBinding6.burgerMenu.animate().translationY(0.0f);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 18:
                SettingsCompanyDetailsFragment settingsCompanyDetailsFragment = (SettingsCompanyDetailsFragment) target;
                Intrinsics.checkNotNullParameter(settingsCompanyDetailsFragment, "this$0");
                // The bare getClass call throws NullPointerException if getViewModel returned
                // null, before any event is built.
                EventChannel companyDetailsState = settingsCompanyDetailsFragment.getViewModel();
                companyDetailsState.getClass();
                // Sends one CompanyDetailsAction wrapping an EventAction built from the same
                // channel and the code 26. The channel is both the sender and the argument of the
                // action it sends.
                companyDetailsState.sendEvent(new CompanyDetailsAction(new EventAction(companyDetailsState, 26)));
                return;
            case 19:
                SettingsPaymentDetailsFragment paymentDetailsFragment = (SettingsPaymentDetailsFragment) target;
                Intrinsics.checkNotNullParameter(paymentDetailsFragment, "this$0");
                // Null-checked by getClass in the same way before anything is sent.
                PaymentTokenEditor editor = paymentDetailsFragment.getViewModel();
                editor.getClass();
                // One Confirmation event holding the delete-confirmation string resource, a
                // PaymentRetryAction built from this editor with code 2, and NoOpAction.INSTANCE.
                editor.sendEvent(new Confirmation(R.string.settings_paymentdetails_delete_confirm, new PaymentRetryAction(editor, 2), NoOpAction.INSTANCE));
                return;
            // Catch-all: every code outside 6 to 19, including 0 to 5 and negative values, lands
            // here and casts the target to SettingsPersonalFragment.
            default:
                SettingsPersonalFragment settingsPersonalFragment = (SettingsPersonalFragment) target;
                Intrinsics.checkNotNullParameter(settingsPersonalFragment, "this$0");
                EventChannel channel = settingsPersonalFragment.getViewModel();
                channel.getClass();
                // The analytics event is logged first, so it is recorded before sendEvent runs,
                // whatever sendEvent then does.
                Analytics.logEvent("Delete account selected");
                channel.sendEvent(Empty.INSTANCE);
                return;
        }
    }
}
