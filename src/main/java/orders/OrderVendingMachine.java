/*
 * Result pairing an Order with a VendingMachine. Unlike OrderOnly, it checks neither argument, so
 * either field may hold null.
 */
package orders;

import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class OrderVendingMachine extends Result {
    public final Order order;
    public final VendingMachine vendingMachine;

    public OrderVendingMachine(Order order, VendingMachine vendingMachine) {
        this.order = order;
        this.vendingMachine = vendingMachine;
    }
}
