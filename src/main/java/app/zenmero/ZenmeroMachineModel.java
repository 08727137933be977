/*
 * Holds the three values one ZenmeRo row shows; all fields are final and are set only by the
 * constructor.
 */
package app.zenmero;

import kotlin.jvm.internal.Intrinsics;

import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;

/**
 * Row model for the ZenmeRo list. favourite and lastOrder may be null; equals compares all three
 * fields.
 */
public final class ZenmeroMachineModel {

    public final VendingMachine machine;

    public final VendingMachineFavourite favourite;

    public final Order lastOrder;

    public ZenmeroMachineModel(VendingMachine vendingMachine,
            VendingMachineFavourite favourite, Order lastOrder) {
        this.machine = vendingMachine;
        this.favourite = favourite;
        this.lastOrder = lastOrder;
    }

    /**
     * Checks identity first, then type, then each field with null-aware equality.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ZenmeroMachineModel)) {
            return false;
        }
        ZenmeroMachineModel zenmeRoMachineData = (ZenmeroMachineModel) object;
        if (!Intrinsics.areEqual(machine, zenmeRoMachineData.machine)) {
            return false;
        }
        if (!Intrinsics.areEqual(favourite, zenmeRoMachineData.favourite)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastOrder, zenmeRoMachineData.lastOrder)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // machine and its lookup number must be non-null here. The hash is (lookup*31 +
        // favourite)*31 + order, with a null counting as 0, so a lookup hash of 5, no favourite
        // and an order hash of 7 give (155 + 0)*31 + 7 = 4812.
        int i = machine.getMachineLookupNumber().hashCode() * 31;
        int hashCode;
        if (favourite == null) {
            hashCode = 0;
        } else {
            hashCode = favourite.hashCode();
        }
        int hashCode2 = (hashCode + i) * 31;
        int hashCode3 = 0;
        if (lastOrder != null) {
            hashCode3 = lastOrder.hashCode();
        }
        return hashCode2 + hashCode3;
    }

    @Override
    public String toString() {
        // Renders each field through its own toString.
        return "ZenmeroMachineModel(machine=" + machine
                + ", favourite=" + favourite
                + ", lastOrder=" + lastOrder
                + ")";
    }
}
