package app.search;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

import z8.c_2;

import s8.g_2;

import u8.i_2;

/**
 * This step frames the map around all the given machines and optionally the user.
 */
public final class CenterBoundsContinuation extends i_2 implements c_2 {
    public final boolean includeUser;
    public final VendingMapViewModel viewModel;
    public final List machines;

    public CenterBoundsContinuation(List machines, g_2 completion, VendingMapViewModel viewModel, boolean includeUser) {
        super(completion);
        this.includeUser = includeUser;
        this.viewModel = viewModel;
        this.machines = machines;
    }

    @Override
    public final g_2 b(Object obj, g_2 completion) {
        VendingMapViewModel viewModel = this.viewModel;
        return new CenterBoundsContinuation(this.machines, completion, viewModel, includeUser);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        CenterBoundsContinuation continuation = (CenterBoundsContinuation) b(obj, (g_2) obj2);
        o8.q_2 unit = o8.q_2.a;
        continuation.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        m6.m_2.E(result);
        q5.c_2 builder = LatLngBounds.i();
        boolean includeUser = this.includeUser;
        VendingMapViewModel viewModel = this.viewModel;
        // The user point is added only when includeUser is set and a location comes back.
        if (includeUser) {
            try {
                LatLng position = viewModel.locationProvider.getLocation();
                if (position != null) {
                    builder.b(position);
                }
            } catch (Throwable e) {
                re.d_2.c(e);
            }
        }
        // Unlike the location lookup, this loop and the event send are not wrapped in a catch.
        for (VendingMachine machine : (List<VendingMachine>) this.machines) {
            builder.b(machine.getLatLng());
        }
        viewModel.sendEvent(new FocusMapArea(builder.a()));
        return o8.q_2.a;
    }
}
