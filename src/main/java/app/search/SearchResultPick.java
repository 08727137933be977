package app.search;

import android.app.Dialog;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

/**
 * A row picked in the search results dialog (the project branch of the R8-merged
 * androidx.lifecycle.d1_2, case 12): the map moves to the machine, which becomes the selected one,
 * and the dialog closes.
 */
public final class SearchResultPick extends Lambda implements Function1 {
    private final SearchFragment fragment;
    private final Dialog dialog;

    public SearchResultPick(SearchFragment fragment, Dialog dialog) {
        super(1);
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        VendingMachine machine = (VendingMachine) obj;
        Intrinsics.checkNotNullParameter(machine, "machine");
        VendingMapViewModel viewModel = fragment.getViewModel();
        LatLng machineLatLng = machine.getLatLng();
        // The focus event goes out before selectedMachine changes; the dialog is dismissed last.
        viewModel.send(new FocusPosition(machineLatLng, 17.0f));
        viewModel.selectedMachine.setValue(machine);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
