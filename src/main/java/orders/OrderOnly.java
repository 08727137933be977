/*
 * Result carrying just an Order; the constructor rejects a null order by throwing.
 */
package orders;

import kotlin.jvm.internal.Intrinsics;

import nz.co.jalrabex.coffeeandco.data.models.api.Order;

public final class OrderOnly extends Result {
	public final Order order;

	public OrderOnly(Order order) {
		super();
		Intrinsics.checkNotNullParameter(order, "order");
		this.order = order;
	}
}
