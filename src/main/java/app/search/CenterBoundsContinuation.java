/*
 * Coroutine body that frames the map around a set of machines and, when asked, the user's last
 * known location, then sends the resulting bounds to the view model as a FocusMapArea event.
 * create copies the captured list, view model and flag into a fresh instance bound to the given
 * completion. invoke builds that instance and runs invokeSuspend once; the work never suspends, so
 * that one call does everything.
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

public final class CenterBoundsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean includeUser;
    public final VendingMapViewModel viewModel;
    public final List machines;

    public CenterBoundsContinuation(List machines, Continuation completion, VendingMapViewModel viewModel, boolean includeUser) {
        super(2, completion);
        this.includeUser = includeUser;
        this.viewModel = viewModel;
        this.machines = machines;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        VendingMapViewModel viewModel = this.viewModel;
        return new CenterBoundsContinuation(this.machines, completion, viewModel, includeUser);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CenterBoundsContinuation continuation = (CenterBoundsContinuation) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    /**
     * LatLngBounds.Builder.build needs at least one included point, so the list must be non-empty
     * unless the user location is found. A cluster tap passes the cluster's items with includeUser
     * false.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LatLngBounds.Builder builder = LatLngBounds.builder();
        boolean includeUser = this.includeUser;
        VendingMapViewModel viewModel = this.viewModel;
        if (includeUser) {
            try {
                LatLng position = viewModel.locationProvider.getLastLocation();
                if (position != null) {
                    builder.include(position);
                }
            } catch (Throwable e) {
                Analytics.logException(e);
            }
        }
        for (VendingMachine machine : (List<VendingMachine>) this.machines) {
            builder.include(machine.getLatLng());
        }
        viewModel.sendEvent(new FocusMapArea(builder.build()));
        return Unit.INSTANCE;
    }
}
