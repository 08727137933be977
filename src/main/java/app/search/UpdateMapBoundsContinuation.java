/*
 * Coroutine body that frames the user's last known location together with the first visible
 * machine, when that machine is near, and sends the result as a FocusMapArea event. create and
 * invoke build a fresh instance for the same view model and run invokeSuspend once without
 * suspending.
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

public final class UpdateMapBoundsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VendingMapViewModel viewModel;

    public UpdateMapBoundsContinuation(VendingMapViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new UpdateMapBoundsContinuation(viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateMapBoundsContinuation continuation = (UpdateMapBoundsContinuation) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        VendingMapViewModel viewModel = this.viewModel;
        ResultKt.throwOnFailure(result);
        try {
            LatLng user = viewModel.locationProvider.getLastLocation();
            // The first element of visibleMachines is used as it stands, with no sorting here.
            List list = (List) viewModel.visibleMachines.getValue();
            VendingMachine machine;
            if (list != null) {
                machine = (VendingMachine) CollectionsKt.firstOrNull(list);
            } else {
                machine = null;
            }
            LatLngBounds.Builder builder = LatLngBounds.builder();
            // The null check comes first because the distance is unboxed below. A machine 2500.0
            // away is included; one 9000.0 away is not.
            if ((machine != null ? machine.getDistance() : null) != null) {
                Double dist = machine.getDistance();
                if (dist < 8000.0) {
                    builder.include(machine.getLatLng());
                }
            }
            if (user != null) {
                builder.include(user);
            }
            // With no user location and no near machine, build throws IllegalStateException for
            // having no points; the catch logs it and no event is sent.
            viewModel.sendEvent(new FocusMapArea(builder.build()));
        } catch (Throwable e) {
            Analytics.logException(e);
        }
        return Unit.INSTANCE;
    }
}
