/*
 * Keeps the wallet, the transaction list and the chosen tab as LiveData, and derives the filtered
 * list, labels and load-more visibility from them. MediatorLiveData sources and the repository
 * observers are ListUpdateCallback instances told apart by an index. filterByType narrows the list
 * for the chosen tab, and updateLoadMoreVisibility combines the derived load-more state with the
 * paging flags. fetchTransactions starts paging in the view model's coroutine scope. The two
 * repository observers are added with observeForever and must be removed in onCleared.
 */
package app.transactions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import app.events.EventChannel;
import logging.Analytics;
import app.vending.AccountRepository;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TransactionsViewModel extends EventChannel {

    public final MutableLiveData emptyState;

    public final MediatorLiveData filteredTransactions;
    public boolean hasNextPage;
    public boolean hasPreviousPage;

    public final LiveData loadMoreState;

    public final MediatorLiveData loadMoreVisibility;
    public int page;

    public final AccountRepository repository;

    private final Observer walletObserver;

    private final Observer paymentTokensObserver;

    /**
     * Despite its name, this holds the full unfiltered transaction list that filteredTransactions
     * and loadMoreState are derived from.
     */
    public final MutableLiveData<List<TransactionItem>> selectedFilter;

    public final MutableLiveData<Integer> selectedTab;

    public final LiveData selectedTabLabel;

    public final LiveData summaries;

    public final MutableLiveData<Wallet> wallet;

    // The names the wallet tab's header binding (HomeHeaderBindingImpl) reads these values under:
    // load-more visibility, welcome (empty list) visibility, divider visibility, filter icon alpha
    // and the wallet the balance tap tops up.
    public final MediatorLiveData walletLoadingState;
    public final LiveData loadingMore;
    public final MutableLiveData showTransactionsEmptyState;
    public final LiveData Balance;
    public final MutableLiveData<Wallet> walletLiveData;

    public TransactionsViewModel(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "dataRepository");
        this.repository = accountRepository;
        this.wallet = new MutableLiveData<>();
        this.selectedFilter = new MutableLiveData<>();
        this.filteredTransactions = new MediatorLiveData();
        this.summaries = Transformations.map(this.wallet, VisibilityMapper.walletLabelMapper::invoke);
        // Starts at 2, which filterByType treats as showing every item, so the first list shown is
        // unfiltered.
        this.selectedTab = new MutableLiveData<>(2);
        this.selectedTabLabel = Transformations.map(this.selectedTab, VisibilityMapper.itemAlpha::invoke);
        this.loadMoreState = Transformations.map(this.selectedFilter, VisibilityMapper.visibilityIfEmpty::invoke);
        this.emptyState = new MutableLiveData(0);
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        // Starts at 8 (View.GONE) until a source fires and updateLoadMoreVisibility computes a
        // real value.
        mediatorLiveData.setValue(8);
        this.loadMoreVisibility = mediatorLiveData;
        // Both flags start true so that load-more can show before any page has been fetched.
        this.hasNextPage = true;
        this.hasPreviousPage = true;
        // These are the same LiveData objects under second names, not copies, so every update made
        // through the primary fields reaches the header as well.
        this.walletLoadingState = this.loadMoreVisibility;
        this.loadingMore = this.loadMoreState;
        this.showTransactionsEmptyState = this.emptyState;
        this.Balance = this.selectedTabLabel;
        this.walletLiveData = this.wallet;
        this.filteredTransactions.addSource(this.selectedFilter, new ListUpdateCallback(this, 0)::invoke);
        this.filteredTransactions.addSource(this.selectedTab, new ListUpdateCallback(this, 1)::invoke);
        this.loadMoreVisibility.addSource(this.loadMoreState, new ListUpdateCallback(this, 2)::invoke);
        this.loadMoreVisibility.addSource(this.selectedFilter, new ListUpdateCallback(this, 3)::invoke);
        this.walletObserver = new ListUpdateCallback(this, 4)::invoke;
        this.paymentTokensObserver = new ListUpdateCallback(this, 5)::invoke;
        // observeForever has no lifecycle owner, so these registrations last until onCleared
        // removes them.
        accountRepository.walletFlow.observeForever(this.walletObserver);
        accountRepository.paymentTokens.observeForever(this.paymentTokensObserver);
    }

    /**
     * Shows load-more as 0 (View.VISIBLE) only when the derived state is not 0 and at least one
     * paging direction remains, otherwise 8. For example, state 8 with hasNextPage false and
     * hasPreviousPage true gives 0, and state 0 gives 8 whatever the flags say.
     */
    public static final void updateLoadMoreVisibility(TransactionsViewModel transactionsViewModel) {
        Object state = transactionsViewModel.loadMoreState.getValue();
        boolean canLoadMore = true;
        Analytics.log("Load more visibility updated: " + state + " " + transactionsViewModel.hasNextPage + ", " + transactionsViewModel.hasPreviousPage);
        Integer currentState = (Integer) transactionsViewModel.loadMoreState.getValue();
        // A state that has not been computed yet (null) counts as not empty.
        boolean notEmpty = currentState == null || currentState.intValue() != 0;
        if (!transactionsViewModel.hasNextPage && !transactionsViewModel.hasPreviousPage) {
            canLoadMore = false;
        }
        transactionsViewModel.loadMoreVisibility.setValue(notEmpty & canLoadMore ? 0 : 8);
    }

    /**
     * A null or empty list always yields an empty list. Tab 0 keeps only TopUpTransactionItem
     * entries, tab 1 keeps only OrderTransaction entries, and tab 2, a null tab or any other value
     * keeps the whole list. For example, given a top-up, an order and a second top-up, tab 0 gives
     * the two top-ups and tab 1 gives the order.
     */
    public static final void filterByType(TransactionsViewModel transactionsViewModel, List list, Integer num) {
        Object lst = CollectionsKt.emptyList();
        if (list == null || list.isEmpty()) {
            transactionsViewModel.filteredTransactions.setValue(lst);
            return;
        }
        MediatorLiveData target;
        if (num == null) {
            target = transactionsViewModel.filteredTransactions;
            if (list != null) {
                lst = list;
            }
        } else {
            switch (num.intValue()) {
                case 0:
                    List list2 = list;
                    ArrayList helper = new ArrayList();
                    // Keeps the original order of the items, because it copies matches in a single
                    // pass.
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
        target.setValue(lst);
    }

    public final void fetchTransactions(int requestedPage) {
        Analytics.log("fetch transactions " + requestedPage);
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared;
        // the job receives both the page and this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchTransactionsJob(requestedPage, this, null));
    }

    @Override
    protected void onCleared() {
        // Removes the same observer instances that were passed to observeForever; new instances
        // would not match and would stay registered.
        this.repository.walletFlow.removeObserver(this.walletObserver);
        this.repository.paymentTokens.removeObserver(this.paymentTokensObserver);
        super.onCleared();
    }
}
