package app.search;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

import z8.c_2;

import s8.g_2;

import u8.i_2;

/**
 * This coroutine step frames the map around the first visible machine and the user.
 */
public final class UpdateMapBoundsContinuation extends i_2 implements c_2 {
    public final VendingMapViewModel viewModel;

    public UpdateMapBoundsContinuation(VendingMapViewModel viewModel, g_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final g_2 b(Object obj, g_2 completion) {
        return new UpdateMapBoundsContinuation(viewModel, completion);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        UpdateMapBoundsContinuation continuation = (UpdateMapBoundsContinuation) b(obj, (g_2) obj2);
        o8.q_2 unit = o8.q_2.a;
        // j builds a fresh copy for this call and runs its body immediately.
        continuation.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        VendingMapViewModel viewModel = this.viewModel;
        m6.m_2.E(result);
        try {
            LatLng user = viewModel.locationProvider.getLocation();
            List list = (List) viewModel.visibleMachines.d();
            VendingMachine machine;
            if (list != null) {
                // Only the first visible machine, if there is one, is considered for framing.
                machine = (VendingMachine) p8.o_2.i0(list);
            } else {
                machine = null;
            }
            q5.c_2 builder = LatLngBounds.i();
            if ((machine != null ? machine.distance : null) != null) {
                Double dist = machine.distance;
                // The machine is included only when its distance is under 8000. For example,
                // 7999.0 is included and 8000.0 is not.
                if (dist < 8000.0) {
                    builder.b(machine.getLatLng());
                }
            }
            // The user point is added only when a location is known.
            if (user != null) {
                builder.b(user);
            }
            viewModel.sendEvent(new FocusMapArea(builder.a()));
        } catch (Throwable e) {
            re.d_2.c(e);
        }
        return o8.q_2.a;
    }
}
