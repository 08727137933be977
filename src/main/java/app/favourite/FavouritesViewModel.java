/*
 * A view model for the favourites screen that feeds LiveData from the account repository. The
 * constructor registers forever-observers on the repository's loyalty card and account
 * preferences, through FavouritesMapper 0 and 1; these write loyaltyNumberLive and machinesLive.
 * itemsLive is derived from machinesLive through FavouritesMapper 2. onCleared removes both
 * observers.
 */
package app.favourite;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.events.EventChannel;
import androidx.lifecycle.Observer;
import app.vending.AccountRepository;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class FavouritesViewModel extends EventChannel {

    public final AccountRepository repository;
    public final MutableLiveData machinesLive;
    public final LiveData itemsLive;
    public final MutableLiveData loyaltyNumberLive = new MutableLiveData();
    /**
     * This starts at false.
     */
    public final MutableLiveData isLoadingLive = new MutableLiveData(false);
    public List machines;
    private final Observer loyaltyCardObserver;
    private final Observer accountPreferencesObserver;

    public FavouritesViewModel(AccountRepository dataRepository) {
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.repository = dataRepository;
        EmptyList var2 = EmptyList.INSTANCE;
        // Starting from an empty list makes itemsLive's first mapped value an empty item list
        // rather than nothing.
        this.machinesLive = new MutableLiveData(var2);
        // The mapping runs only while itemsLive has an active observer, and again each time
        // machinesLive changes.
        this.itemsLive = Transformations.map(this.machinesLive, new FavouritesMapper(this, 2)::invoke);

        this.machines = (List)var2;
        Observer var3 = new FavouritesMapper(this, 0)::invoke;
        // observeForever ignores lifecycles, so the observer is kept in a field for onCleared.
        // Without its removal, the repository would keep this view model reachable.
        dataRepository.loyaltyCard.observeForever(var3);
        this.loyaltyCardObserver = var3;
        Observer observer = new FavouritesMapper(this, 1)::invoke;
        dataRepository.accountPreferences.observeForever(observer);
        this.accountPreferencesObserver = observer;
    }

    @Override
    protected void onCleared() {
        // Both observers registered in the constructor are detached here, before super.onCleared.
        this.repository.loyaltyCard.removeObserver(this.loyaltyCardObserver);
        this.repository.accountPreferences.removeObserver(this.accountPreferencesObserver);
        super.onCleared();
    }
}
