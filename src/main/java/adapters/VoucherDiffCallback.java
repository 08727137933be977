/*
 * Tells a RecyclerView list differ which old and new rows are the same item and whether their
 * contents changed. Each type has its own identity rule: vouchers match by id or booking key, and
 * machines by lookup number plus serial number. Transaction items and payment tokens match by full
 * equality. areContentsTheSame always uses full equality of the cast type, so it depends on that
 * type's equals.
 */
package adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import app.model.ParcelableModel;

import app.zenmero.ZenmeroMachineModel;

import app.transactions.TransactionItem;

import nz.co.jalrabex.coffeeandco.data.models.api.PaymentToken;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel.BookedVoucher;
import nz.co.jalrabex.coffeeandco.data.models.api.VoucherModel.Voucher;

/**
 * One diff callback for six list types, chosen by type. 0 is voucher models, 1 and 2 are vending
 * machines, 3 is Zenmero machine models, 4 is transaction items, and any other value is payment
 * tokens.
 */
public final class VoucherDiffCallback extends DiffUtil.ItemCallback {
    public final int type;

    public VoucherDiffCallback(int type) {
        this.type = type;
    }

    /**
     * Both branches match only when the lookup number and the serial number are both equal.
     * areEqual counts two nulls as equal, so two machines that both lack a serial but share a
     * lookup number are one item.
     */
    public final boolean sameMachine(VendingMachine vendingMachine, VendingMachine vendingMachine2) {
        String onyxSerialNumber = vendingMachine.onyxSerialNumber;
        String machineLookupNumber = vendingMachine.machineLookupNumber;
        String onyxSerialNumber2 = vendingMachine2.onyxSerialNumber;
        String machineLookupNumber2 = vendingMachine2.machineLookupNumber;
        switch (this.type) {
            case 1:
                if (Intrinsics.areEqual(machineLookupNumber, machineLookupNumber2) && Intrinsics.areEqual(onyxSerialNumber, onyxSerialNumber2)) {
                    return true;
                }
                return false;
            default:
                if (Intrinsics.areEqual(machineLookupNumber, machineLookupNumber2) && Intrinsics.areEqual(onyxSerialNumber, onyxSerialNumber2)) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // DiffUtil asks this only for pairs that areItemsTheSame accepted. A false here makes the
        // row rebind in place rather than be removed and inserted.
        switch (this.type) {
            case 0:
                return Intrinsics.areEqual((ParcelableModel) obj, (ParcelableModel) obj2);
            case 1:
                return Intrinsics.areEqual((VendingMachine) obj, (VendingMachine) obj2);
            case 2:
                return Intrinsics.areEqual((VendingMachine) obj, (VendingMachine) obj2);
            case 3:
                return Intrinsics.areEqual((ZenmeroMachineModel) obj, (ZenmeroMachineModel) obj2);
            case 4:
                return Intrinsics.areEqual((TransactionItem) obj, (TransactionItem) obj2);
            default:
                return Intrinsics.areEqual((PaymentToken) obj, (PaymentToken) obj2);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Vouchers match by id and booked vouchers by voucher id and booking time. A voucher and a booked
                // voucher are never the same item, even when their ids coincide.
                ParcelableModel model = (ParcelableModel) obj;
                ParcelableModel model2 = (ParcelableModel) obj2;
                if (model instanceof Voucher && model2 instanceof Voucher) {
                    return Intrinsics.areEqual(((Voucher) model).getId(), ((Voucher) model2).getId());
                }
                if (model instanceof BookedVoucher && model2 instanceof BookedVoucher) {
                    // Example: one voucher booked twice, with creation times 1000 and 2000
                    // milliseconds, gives two distinct rows even though the voucher ids match.
                    return Intrinsics.areEqual(((BookedVoucher) model).getBooking().getVoucherId(), ((BookedVoucher) model2).getBooking().getVoucherId()) && ((BookedVoucher) model).getBooking().getCreatedDateMillis() == ((BookedVoucher) model2).getBooking().getCreatedDateMillis();
                }
                // Mixed pairs, and models of any other class, all fall through to here.
                return false;
            case 1:
                return sameMachine((VendingMachine) obj, (VendingMachine) obj2);
            case 2:
                return sameMachine((VendingMachine) obj, (VendingMachine) obj2);
            case 3:
                // Machines inside Zenmero models use the same two keys as sameMachine.
                VendingMachine machine = ((ZenmeroMachineModel) obj).machine;
                VendingMachine machine2 = ((ZenmeroMachineModel) obj2).machine;
                if (Intrinsics.areEqual(machine.machineLookupNumber, machine2.machineLookupNumber) && Intrinsics.areEqual(machine.onyxSerialNumber, machine2.onyxSerialNumber)) {
                    return true;
                }
                return false;
            case 4:
                // Here identity and content share one test, so any changed field makes DiffUtil
                // treat the row as removed and a new one inserted, never as changed.
                return Intrinsics.areEqual((TransactionItem) obj, (TransactionItem) obj2);
            default:
                return Intrinsics.areEqual((PaymentToken) obj, (PaymentToken) obj2);
        }
    }
}
