package app.vending;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

/**
 * Mode 0 publishes the machines behind the orders; any other mode publishes at most one order per
 * machine serial.
 */
public final class OrderListHandler extends a9.l_2 implements z8.b_2 {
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
                v5.f_2.f(orders);
                // Serials with no known machine are skipped; two orders on one machine add that
                // machine twice.
                Iterator it = orders.iterator();
                while (it.hasNext()) {
                    VendingMachine vendingMachineFindMachineBySerial = this.repository.findMachineBySerial(((Order) it.next()).machineSerial);
                    if (vendingMachineFindMachineBySerial != null) {
                        arrayList2.add(vendingMachineFindMachineBySerial);
                    }
                }
                this.repository.accountState.d(arrayList2);
                return;
            default:
                v5.f_2.f(orders);
                List<Order> listB0 = p8.o_2.B0(new b0.g_2(15), orders);
                ArrayList arrayList3 = new ArrayList();
                // Keep only the first order per vending machine
                for (Order order : listB0) {
                    Object next = null;
                    // Each order scans every kept order, so the work grows with the square of the
                    // order count.
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        Object candidate = it2.next();
                        if (v5.f_2.a(((Order) candidate).machineSerial, order.machineSerial)) {
                            next = candidate;
                            break;
                        }
                    }
                    if (((Order) next) == null) {
                        arrayList3.add(order);
                    }
                }
                // Logs the kept count, then the total; 3 kept of 5 orders prints "3 5".
                re.d_2.a("Updating ordersUniquedByVendingMachines. Orders:" + arrayList3.size() + " " + orders.size());
                this.repository.machinesRefreshState.d(arrayList3);
                return;
        }
    }

    /**
     * Throws ClassCastException unless given a List; elements are cast to Order only as they are
     * read.
     */
    @Override
    public final Object l(Object obj) {
        handleOrders((List<Order>) obj);
        return o8.q_2.a;
    }
}
