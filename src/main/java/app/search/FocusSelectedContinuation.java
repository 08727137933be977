/*
 * Coroutine body that filters a machine list by the view model's category, orders it by distance
 * from the user and posts it to loadedMachines, optionally moving the camera first. Location
 * lookup, filtering, sorting and the focus choice all happen in one pass inside invokeSuspend. Any
 * failure in that pass is logged and reported as a FocusError event.
 */
package app.search;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import logging.Analytics;

import app.di.AppConstants;

public final class FocusSelectedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List machines;
    public final VendingMapViewModel viewModel;
    public final boolean focusSelected;

    public FocusSelectedContinuation(List machines, Continuation completion, VendingMapViewModel viewModel, boolean z) {
        super(2, completion);
        this.machines = machines;
        this.viewModel = viewModel;
        this.focusSelected = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        VendingMapViewModel viewModel = this.viewModel;
        boolean focusSelected = this.focusSelected;
        return new FocusSelectedContinuation(machines, completion, viewModel, focusSelected);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        FocusSelectedContinuation continuation = (FocusSelectedContinuation) create(obj0, (Continuation) obj1);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List machines = this.machines;
        VendingMapViewModel viewModel = this.viewModel;
        ResultKt.throwOnFailure(result);
        try {
            // An empty list ends the run with no event and no post, so loadedMachines keeps its
            // previous value.
            if (!machines.isEmpty()) {
                LatLngBounds.Builder builder = LatLngBounds.builder();
                LatLng user;
                try {
                    user = viewModel.locationProvider.getLastLocation();
                } catch (Throwable e) {
                    Analytics.logException(e);
                    user = null;
                }
                List filtered = viewModel.filterByCategory(machines);
                if (user != null) {
                    for (VendingMachine machine : (List<VendingMachine>) filtered) {
                        machine.updateDistance(user);
                    }
                }
                // Sorts by getDistance ascending; compareValues ranks null below any number, so
                // machines with no distance come first. sortedWith returns a new list.
                List sorted = CollectionsKt.sortedWith((Iterable) filtered, (a, b) -> kotlin.comparisons.ComparisonsKt.compareValues(((VendingMachine) a).getDistance(), ((VendingMachine) b).getDistance()));
                if (this.focusSelected) {
                    VendingMachine firstMachine = (VendingMachine) CollectionsKt.firstOrNull(sorted);
                    if (user != null && firstMachine != null) {
                        builder.include(firstMachine.getLatLng());
                        Double dist = firstMachine.getDistance();
                        // The user joins the bounds only when the nearest machine is under 8000.0
                        // away. At 3500.0 both are framed; at 12000.0 only the machine is, giving
                        // a single-point area.
                        if (dist != null && dist < 8000.0) {
                            builder.include(user);
                        }
                        viewModel.sendEvent(new FocusMapArea(builder.build()));
                    } else {
                        // With no location, or no machine left after filtering, the camera goes to
                        // AppConstants.DEFAULT_LOCATION at zoom 15.
                        viewModel.sendEvent(new FocusPosition(AppConstants.DEFAULT_LOCATION, 15.0F));
                    }
                }
                // postValue hands the value to the main thread, so this works from any dispatcher;
                // the list is posted whether or not focusSelected was set.
                viewModel.loadedMachines.postValue(sorted);
            }
        } catch (Throwable e) {
            Analytics.logException(e);
            viewModel.sendEvent(new FocusError(e));
        }
        return Unit.INSTANCE;
    }
}
