package app.vending;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import logging.Analytics;

/**
 * Mode 0 publishes the machines behind the orders; any other mode publishes at most one order per
 * machine serial.
 */
public final class OrderListHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final AccountRepository repository;

    public OrderListHandler(AccountRepository accountRepository, int mode) {
        super(1);
        this.mode = mode;
        this.repository = accountRepository;
    }

    public final void handleOrders(List<Order> orders) {
        switch (this.mode) {
            case 0:
                ArrayList arrayList2 = new ArrayList();
                Intrinsics.checkNotNull(orders);
                // Serials with no known machine are skipped.
                Iterator it = orders.iterator();
                while (it.hasNext()) {
                    VendingMachine vendingMachineFindMachineBySerial = this.repository.findMachineBySerial(((Order) it.next()).getDestinationMachineId());
                    if (vendingMachineFindMachineBySerial != null) {
                        arrayList2.add(vendingMachineFindMachineBySerial);
                    }
                }
                this.repository.orderedMachines.postValue(arrayList2);
                return;
            default:
                Intrinsics.checkNotNull(orders);
                // Newest first, so the order kept for each machine is its latest.
                List<Order> listB0 = CollectionsKt.sortedWith(orders, Comparator.comparingLong(Order::getCreatedDateMillis).reversed());
                ArrayList arrayList3 = new ArrayList();
                // Keep only the first order per vending machine
                for (Order order : listB0) {
                    Object next = null;
                    // Each order scans every kept order, so the work grows with the square of the
                    // order count.
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        Object candidate = it2.next();
                        if (Intrinsics.areEqual(((Order) candidate).getDestinationMachineId(), order.getDestinationMachineId())) {
                            next = candidate;
                            break;
                        }
                    }
                    if (((Order) next) == null) {
                        arrayList3.add(order);
                    }
                }
                // Logs the kept count, then the total; 3 kept of 5 orders prints "3 5".
                Analytics.log("Updating ordersUniquedByVendingMachines. Orders:" + arrayList3.size() + " " + orders.size());
                this.repository.latestOrders.postValue(arrayList3);
                return;
        }
    }

    /**
     * Throws ClassCastException unless given a List; elements are cast to Order only as they are
     * read.
     */
    @Override
    public final Object invoke(Object obj) {
        handleOrders((List<Order>) obj);
        return Unit.INSTANCE;
    }
}
