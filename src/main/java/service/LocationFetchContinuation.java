/*
 * Coroutine body that reads the last known location. When a location exists, it sends a
 * ConfirmDialog through the view model; otherwise it runs the callback straight away. create
 * copies the view model, the callback and the shared target machine reference into a fresh
 * instance, and invoke builds one and runs invokeSuspend once. The body has no suspension point,
 * so it runs in one step.
 */
package service;

import kotlin.jvm.internal.Ref;

import actions.ScopeAction;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;



import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import logging.Analytics;

public final class LocationFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServiceViewModel viewModel;
    public final Function0 callback;
    public final Ref.ObjectRef targetMachine;

    public LocationFetchContinuation(ServiceViewModel serviceViewModel, Function0 callback, Ref.ObjectRef targetMachine, Continuation continuation) {
        super(2, continuation);
        this.viewModel = serviceViewModel;
        this.callback = callback;
        this.targetMachine = targetMachine;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Function0 callback = this.callback;
        Ref.ObjectRef targetMachine = this.targetMachine;
        return new LocationFetchContinuation(this.viewModel, callback, targetMachine, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LocationFetchContinuation fetch = (LocationFetchContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        fetch.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ServiceViewModel serviceViewModel = this.viewModel;
        Function0 callback = this.callback;
        // A failed result handed in on resumption is rethrown here before any work starts.
        ResultKt.throwOnFailure(result);
        try {
            LatLng latLng = serviceViewModel.locationProvider.getLastLocation();
            if (latLng != null) {
                // The positive choice is a ServiceTask built from the target machine reference,
                // the location and the callback; the negative choice gets the same callback.
                serviceViewModel.send(new ConfirmDialog(new ServiceTask(3, this.targetMachine, latLng, callback), new ScopeAction(2, callback)));
            } else {
                callback.invoke();
            }
        } catch (Throwable th) {
            Analytics.logException(th);
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
