package app.transactions;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.e1_2;

import app.events.EventChannel;
import app.logging.Analytics;
import app.vending.AccountRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Exposes a transactions list filtered by tab or filter, plus load-more visibility, which is
 * recomputed when its inputs or the repository flows change.
 */
public final class TransactionsViewModel extends EventChannel {

    public final MutableLiveData emptyState;

    public final MediatorLiveData filteredTransactions;
    public boolean hasNextPage;
    public boolean hasPreviousPage;

    public final MediatorLiveData loadMoreState;

    public final MediatorLiveData loadMoreVisibility;
    public int page;

    public final AccountRepository repository;

    public final MutableLiveData selectedFilter;

    public final MutableLiveData selectedTab;

    public final MediatorLiveData selectedTabLabel;

    public final MediatorLiveData summaries;

    public final MutableLiveData transactions;

    public TransactionsViewModel(AccountRepository accountRepository) {
        v5.f_2.i(accountRepository, "dataRepository");
        this.repository = accountRepository;
        this.transactions = new MutableLiveData();
        this.selectedFilter = new MutableLiveData();
        this.filteredTransactions = new MediatorLiveData();
        this.summaries = a9.j_2.h(this.transactions, VisibilityMapper.walletLabelMapper);
        // Tab 2 starts selected, and in filterByType value 2 keeps the list unfiltered, so the
        // first view shows every transaction.
        this.selectedTab = new MutableLiveData(2);
        this.selectedTabLabel = a9.j_2.h(this.selectedTab, VisibilityMapper.itemAlpha);
        this.loadMoreState = a9.j_2.h(this.selectedFilter, VisibilityMapper.visibilityIfEmpty);
        this.emptyState = new MutableLiveData(0);
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        // Starts at 8 (View.GONE), so the load-more control stays hidden until
        // updateLoadMoreVisibility first runs.
        mediatorLiveData.j(8);
        this.loadMoreVisibility = mediatorLiveData;
        // Both flags start true so that page state cannot hide load-more before the first fetch
        // has reported.
        this.hasNextPage = true;
        this.hasPreviousPage = true;
        this.filteredTransactions.l(this.selectedFilter, new e1_2(13, new ListUpdateCallback(this, 0)));
        this.filteredTransactions.l(this.selectedTab, new e1_2(13, new ListUpdateCallback(this, 1)));
        this.loadMoreVisibility.l(this.loadMoreState, new e1_2(13, new ListUpdateCallback(this, 2)));
        this.loadMoreVisibility.l(this.selectedFilter, new e1_2(13, new ListUpdateCallback(this, 3)));
        accountRepository.favouritesFlow.k(new x3.y_2(21, new ListUpdateCallback(this, 4)));
        accountRepository.cartState.k(new x3.y_2(22, new ListUpdateCallback(this, 5)));
    }

    public static final void updateLoadMoreVisibility(TransactionsViewModel transactionsViewModel) {
        Object state = transactionsViewModel.loadMoreState.d();
        boolean canLoadMore = true;
        Analytics.log("Load more visibility updated: " + state + " " + transactionsViewModel.hasNextPage + ", " + transactionsViewModel.hasPreviousPage);
        Integer currentState = (Integer) transactionsViewModel.loadMoreState.d();
        // A null state counts as not empty; only an explicit 0 hides the control.
        boolean notEmpty = currentState == null || currentState.intValue() != 0;
        // Hidden only when neither a next nor a previous page remains.
        if (!transactionsViewModel.hasNextPage && !transactionsViewModel.hasPreviousPage) {
            canLoadMore = false;
        }
        // Example: state 3 with hasNextPage false and hasPreviousPage true gives 0, so the control
        // is visible.
        transactionsViewModel.loadMoreVisibility.k(notEmpty & canLoadMore ? 0 : 8);
    }

    public static final void filterByType(TransactionsViewModel transactionsViewModel, List list, Integer num) {
        // Fallback published when the list is null or empty.
        Object lst = p8.q_2.i;
        if (list == null || list.isEmpty()) {
            transactionsViewModel.filteredTransactions.k(lst);
            return;
        }
        MediatorLiveData target;
        if (num == null) {
            target = transactionsViewModel.filteredTransactions;
            if (list != null) {
                lst = list;
            }
        } else {
            // 0 keeps only TopUpTransactionItem and 1 keeps only OrderTransaction; 2 and any other
            // value keep the whole list.
            switch (num.intValue()) {
                case 0:
                    List list2 = list;
                    ArrayList helper = new ArrayList();
                    for (Object obj : list2) {
                        if (obj instanceof TopUpTransactionItem) {
                            helper.add(obj);
                        }
                    }
                    target = transactionsViewModel.filteredTransactions;
                    lst = helper;
                    break;
                case 1:
                    List list3 = list;
                    ArrayList helper2 = new ArrayList();
                    for (Object obj2 : list3) {
                        if (obj2 instanceof OrderTransaction) {
                            helper2.add(obj2);
                        }
                    }
                    target = transactionsViewModel.filteredTransactions;
                    lst = helper2;
                    break;
                case 2:
                    target = transactionsViewModel.filteredTransactions;
                    if (list != null) {
                        lst = list;
                    }
                    break;
                default:
                    target = transactionsViewModel.filteredTransactions;
                    if (list != null) {
                        lst = list;
                    }
                    break;
            }
        }
        target.k(lst);
    }

    /**
     * Only logs and hands the page to FetchTransactionsJob; the page fields are not changed here.
     */
    public final void fetchTransactions(int requestedPage) {
        Analytics.log(ga.a_2.h("fetch transactions ", requestedPage));
        v5.f_2.A(g9.a0_2.p(this), null, new FetchTransactionsJob(requestedPage, this, null), 3);
    }
}
