/*
 * Function1 type shared by the search screen's list callbacks, with kind choosing the behaviour.
 * Kind 0 turns a selected machine into a FocusMachine event. Kind 1 receives a list on any thread
 * and replays it on the UI thread as kind 2, which shows it in the results adapter. From invoke,
 * any kind from 3 up marks a machine as highlighted. A highlight sets the fragment's
 * permissionsRequested flag, and the next list shown consumes it by scrolling to that machine, so
 * the two must run in that order.
 */
package app.search;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemListAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.Analytics;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

public final class MachineListLambda extends Lambda implements Function1 {
    public final int kind;
    public final SearchFragment fragment;

    public MachineListLambda(SearchFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void handleMachineList(List list) {
        SearchFragment host = this.fragment;
        switch (kind) {
            case 1: {
                Activity activity = host.getActivity();
                if (activity != null) {
                    // With no activity, as when the fragment is detached, the list is dropped
                    // rather than shown.
                    activity.runOnUiThread(() -> new MachineListLambda(host, 2).handleMachineList(list));
                }
                return;
            }
            default: {
                ItemListAdapter adapter = host.resultsAdapter;
                if (adapter != null) {
                    adapter.submitList(list);
                    // Forces every visible row to rebind, not only the rows that the list diff
                    // reports as changed.
                    adapter.notifyDataSetChanged();
                }
                if (host.permissionsRequested) {
                    // The flag is cleared before the lookup, so a machine missing from this list
                    // is not searched for again in later lists.
                    host.permissionsRequested = false;
                    ItemListAdapter adapter2 = host.resultsAdapter;
                    LinearLayoutManager layoutManager = null;
                    // indexOf gives -1 when no machine is highlighted or it is absent from the
                    // list. Otherwise, for example, index 4 scrolls row 4 to 10 pixels below the
                    // list's top.
                    int index = list.indexOf(adapter2 != null ? (VendingMachine) adapter2.extra : null);
                    if (index == -1) {
                        Analytics.logError("Trying to highlight a machine that isn't in the list");
                    } else {
                        RecyclerView.LayoutManager itemList = host.binding.itemList.getLayoutManager();
                        if (itemList instanceof LinearLayoutManager) {
                            layoutManager = (LinearLayoutManager) itemList;
                        }
                        if (layoutManager != null) {
                            layoutManager.scrollToPositionWithOffset(index, 10);
                        }
                    }
                }
                return;
            }
        }
    }

    public final void handleMachineSelection(VendingMachine vendingMachine) {
        SearchFragment host = this.fragment;
        switch (kind) {
            case 0: {
                host.getViewModel().sendEvent(new FocusMachine(vendingMachine));
                return;
            }
            default: {
                ItemListAdapter adapter = host.resultsAdapter;
                if (adapter != null) {
                    adapter.extra = vendingMachine;
                    adapter.notifyDataSetChanged();
                }
                host.permissionsRequested = true;
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                handleMachineSelection((VendingMachine) arg);
                return unit;
            case 1:
                handleMachineList((List) arg);
                return unit;
            case 2:
                handleMachineList((List) arg);
                return unit;
            default:
                handleMachineSelection((VendingMachine) arg);
                return unit;
        }
    }
}
