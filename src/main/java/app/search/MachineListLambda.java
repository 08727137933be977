package app.search;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.p1_2;

import g.m0_2;

import adapters.ItemListAdapter;

import java.util.List;

import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;

/**
 * Several callbacks share this class, chosen by kind. Kinds 1 and 2 take a list, and kind 0 and
 * kinds above 2 take a machine.
 */
public final class MachineListLambda extends a9.l_2 implements z8.b_2 {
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
                    // Kind 1 posts the work to the UI thread. It drops the work when the fragment
                    // has no activity.
                    activity.runOnUiThread(new m0_2(23, host, list));
                }
                return;
            }
            default: {
                ItemListAdapter adapter = host.resultsAdapter;
                if (adapter != null) {
                    adapter.submitList(list);
                    // After submitList the whole list is redrawn, so rows that depend on
                    // adapter.extra update as well.
                    adapter.notifyDataSetChanged();
                }
                // A machine selection sets this flag, and it is consumed once here to scroll to
                // that machine.
                if (host.permissionsRequested) {
                    host.permissionsRequested = false;
                    ItemListAdapter adapter2 = host.resultsAdapter;
                    LinearLayoutManager layoutManager = null;
                    // adapter.extra holds the selected machine. The index is -1 when extra is null
                    // or the machine is absent from the new list.
                    int index = list.indexOf(adapter2 != null ? (VendingMachine) adapter2.extra : null);
                    if (index == -1) {
                        re.d_2.b("Trying to highlight a machine that isn't in the list");
                    } else {
                        p1_2 itemList = host.binding.itemList.getLayoutManager();
                        // Only a LinearLayoutManager is scrolled, and any other manager skips the
                        // scroll.
                        if (itemList instanceof LinearLayoutManager) {
                            layoutManager = (LinearLayoutManager) itemList;
                        }
                        if (layoutManager != null) {
                            layoutManager.d1(index, 10);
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
                    // The selection is stored on the adapter and every row is redrawn to show it.
                    adapter.extra = vendingMachine;
                    adapter.notifyDataSetChanged();
                }
                // This marks a pending highlight, which the next list update scrolls to.
                host.permissionsRequested = true;
                return;
            }
        }
    }

    @Override
    public final Object l(Object arg) {
        o8.q_2 unit = o8.q_2.a;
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
