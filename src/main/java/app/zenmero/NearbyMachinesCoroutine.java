/*
 * Picks the nearby machines to show and posts them to the view model's machinesSnapshot. Distances
 * are refreshed from the last location only when the first machine has none. Machines are then
 * kept if they are Zenmero-capable, not the machine of any favourite pair, and carry tag "1" or
 * none. The result is sorted with comparator 21 and capped at 100 when the first kept machine has
 * a distance, or sorted with comparator 22 and left uncapped otherwise.
 */
package app.zenmero;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import logging.Analytics;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class NearbyMachinesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Plain VendingMachine items; launchLoads passes all machines here.
     */
    public final List $machines;
    /**
     * Pairs whose second item is a VendingMachine; launchLoads passes the favourites here.
     */
    public final List $favourites;
    public final ZenmeRoViewModel this$0;

    public NearbyMachinesCoroutine(List list, List list2, Continuation continuation, ZenmeRoViewModel zenmeRoViewModel) {
        super(2, continuation);
        this.$machines = list;
        this.this$0 = zenmeRoViewModel;
        this.$favourites = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NearbyMachinesCoroutine(this.$machines, this.$favourites, continuation, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((NearbyMachinesCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List sorted;
        boolean areEqual;
        LatLng lastLocation;
        ResultKt.throwOnFailure(obj);
        // Only the first machine is checked, so the list is taken to have distances for all or
        // none; an empty list also takes the location branch, where the loop does nothing.
        VendingMachine vendingMachine = (VendingMachine) CollectionsKt.firstOrNull(this.$machines);
        if ((vendingMachine != null ? vendingMachine.getDistance() : null) == null) {
            try {
                // A failed location lookup is logged and leaves distances as they were.
                lastLocation = this.this$0.locationProvider.getLastLocation();
            } catch (Throwable th) {
                Analytics.logException(th);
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
            // Reset for each machine, so a rejected machine is never added.
            areEqual = false;
            if (vendingMachine3.isZenmeroCapable()) {
                Iterator it = this.$favourites.iterator();
                Object next;
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    if (Intrinsics.areEqual(((Pair) next).getSecond(), vendingMachine3)) {
                        break;
                    }
                }
                if (next == null) {
                    String str = vendingMachine3.getSiPublicTag();
                    // A machine with no tag is treated as tag "1" and kept.
                    if (str == null) {
                        str = "1";
                    }
                    areEqual = Intrinsics.areEqual(str, "1");
                }
            }
            if (areEqual) {
                arrayList.add(obj2);
            }
        }
        VendingMachine vendingMachine4 = (VendingMachine) CollectionsKt.firstOrNull(arrayList);
        // Again only the first kept machine decides which comparator is used and whether the cap
        // applies.
        if ((vendingMachine4 != null ? vendingMachine4.getDistance() : null) != null) {
            sorted = CollectionsKt.sortedWith(arrayList, new MachineComparator(21));
            // Example: 150 kept machines with distances post only the first 100 after sorting;
            // subList is a view of the sorted list, not a copy.
            if (sorted.size() > 100) {
                sorted = sorted.subList(0, 100);
            }
        } else {
            sorted = CollectionsKt.sortedWith(arrayList, new MachineComparator(22));
        }
        // postValue hands the list to the main thread, as this runs on the LOADS dispatcher.
        this.this$0.machinesSnapshot.postValue(sorted);
        return Unit.INSTANCE;
    }
}
