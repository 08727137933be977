/*
 * Builds the combined favourites and last-used machine list and posts it to the view model's
 * machineList as ZenmeroMachineModel items. It reads the last location once; when there is one,
 * distances are updated before sorting, otherwise a different comparator is used. Favourite pairs
 * come first, followed by last-used machines that are not among them. Each model carries the
 * machine, its favourite value and the order found by dataRepository.findOrderForMachine. The body
 * has no suspension point, so one run finishes in a single invokeSuspend call.
 */
package app.zenmero;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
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
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;

public final class FavouriteMachinesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Items are plain VendingMachine objects; launchLoads passes its last-used list here.
     */
    public final List $favourites;
    /**
     * Items are Pairs of VendingMachineFavourite and VendingMachine; launchLoads passes its
     * favourite list here.
     */
    public final List $machines;
    public final ZenmeRoViewModel this$0;

    public FavouriteMachinesCoroutine(List list, List list2, Continuation continuation, ZenmeRoViewModel zenmeRoViewModel) {
        super(2, continuation);
        this.this$0 = zenmeRoViewModel;
        this.$machines = list;
        this.$favourites = list2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance holding the same captured lists and view model.
        return new FavouriteMachinesCoroutine(this.$machines, this.$favourites, continuation, this.this$0);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Creates the instance for this continuation and runs the body at once with Unit as its
        // resumed value.
        return ((FavouriteMachinesCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List sortedWith;
        List sortedWith2;
        LatLng lastLocation;
        // Rethrows if resumed with a failure result; with Unit it does nothing.
        ResultKt.throwOnFailure(obj);
        try {
            // Any failure getting the location is logged and treated as no location, so the list
            // is still built without distances.
            lastLocation = this.this$0.locationProvider.getLastLocation();
        } catch (Throwable th) {
            Analytics.logException(th);
            lastLocation = null;
        }
        if (lastLocation != null) {
            List list = this.$machines;
            // Each machine is given its favourite here, so getFavourite below returns it;
            // distances are refreshed only on this branch.
            for (Pair pair : (List<Pair>) list) {
                ((VendingMachine) pair.getSecond()).updateDistance(lastLocation);
                ((VendingMachine) pair.getSecond()).setFavourite((VendingMachineFavourite) pair.getFirst());
            }
            sortedWith = CollectionsKt.sortedWith(list, new MachineComparator(4));
        } else {
            for (Pair pair2 : (List<Pair>) this.$machines) {
                ((VendingMachine) pair2.getSecond()).setFavourite((VendingMachineFavourite) pair2.getFirst());
            }
            sortedWith = CollectionsKt.sortedWith(this.$machines, new MachineComparator(23));
        }
        // Last used machines that are not already favourites
        List list2 = this.$favourites;
        ArrayList arrayList = new ArrayList();
        // Linear search of every sorted pair for each last-used machine, compared with equals;
        // example: last-used [A, B] with favourite machines [B, C] keeps [A].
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
                if (Intrinsics.areEqual(((Pair) next).getSecond(), vendingMachine)) {
                    break;
                }
            }
            if (next == null) {
                arrayList.add(obj2);
            }
        }
        // Without a location the remaining machines keep their input order.
        if (lastLocation != null) {
            for (VendingMachine vendingMachine2 : (ArrayList<VendingMachine>) arrayList) {
                vendingMachine2.updateDistance(lastLocation);
            }
            sortedWith2 = CollectionsKt.sortedWith(arrayList, new MachineComparator(24));
        } else {
            sortedWith2 = arrayList;
        }
        Analytics.log("Setting zenmero vending machine list. Favourites count " + sortedWith.size() + ", last used machines count " + sortedWith2.size());
        androidx.lifecycle.MediatorLiveData mutableLiveData = this.this$0.machineList;
        List list3 = sortedWith;
        // Capacity is the list's size, or 10 if it is not a Collection.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
        Iterator it2 = list3.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((Pair) it2.next()).getSecond());
        }
        // Favourite machines always precede the remaining last-used ones in the posted list.
        List plus = CollectionsKt.plus((Collection) arrayList2, (Iterable) sortedWith2);
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(plus, 10));
        Iterator it3 = plus.iterator();
        while (it3.hasNext()) {
            VendingMachine vendingMachine3 = (VendingMachine) it3.next();
            // findOrderForMachine is called once for each listed machine.
            arrayList3.add(new ZenmeroMachineModel(vendingMachine3, vendingMachine3.getFavourite(), this.this$0.dataRepository.findOrderForMachine(vendingMachine3)));
        }
        // postValue lets this run off the main thread; if several posts arrive before the main
        // thread delivers them, observers see only the last.
        mutableLiveData.postValue(arrayList3);
        return Unit.INSTANCE;
    }
}
