/*
 * Handles a dialog button click by treating the typed text as an equipment number. Empty text
 * posts an invalid-entry message. Otherwise the repository's cached machine list is searched for
 * the first machine whose equipment number equals the text exactly, and a match goes to
 * onMachineScanned. When nothing matches, CheckEquipmentNumberJob is launched in the view model
 * scope. Any exception during the lookup posts a general error message instead.
 */
package app.zenmero.qr;

import android.content.DialogInterface;
import android.widget.EditText;

import com.cafeplusco.hu.R;

import app.vending.AccountRepository;

import androidx.lifecycle.ViewModelKt;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import logging.Analytics;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.qrscanner.QrScannerFragment;

public final class ManualEntryListener implements DialogInterface.OnClickListener {
    public final QrScannerFragment fragment;
    public final EditText input;

    public ManualEntryListener(QrScannerFragment qrScannerFragment, EditText editText) {
        this.fragment = qrScannerFragment;
        this.input = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        QrScannerFragment qrScannerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(qrScannerFragment, "this$0");
        EditText editText = this.input;
        Intrinsics.checkNotNullParameter(editText, "$input");
        QrScanViewModel viewModel = qrScannerFragment.getViewModel();
        // The text is used as typed, with no trimming, so "123 " and "123" do not match each other
        // below.
        String equipmentNumber = editText.getText().toString();
        Intrinsics.checkNotNullParameter(equipmentNumber, "equipmentNumber");
        Analytics.log("Manual equipment number entered: ".concat(equipmentNumber));
        // Only empty text is rejected here. Text made only of spaces still goes on to the lookup.
        if (equipmentNumber.length() <= 0) {
            viewModel.postEvent(new MessageResource(R.string.zenmero_qrcodescan_manualid_alert_error_invalid));
        } else {
            try {
                AccountRepository dataRepository = viewModel.dataRepository;
                // Look the machine up in the local cache first
                Iterator iterator = ((List) dataRepository.vendingMachines.getValue()).iterator();
                VendingMachine machine;
                // A linear search that stops at the first match. When the iterator runs out,
                // machine is set back to null, so a last item that does not match is never
                // returned.
                do {
                    if (!iterator.hasNext()) {
                        machine = null;
                        break;
                    }
                    machine = (VendingMachine) iterator.next();
                } while (!Intrinsics.areEqual(machine.getEquipmentNumber(), equipmentNumber));
                if (machine == null) {
                    Analytics.logError("SMART PAY QR CODE SCAN CONTROLLER: Vending machine could not be found via local cache with equipment number "
                            + equipmentNumber + ". Attempting to gather via API.");
                    // The lookup runs asynchronously, and return skips the cache-hit call below.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckEquipmentNumberJob(viewModel, equipmentNumber, null));
                    return;
                }
                viewModel.onMachineScanned(machine);
                return;
            } catch (Exception e) {
                Analytics.logException(e);
                viewModel.postEvent(new MessageResource(R.string.zenmero_qrcodescan_manualid_alert_error));
            }
        }
    }
}
