/*
 * Carries a paid or delivered order whose discount, first product and price the observer shows;
 * the constructor rejects a null order.
 */
package app.vending.jobs;

import nz.co.jalrabex.coffeeandco.data.models.api.Order;

import kotlin.jvm.internal.Intrinsics;

public final class OrderCompleteEvent extends ZenmeRoEvent {
    public final Order order;

    public OrderCompleteEvent(Order order2) {
        Intrinsics.checkNotNullParameter(order2, "order");
        this.order = order2;
    }
}
