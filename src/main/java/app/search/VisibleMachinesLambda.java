package app.search;

import java.util.List;

public final class VisibleMachinesLambda extends a9.l_2 implements z8.b_2 {
    public final VendingMapViewModel viewModel;

    public VisibleMachinesLambda(VendingMapViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object l(Object arg) {
        VendingMapViewModel viewModel = this.viewModel;
        List list = (List) viewModel.loadedMachines.d();
        VendingMapViewModel.onMachinesLoaded(viewModel, list == null ? p8.q_2.i : list);
        return o8.q_2.a;
    }
}
