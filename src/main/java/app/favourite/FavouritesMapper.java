/*
 * A single Function1 class that plays three roles in FavouritesViewModel, chosen by index. Index 0
 * receives the account wrapper and publishes the loyalty points balance. Index 1 receives a list
 * and publishes it as the machine list. Any other index maps a list of (favourite, machine) pairs
 * into FavouriteItems, each with that machine's order. Indices 0 and 1 return Unit, and the
 * mapping case returns the new list.
 */
package app.favourite;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.co.jalrabex.coffeeandco.data.models.api.LoyaltyCard;
import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;

import wrappers.AccountWrapper;
import app.vending.AccountRepository;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavouritesMapper extends Lambda implements Function1 {

    public final int index;
    public final FavouritesViewModel viewModel;

    public FavouritesMapper(FavouritesViewModel viewModel, int callNumber) {
        super(1);
        this.index = callNumber;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        FavouritesViewModel viewModel = this.viewModel;
        switch (this.index) {
            case 0: {
                AccountWrapper thisAccount = (AccountWrapper) obj;
                MutableLiveData machines = viewModel.loyaltyNumberLive;
                LoyaltyCard loyaltyCard = (LoyaltyCard) thisAccount.getValue();
                // "-" is published when the wrapper holds no loyalty card.
                String pointsBalance = "-";
                if (loyaltyCard != null) {
                    // The balance is published as decimal text; for example, 120 points becomes
                    // "120".
                    pointsBalance = Integer.valueOf(loyaltyCard.getPointsBalance()).toString();
                }
                machines.setValue(pointsBalance);
                return result;
            }
            case 1: {
                List machines = (List)obj;
                // Setting machinesLive re-runs the mapping case through the Transformations.map
                // that is built in the view model.
                viewModel.machinesLive.setValue(machines);
                return result;
            }
            default: {
                List accounts = (List)obj;
                // A null list throws here, before any item is built.
                Intrinsics.checkNotNull(accounts);
                Iterable machines = (Iterable)accounts;
                // The capacity is the list's size when it is a Collection, or 10 otherwise.
                ArrayList favouriteMachines = new ArrayList(CollectionsKt.collectionSizeOrDefault(machines, 10));
                Iterator machineIterator = machines.iterator();
                while(machineIterator.hasNext()) {
                    // Each pair holds the favourite first and the machine second.
                    Pair machine = (Pair) machineIterator.next();
                    AccountRepository accountRepository = viewModel.repository;
                    // The repository's order for this machine is passed on unchanged; a null order
                    // leaves that item's lastUsed null.
                    Order order = accountRepository.findOrderForMachine((VendingMachine)machine.getSecond());
                    favouriteMachines.add(new FavouriteItem((VendingMachine)machine.getSecond(), (VendingMachineFavourite)machine.getFirst(), order));
                }
                return favouriteMachines;
            }
        }
    }
}
