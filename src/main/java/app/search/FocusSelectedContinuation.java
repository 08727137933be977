package app.search;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

import z8.c_2;

import s8.g_2;

import u8.i_2;

import app.di.AppConstants;

/**
 * This step filters and sorts the machines, stores them, and optionally frames the map around the
 * first one.
 */
public final class FocusSelectedContinuation extends i_2 implements c_2 {
    public final List machines;
    public final VendingMapViewModel viewModel;
    public final boolean focusSelected;

    public FocusSelectedContinuation(List machines, g_2 completion, VendingMapViewModel viewModel, boolean z) {
        super(completion);
        this.machines = machines;
        this.viewModel = viewModel;
        // The parameter z is stored as focusSelected.
        this.focusSelected = z;
    }

    @Override
    public final g_2 b(Object obj, g_2 completion) {
        VendingMapViewModel viewModel = this.viewModel;
        boolean focusSelected = this.focusSelected;
        return new FocusSelectedContinuation(machines, completion, viewModel, focusSelected);
    }

    @Override
    public final Object j(Object obj0, Object obj1) {
        FocusSelectedContinuation continuation = (FocusSelectedContinuation) b(obj0, (g_2) obj1);
        o8.q_2 unit = o8.q_2.a;
        continuation.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        List machines = this.machines;
        VendingMapViewModel viewModel = this.viewModel;
        m6.m_2.E(result);
        try {
            // An empty list changes nothing, so no event is sent and loadedMachines stays as it
            // is.
            if (!machines.isEmpty()) {
                q5.c_2 builder = LatLngBounds.i();
                LatLng user;
                try {
                    user = viewModel.locationProvider.getLocation();
                } catch (Throwable e) {
                    re.d_2.c(e);
                    user = null;
                }
                List filtered = viewModel.filterByCategory(machines);
                if (user != null) {
                    // Distances are updated only on the category-filtered machines, and before
                    // sorting.
                    for (VendingMachine machine : (List<VendingMachine>) filtered) {
                        machine.updateDistance(user);
                    }
                }
                List sorted = p8.o_2.B0(new b0.g_2(19), (Iterable) filtered);
                if (this.focusSelected) {
                    VendingMachine firstMachine = (VendingMachine) p8.o_2.i0(sorted);
                    // With a location and a first machine, the area covers that machine, plus the
                    // user when the distance is under 8000. Otherwise the map centers on the
                    // default location at zoom 15.
                    if (user != null && firstMachine != null) {
                        builder.b(firstMachine.getLatLng());
                        Double dist = firstMachine.distance;
                        if (dist != null && dist < 8000.0) {
                            builder.b(user);
                        }
                        viewModel.sendEvent(new FocusMapArea(builder.a()));
                    } else {
                        viewModel.sendEvent(new FocusPosition(AppConstants.DEFAULT_LOCATION, 15.0F));
                    }
                }
                // The sorted list is stored even when focusSelected is false.
                viewModel.loadedMachines.k(sorted);
            }
        } catch (Throwable e) {
            re.d_2.c(e);
            viewModel.sendEvent(new FocusError(e));
        }
        return o8.q_2.a;
    }
}
