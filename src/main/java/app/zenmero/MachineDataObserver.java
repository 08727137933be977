/*
 * Kotlin one-argument callback whose integer action picks how an incoming value updates
 * ZenmeRoViewModel. Actions 3, 5 and 6 store a list in one LiveData, and action 4 stores a wallet.
 * Actions 0, 1, 2 and 7 recompute derived state from the new list plus values the view model
 * already holds, and any other action treats the value as a wallet. invoke casts each value to the
 * type its action expects, so an instance must only receive values of that type.
 */
package app.zenmero;

import androidx.lifecycle.MutableLiveData;

import wrappers.AccountWrapper;

import kotlin.collections.CollectionsKt;

import comparators.ItemComparator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

public final class MachineDataObserver extends Lambda implements Function1 {
    public final int action;
    public final ZenmeRoViewModel viewModel;

    public MachineDataObserver(ZenmeRoViewModel zenmeRoViewModel, int i) {
        super(1);
        this.action = i;
        this.viewModel = zenmeRoViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ZenmeRoViewModel zenmeRoViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                dispatch((List) obj);
                return unit;
            case 1:
                dispatch((List) obj);
                return unit;
            case 2:
                dispatch((List) obj);
                return unit;
            case 3:
                dispatch((List) obj);
                return unit;
            case 4:
                // The AccountWrapper's value is written to walletLive; LiveData.setValue must run
                // on the main thread.
                AccountWrapper accountWrapper = (AccountWrapper) obj;
                zenmeRoViewModel.walletLive.setValue(accountWrapper.getValue());
                return unit;
            case 5:
                dispatch((List) obj);
                return unit;
            case 6:
                dispatch((List) obj);
                return unit;
            case 7:
                dispatch((List) obj);
                return unit;
            default:
                Wallet wallet = (Wallet) obj;
                // The new wallet is combined with the current machineList value, which is null if
                // no list has been set yet.
                ZenmeRoViewModel.updateWelcomeView(
                        zenmeRoViewModel, (List) zenmeRoViewModel.machineList.getValue(), wallet);
                return unit;
        }
    }

    public final void dispatch(List list) {
        int i = this.action;
        ZenmeRoViewModel zenmeRoViewModel = this.viewModel;
        switch (i) {
            case 0:
                // The incoming list fills the second argument slot of launchLoads, beside the
                // current machinesLive value and the repository's ordered machines; the repository
                // value must already be set, or the check throws.
                List list3 = (List) zenmeRoViewModel.machinesLive.getValue();
                Object value = zenmeRoViewModel.dataRepository.orderedMachines.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                ZenmeRoViewModel.launchLoads(zenmeRoViewModel, list3, list, (List) value);
                return;
            case 1:
                List list4 = (List) zenmeRoViewModel.favouriteMachines.getValue();
                Object value2 = zenmeRoViewModel.dataRepository.orderedMachines.getValue();
                Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
                // Same recomputation with the incoming list in the first slot, paired with the
                // current favourites.
                ZenmeRoViewModel.launchLoads(zenmeRoViewModel, list, list4, (List) value2);
                return;
            case 2:
                List list5 = (List) zenmeRoViewModel.machinesLive.getValue();
                List list6 = (List) zenmeRoViewModel.favouriteMachines.getValue();
                // Here the incoming list is the ordered machines and must not be null.
                Intrinsics.checkNotNull(list);
                ZenmeRoViewModel.launchLoads(zenmeRoViewModel, list5, list6, list);
                return;
            case 3:
                zenmeRoViewModel.machinesLive.setValue(list);
                return;
            case 5:
                zenmeRoViewModel.favouriteMachines.setValue(list);
                return;
            case 6:
                MutableLiveData mediaLive = zenmeRoViewModel.slideshowMedia;
                Intrinsics.checkNotNull(list);
                Iterable iterable = (Iterable) list;
                // Stores a sorted copy, leaving the order of the incoming list unchanged.
                mediaLive.setValue(CollectionsKt.sortedWith(iterable, new ItemComparator(20)));
                return;
            default:
                // Reached for action 7 and for any action not listed above; the current wallet may
                // be null.
                Wallet wallet = (Wallet) zenmeRoViewModel.walletLive.getValue();
                ZenmeRoViewModel.updateWelcomeView(zenmeRoViewModel, list, wallet);
                return;
        }
    }
}
