/*
 * Callback that ignores its argument and reruns onVendingMachinesUpdated on the view model's
 * current loadedMachines, using an empty list when nothing is loaded, so any trigger reapplies the
 * latest list.
 */
package app.search;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VisibleMachinesLambda extends Lambda implements Function1 {
    public final VendingMapViewModel viewModel;

    public VisibleMachinesLambda(VendingMapViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        VendingMapViewModel viewModel = this.viewModel;
        List list = (List) viewModel.loadedMachines.getValue();
        VendingMapViewModel.onVendingMachinesUpdated(viewModel, list == null ? EmptyList.INSTANCE : list);
        return Unit.INSTANCE;
    }
}
