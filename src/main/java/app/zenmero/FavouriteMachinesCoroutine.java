package app.zenmero;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;

public final class FavouriteMachinesCoroutine extends u8.i_2 implements z8.c_2 {
    public final List $favourites;
    public final List $machines;
    public final ZenmeRoViewModel this$0;

    /**
     * The first list is stored as $machines and holds pairs; the second is stored as $favourites
     * and holds machines. Method b passes them back in the same order.
     */
    public FavouriteMachinesCoroutine(List list, List list2, s8.g_2 continuation, ZenmeRoViewModel zenmeRoViewModel) {
        super(continuation);
        this.this$0 = zenmeRoViewModel;
        this.$machines = list;
        this.$favourites = list2;
    }

    @Override
    public final s8.g_2 b(Object obj, s8.g_2 continuation) {
        return new FavouriteMachinesCoroutine(this.$machines, this.$favourites, continuation, this.this$0);
    }

    @Override
    public final Object j(Object obj, Object continuation) {
        return ((FavouriteMachinesCoroutine) b((qb.y_2) obj, (s8.g_2) continuation)).r(o8.q_2.a);
    }

    @Override
    public final Object r(Object obj) {
        List sortedWith;
        List sortedWith2;
        LatLng lastLocation;
        m6.m_2.E(obj);
        // A failed location lookup is logged and handled as having no location.
        try {
            lastLocation = this.this$0.locationProvider.getLastLocation();
        } catch (Throwable th) {
            re.d_2.c(th);
            lastLocation = null;
        }
        if (lastLocation != null) {
            List list = this.$machines;
            // Each pair's machine is changed in place: it gets a distance, and its favourite field
            // is set from the pair's first element (i).
            for (o8.h_2 pair : (List<o8.h_2>) list) {
                ((VendingMachine) pair.j).updateDistance(lastLocation);
                ((VendingMachine) pair.j).favourite = (VendingMachineFavourite) pair.i;
            }
            sortedWith = p8.o_2.B0(new l0.b_2(4), list);
        } else {
            for (o8.h_2 pair2 : (List<o8.h_2>) this.$machines) {
                ((VendingMachine) pair2.j).favourite = (VendingMachineFavourite) pair2.i;
            }
            // With no location, a different comparator is used, and no distances are updated.
            sortedWith = p8.o_2.B0(new b0.g_2(23), this.$machines);
        }
        // Last used machines that are not already favourites
        List list2 = this.$favourites;
        ArrayList arrayList = new ArrayList();
        // Last-used machines are kept only when no favourite pair holds an equal machine, so no
        // machine appears in both groups.
        for (Object obj2 : list2) {
            VendingMachine vendingMachine = (VendingMachine) obj2;
            Iterator it = sortedWith.iterator();
            Object next;
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (v5.f_2.a(((o8.h_2) next).j, vendingMachine)) {
                    break;
                }
            }
            if (next == null) {
                arrayList.add(obj2);
            }
        }
        if (lastLocation != null) {
            for (VendingMachine vendingMachine2 : (ArrayList<VendingMachine>) arrayList) {
                vendingMachine2.updateDistance(lastLocation);
            }
            // Last-used machines are sorted only when a location is known. Otherwise they keep
            // their incoming order.
            sortedWith2 = p8.o_2.B0(new b0.g_2(24), arrayList);
        } else {
            sortedWith2 = arrayList;
        }
        re.d_2.a("Setting zenmero vending machine list. Favourites count " + sortedWith.size() + ", last used machines count " + sortedWith2.size());
        androidx.lifecycle.f0_2 mutableLiveData = this.this$0.machineList;
        List list3 = sortedWith;
        ArrayList arrayList2 = new ArrayList(p8.l_2.U(list3, 10));
        Iterator it2 = list3.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((o8.h_2) it2.next()).j);
        }
        // This joins the last-used machines and the favourite machines into one list.
        List plus = p8.o_2.t0((Iterable) sortedWith2, arrayList2);
        ArrayList arrayList3 = new ArrayList(p8.l_2.U(plus, 10));
        Iterator it3 = plus.iterator();
        while (it3.hasNext()) {
            VendingMachine vendingMachine3 = (VendingMachine) it3.next();
            // Each entry is paired with its favourite and a per-machine order lookup.
            arrayList3.add(new ZenmeroMachineModel(vendingMachine3, vendingMachine3.favourite, this.this$0.dataRepository.findOrderForMachine(vendingMachine3)));
        }
        mutableLiveData.k(arrayList3);
        return o8.q_2.a;
    }
}
