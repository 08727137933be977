/*
 * Holds a one-argument callback tied to a TransactionsViewModel. callbackId decides both how
 * invoke casts its argument and which view model update runs. Ids 0 and 3, and any id of 5 or
 * more, treat the argument as a List and go through onListChanged. Ids 1 and 2 treat it as an
 * Integer, and id 4 as an AccountWrapper whose value is stored in the wallet. Filtering combines
 * the selectedTab and selectedFilter values held by the view model, whichever one changed.
 */
package app.transactions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;
import wrappers.AccountWrapper;

public final class ListUpdateCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Fixed at construction. One instance is created per observed source, each with its own id.
     */
    public final int callbackId;
    public final TransactionsViewModel viewModel;

    public ListUpdateCallback(TransactionsViewModel transactionsViewModel, int i) {
        super(1);
        this.callbackId = i;
        this.viewModel = transactionsViewModel;
    }

    /**
     * Has its own switch on callbackId. 0 filters the new list by the current tab, 3 only
     * refreshes load-more visibility, and any other id reloads the first page with the list
     * ignored.
     */
    public final void onListChanged(List list) {
        Integer num;
        int i = this.callbackId;
        TransactionsViewModel transactionsViewModel = this.viewModel;
        switch (i) {
            case 0:
                // The tab is read at the moment of the call, so a new list is always filtered
                // against the tab currently selected.
                num = (Integer) transactionsViewModel.selectedTab.getValue();
                TransactionsViewModel.filterByType(transactionsViewModel, list, num);
                return;
            case 3:
                TransactionsViewModel.updateLoadMoreVisibility(transactionsViewModel);
                return;
            default:
                // Reached from invoke only for ids of 5 or more, because 0 and 3 are handled above
                // and 1, 2 and 4 never call onListChanged.
                transactionsViewModel.fetchTransactions(0);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.callbackId;
        TransactionsViewModel transactionsViewModel = this.viewModel;
        switch (i) {
            case 0:
                onListChanged((List) obj);
                return unit;
            case 1:
                Integer num = (Integer) obj;
                // i is 1 here, so the filter branch always runs. It is the mirror of case 0: the
                // new tab is applied to the stored selectedFilter list.
                switch (i) {
                    case 1:
                        TransactionsViewModel.filterByType(transactionsViewModel, (List) transactionsViewModel.selectedFilter.getValue(), num);
                        break;
                    default:
                        TransactionsViewModel.updateLoadMoreVisibility(transactionsViewModel);
                        break;
                }
                return unit;
            case 2:
                Integer position = (Integer) obj;
                // i is 2 here, so the default branch runs. The Integer is not used, and only
                // load-more visibility is updated.
                switch (i) {
                    case 1:
                        TransactionsViewModel.filterByType(transactionsViewModel, (List) transactionsViewModel.selectedFilter.getValue(), position);
                        break;
                    default:
                        TransactionsViewModel.updateLoadMoreVisibility(transactionsViewModel);
                        break;
                }
                return unit;
            case 3:
                onListChanged((List) obj);
                return unit;
            case 4:
                AccountWrapper accountWrapper = (AccountWrapper) obj;
                // The wrapper is unwrapped, and only its value is passed to wallet.
                transactionsViewModel.wallet.setValue((Wallet) accountWrapper.getValue());
                return unit;
            default:
                onListChanged((List) obj);
                return unit;
        }
    }
}
