package app.zenmero;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class NearbyMachinesCoroutine extends u8.i_2 implements z8.c_2 {
    public final List $machines;
    public final List $favourites;
    public final ZenmeRoViewModel this$0;

    public NearbyMachinesCoroutine(List list, List list2, s8.g_2 continuation, ZenmeRoViewModel zenmeRoViewModel) {
        super(continuation);
        this.$machines = list;
        this.this$0 = zenmeRoViewModel;
        this.$favourites = list2;
    }

    @Override
    public final s8.g_2 b(Object obj, s8.g_2 continuation) {
        return new NearbyMachinesCoroutine(this.$machines, this.$favourites, continuation, this.this$0);
    }

    @Override
    public final Object j(Object obj, Object continuation) {
        return ((NearbyMachinesCoroutine) b((qb.y_2) obj, (s8.g_2) continuation)).r(o8.q_2.a);
    }

    @Override
    public final Object r(Object obj) {
        List sorted;
        boolean areEqual;
        LatLng lastLocation;
        m6.m_2.E(obj);
        // Only the first machine is checked: if it has no distance, distances for the whole list
        // are computed from the last location.
        VendingMachine vendingMachine = (VendingMachine) p8.o_2.p0(this.$machines);
        if ((vendingMachine != null ? vendingMachine.distance : null) == null) {
            try {
                lastLocation = this.this$0.locationProvider.getLastLocation();
            } catch (Throwable th) {
                re.d_2.c(th);
                lastLocation = null;
            }
            if (lastLocation != null) {
                for (VendingMachine vendingMachine2 : (List<VendingMachine>) this.$machines) {
                    vendingMachine2.updateDistance(lastLocation);
                }
            }
        }
        // Zenmero-capable machines that are not favourites and whose tag is "1"
        List list = this.$machines;
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : list) {
            VendingMachine vendingMachine3 = (VendingMachine) obj2;
            areEqual = false;
            if (vendingMachine3.isZenmeroCapable) {
                Iterator it = this.$favourites.iterator();
                Object next;
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    // A machine counts as a favourite when it equals the second element (j) of any
                    // favourite pair.
                    if (v5.f_2.a(((o8.h_2) next).j, vendingMachine3)) {
                        break;
                    }
                }
                // A machine whose tag is null counts as having tag "1".
                if (next == null) {
                    String str = vendingMachine3.siPublicTag;
                    if (str == null) {
                        str = "1";
                    }
                    areEqual = v5.f_2.a(str, "1");
                }
            }
            if (areEqual) {
                arrayList.add(obj2);
            }
        }
        VendingMachine vendingMachine4 = (VendingMachine) p8.o_2.p0(arrayList);
        // Which sort is used depends only on whether the first kept machine has a distance. Only
        // that branch limits the list to 100 entries, so 250 kept machines become 100.
        if ((vendingMachine4 != null ? vendingMachine4.distance : null) != null) {
            sorted = p8.o_2.B0(new b0.g_2(21), arrayList);
            if (sorted.size() > 100) {
                // subList returns a view backed by the sorted list.
                sorted = sorted.subList(0, 100);
            }
        } else {
            sorted = p8.o_2.B0(new b0.g_2(22), arrayList);
        }
        this.this$0.machinesSnapshot.k(sorted);
        return o8.q_2.a;
    }
}
