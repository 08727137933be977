/*
 * Turns clicks on the machine-details buttons into view-model actions, chosen by the type given at
 * construction; MachineDetailsObserver builds one instance per button with types 0, 1 and 2. Types
 * 0 and 1 send events through the view model's send, which the observer later turns into
 * navigation, while any other type launches a coroutine.
 */
package app.machine;

import android.view.View;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.screensmain.home.search.machinedetails.MachineDetailsFragment;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MachineDetailsClickListener implements View.OnClickListener {
    public final MachineDetailsFragment fragment;
    public final int type;
    
    public MachineDetailsClickListener(final MachineDetailsFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // Type 0 navigates to the machine, 1 connects ZenmeRo, and any other value runs the
        // favourite coroutine.
        switch (this.type) {
            case 0: {
                MachineDetailsViewModel viewModel = this.fragment.getViewModel();

                // The event carries the machine's LatLng so the observer can build a navigation
                // URI from its latitude and longitude.
                final MachineDetailsEvent event = new NavigateToMapEvent(viewModel.machine.getLatLng());
                viewModel.send(event);
                return;
            }
            case 1: {
                MachineDetailsViewModel viewModel = this.fragment.getViewModel();

                final VendingMachine machine = viewModel.machine;
                // Nothing is sent when ZenmeRo is unavailable, even if the button is still
                // enabled.
                if (machine.isZenmeroAvailable()) {
                    viewModel.send(new ZenmeRoConnectEvent(machine));
                    return;
                }
                return;
            }
            default: {
                // Favourite button
                final MachineDetailsViewModel viewModel = this.fragment.getViewModel();

                // Launched in the view model's scope with default start, so it is scheduled at
                // once and is cancelled if that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveFavouriteSuspend(viewModel, null));

                return;
            }
        }
    }
}
