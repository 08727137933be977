/*
 * Serves as a one-argument Kotlin callback for several screens, where caseId picks how the
 * argument and the stored target are cast and what is done with them. Each case either restyles
 * views, sets LiveData or sends an event through the target's event channel, and returns Unit. Any
 * caseId outside 0 to 7 falls through the switch to splash retry logic, which treats the argument
 * as a Boolean and the target as a RetryViewModel. Pairing a caseId with a target or argument of
 * another type fails with ClassCastException.
 */
package app.machine;

import android.graphics.PorterDuff;

import com.cafeplusco.hu.R;

import wrappers.AccountWrapper;

import logging.Analytics;

import app.databinding.MachineOrderBinding;
import app.databinding.TopUpBaseBinding;
import app.events.Event;
import app.events.EventChannel;
import app.events.TokenSelectedEvent;
import app.zenmero.qr.QrScanViewModel;

import companies.CompaniesViewModel;
import companies.CompanySelectedEvent;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import nz.co.jalrabex.coffeeandco.data.models.api.Company;
import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;
import nz.co.jalrabex.coffeeandco.screensmain.home.search.machinedetails.MachineDetailsFragment;
import nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.connect.ZenmeRoConnectFragment;
import nz.co.jalrabex.coffeeandco.screensmain.home.topup.amount.TopUpAmountFragment;
import nz.co.jalrabex.coffeeandco.screensmain.settings.company.SettingsCompanyFragment;
import nz.co.jalrabex.coffeeandco.screensmain.settings.payment.SettingsPaymentFragment;

import settings.SettingsViewModel;
import splash.RetryViewModel;
import splash.SplashErrorEvent;
import splash.SplashOpenMainEvent;
import splash.SplashOpenOnboardingEvent;
import kotlin.Unit;

public final class MachineDetailsLambda extends Lambda<Unit> implements Function1<Object, Unit>
{
    /**
     * Selects the branch in invoke, so it must match both the type of target and the argument the
     * caller will pass.
     */
    public final int caseId;


    public final Object target;

    
    public MachineDetailsLambda(final Object target, int caseId) {
        super(1);
        this.caseId = caseId;
        this.target = target;
    }
    
    @Override
    public final Unit invoke(final Object o) {
        final Unit instance = Unit.INSTANCE;
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {

            case 0: {
                final CharSequence charSequence = (CharSequence)o;


                MachineDetailsFragment fragment = (MachineDetailsFragment) target;
                MachineDetailsViewModel viewModel = fragment.getViewModel();

                // Renaming is handed to a coroutine in the view model's scope, so each text change
                // from the name field starts a separate SetMachineNameSuspend run.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetMachineNameSuspend(viewModel, charSequence, null));

                return instance;
            }


            case 1: {
                final VendingMachineFavourite vendingMachineFavourite = (VendingMachineFavourite)o;
                // The favourite is logged before the null check, so a missing favourite is logged
                // as the text null.
                Analytics.log("favourite fetched, updating color: " + vendingMachineFavourite);
                // A present favourite shows the remove label with an orange tint, and null shows
                // the add label with a grey tint; SRC_ATOP paints the colour only where the button
                // already has pixels.
                if (vendingMachineFavourite != null) {
                    ZenmeRoConnectFragment connectFragment = (ZenmeRoConnectFragment) target;
                    MachineOrderBinding binding = connectFragment.binding;
                    binding.favouriteLabel.setText(R.string.zenmero_connected_completed_favourite_remove);
                    MachineOrderBinding binding2 = connectFragment.binding;
                    int color = connectFragment.getResources().getColor(R.color.cc_orange);
                    PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                    binding2.placeOrderButton.setColorFilter(color, mode);
                } else {
                    ZenmeRoConnectFragment connectFragment = (ZenmeRoConnectFragment) target;
                    MachineOrderBinding binding = connectFragment.binding;
                    binding.favouriteLabel.setText(R.string.zenmero_connected_completed_favourite_add);
                    MachineOrderBinding binding2 = connectFragment.binding;
                    int color = connectFragment.getResources().getColor(R.color.cc_grey);
                    PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                    binding2.placeOrderButton.setColorFilter(color, mode);
                }
                return instance;
            }
            case 2: {
                final AccountWrapper accountWrapper = (AccountWrapper)o;
                // The inner switch tests caseId again, which is 2 here, so only the
                // QrScanViewModel branch is taken in this case.
                switch (caseId) {
                    case 2: {
                        ((QrScanViewModel) target).walletLiveData.setValue(accountWrapper.getValue());
                        break;
                    }
                    default: {
                        ((SettingsViewModel) target).accountLiveData.setValue((nz.co.jalrabex.coffeeandco.data.models.api.UserAccount) accountWrapper.getValue());
                        break;
                    }
                }
                return instance;
            }
            case 3: {
                final Boolean b = (Boolean)o;
                final TopUpAmountFragment topUpAmountFragment = (TopUpAmountFragment) target;
                final TopUpBaseBinding binding2 = topUpAmountFragment.binding;
                // True shows the stepper with View.VISIBLE (0), and false hides it with
                // View.INVISIBLE (4), which keeps its layout space.
                binding2.stepperLayout.setVisibility(b ? 0 : 4);
                return instance;
            }
            case 4: {
                final AccountWrapper accountWrapper2 = (AccountWrapper)o;

                // Here caseId is 4, so the inner switch takes its default branch and stores the
                // value in SettingsViewModel as a UserAccount.
                switch (caseId) {
                    case 2: {
                        ((QrScanViewModel) target).walletLiveData.setValue(accountWrapper2.getValue());
                        break;
                    }
                    default: {
                        ((SettingsViewModel) target).accountLiveData.setValue((nz.co.jalrabex.coffeeandco.data.models.api.UserAccount) accountWrapper2.getValue());
                        break;
                    }
                }
                return instance;
            }
            case 5: {
                final Company company = (Company)o;
                final SettingsCompanyFragment settingsCompanyFragment = (SettingsCompanyFragment) target;
                // The fragment's view model is used only as an EventChannel, so the chosen company
                // reaches it as a CompanySelectedEvent.
                final EventChannel viewModel2 = settingsCompanyFragment.getViewModel();

                Event item = new CompanySelectedEvent(company);
                viewModel2.send(item);
                return instance;
            }
            case 6: {
                final List list = (List)o;
                ((CompaniesViewModel) target).companiesLiveData.setValue(list);

                return instance;
            }
            case 7: {
                final PaymentToken token = (PaymentToken)o;
                final SettingsPaymentFragment settingsPaymentFragment = (SettingsPaymentFragment) target;
                final EventChannel viewModel3 = settingsPaymentFragment.getViewModel();

                final Event item2 = new TokenSelectedEvent(token);

                // As in case 5, the chosen token is reported as an event rather than handled in
                // the fragment.
                viewModel3.send(item2);

                return instance;
            }
        }
        // Reached for any caseId not matched above; unboxing o as a boolean throws if o is null.
        if ((boolean)o) {
            final RetryViewModel retryViewModel = (RetryViewModel) target;
            // A successful load opens the main screen when the account repository reports a login,
            // and onboarding otherwise.
            if (retryViewModel.accountRepository.delegate.isLoggedIn()) {
                retryViewModel.send(SplashOpenMainEvent.INSTANCE);
            } else {
                retryViewModel.send(SplashOpenOnboardingEvent.INSTANCE);
            }
        }
        else {
            // A failed load is logged and turned into a splash error event carrying the
            // service-unavailable string resource.
            Analytics.logError("Could not gather required information on splash screen");
            RetryViewModel retryViewModel = (RetryViewModel) target;


            Event item3 = new SplashErrorEvent(R.string.general_error_serviceunavailable);

            retryViewModel.send(item3);
        }
        return instance;
    }
}
