package service;

import a9.u_2;

import actions.ScopeAction;

import com.google.android.gms.maps.model.LatLng;

import o8.q_2;

import coroutine.y_2;

import app.navigation.MultiTask;

public final class LocationFetchContinuation extends u8.i_2 implements z8.c_2 {
    public final ServiceViewModel viewModel;
    public final z8.a_2 callback;
    public final u_2 targetMachine;

    public LocationFetchContinuation(ServiceViewModel serviceViewModel, z8.a_2 callback, u_2 targetMachine, s8.g_2 continuation) {
        super(continuation);
        this.viewModel = serviceViewModel;
        this.callback = callback;
        this.targetMachine = targetMachine;
    }

    @Override
    public final s8.g_2 b(Object value, s8.g_2 continuation) {
        z8.a_2 callback = this.callback;
        u_2 targetMachine = this.targetMachine;
        return new LocationFetchContinuation(this.viewModel, callback, targetMachine, continuation);
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        LocationFetchContinuation fetch = (LocationFetchContinuation) b((y_2) scope, (s8.g_2) continuation);
        q_2 unit = q_2.a;
        fetch.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        ServiceViewModel serviceViewModel = this.viewModel;
        z8.a_2 callback = this.callback;
        m6.m_2.E(result);
        try {
            LatLng latLng = serviceViewModel.locationProvider.getLastLocation();
            if (latLng != null) {
                serviceViewModel.send(new ConfirmDialog(new MultiTask(3, this.targetMachine, latLng, callback), new ScopeAction(2, callback)));
            } else {
                callback.c();
            }
        } catch (Throwable th) {
            re.d_2.c(th);
            callback.c();
        }
        return q_2.a;
    }
}
