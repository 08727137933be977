/*
 * A display model for one favourite row, built from a machine, its favourite record and an
 * optional order. It works out the row's name, address, icon resource and last-used text once, so
 * binding only copies fields.
 */
package app.favourite;

import java.util.Date;

import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FavouriteItem {

    public final VendingMachine machine;
    public final VendingMachineFavourite favourite;
    public final String name;
    public final String address;
    public final int stockLevel;
    public final String lastUsed;

    public FavouriteItem(VendingMachine machine, VendingMachineFavourite favourite, Order order) {

        Intrinsics.checkNotNullParameter(machine, "machine");
        Intrinsics.checkNotNullParameter(favourite, "favourite");
        this.machine = machine;
        this.favourite = favourite;

        String name = favourite.getCustomName();
        // A blank custom name, whether empty or only whitespace, falls back to the machine's
        // customer name.
        if (StringsKt.isBlank(name)) {
            name = machine.getCustomerName();
        }
        this.name = name;

        String address = machine.getAddressSummary();
        this.address = address;

        // This holds the machine's marker icon resource id, which the adapter sets directly as the
        // row's border icon image.
        this.stockLevel = machine.getMarkerIconRes();

        // This stays null when there is no order, and the adapter then shows its "never used"
        // string in its place.
        String lastUsed = null;
        if (order != null) {
            Date var6 = new Date(order.getCreatedDateMillis());
            // The order's creation time in milliseconds is formatted with the adapter's shared
            // static date pattern.
            lastUsed = FavouritesAdapter.DATE_FORMAT.format(var6);
        }
        this.lastUsed = lastUsed;
    }
}
