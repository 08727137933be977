package app.zenmero.qr;

import android.content.DialogInterface;
import android.widget.EditText;

import com.cafeplusco.hu.R;

import app.remote.api.NavArgsFactory;
import app.vending.AccountRepository;

import g9.a0_2;

import java.util.Iterator;
import java.util.List;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.qrscanner.QrScannerFragment;

/**
 * Handles the manual equipment-number dialog. It checks the cache first and calls the API only
 * when the cache has no match.
 */
public final class ManualEntryListener implements DialogInterface.OnClickListener {
    public final QrScannerFragment fragment;
    public final EditText input;

    public ManualEntryListener(QrScannerFragment qrScannerFragment, EditText editText) {
        this.fragment = qrScannerFragment;
        this.input = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        NavArgsFactory navArgsFactory = QrScannerFragment.COMPANION;
        QrScannerFragment qrScannerFragment = this.fragment;
        v5.f_2.i(qrScannerFragment, "this$0");
        EditText editText = this.input;
        v5.f_2.i(editText, "$input");
        QrScanViewModel viewModel = qrScannerFragment.getViewModel();
        String equipmentNumber = editText.getText().toString();
        v5.f_2.i(equipmentNumber, "equipmentNumber");
        re.d_2.a("Manual equipment number entered: ".concat(equipmentNumber));
        // Empty input posts an error message. The text is not trimmed, so input made only of
        // spaces goes on to the lookup.
        if (equipmentNumber.length() <= 0) {
            viewModel.postEvent(new MessageResource(R.string.zenmero_qrcodescan_manualid_alert_error_invalid));
        } else {
            try {
                AccountRepository dataRepository = viewModel.dataRepository;
                // Look the machine up in the local cache first
                Iterator iterator = ((List) dataRepository.vendingMachines.o()).iterator();
                VendingMachine machine;
                // Linear search through the cache. The first machine whose equipmentNumber matches
                // wins, and the result is null when none does.
                do {
                    if (!iterator.hasNext()) {
                        machine = null;
                        break;
                    }
                    machine = (VendingMachine) iterator.next();
                } while (!v5.f_2.a(machine.equipmentNumber, equipmentNumber));
                if (machine == null) {
                    re.d_2.b("SMART PAY QR CODE SCAN CONTROLLER: Vending machine could not be found via local cache with equipment number "
                            + equipmentNumber + ". Attempting to gather via API.");
                    // On a cache miss, launch CheckEquipmentNumberJob and return; its result
                    // arrives later.
                    v5.f_2.A(a0_2.p(viewModel), null, new CheckEquipmentNumberJob(viewModel, equipmentNumber, null), 3);
                    return;
                }
                viewModel.onMachineScanned(machine);
                return;
            } catch (Exception e) {
                re.d_2.c(e);
                viewModel.postEvent(new MessageResource(R.string.zenmero_qrcodescan_manualid_alert_error));
            }
        }
    }
}
