/*
 * Binding for a vending machine map and list screen driven by a VendingMapViewModel. The
 * constructor locates the views, creates three click listeners with IDs 1 to 3 and sets flag 8.
 * Each executeBindings pass wires the listeners and header when bit 8 is set, and rereads the
 * filter and zoom LiveData when their bits are set, registering observers on them. Changes to
 * those LiveData come back through onFieldChange as bits 1 and 2, and clicks come back through
 * onClick keyed by listener ID.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;
import com.cafeplusco.hu.R;
import kotlinx.coroutines.Dispatchers;
import app.events.EventChannel;
import androidx.lifecycle.ViewModelKt;
import java.util.List;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsBurgerMenuView;
import nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton;
import app.search.FocusDismissed;
import app.search.FocusMachineList;
import app.search.UpdateMapBoundsContinuation;
import app.search.VendingMapViewModel;

public final class MachineListBinding extends TransactionListBinding implements ClickCallback {
    public static final SparseIntArray viewIdMap;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener backClickHandler;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener settingsClickHandler;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener searchClickHandler;
    public long pendingFlags = -1;

    public MachineListBinding(View rootView) {
        // Ten slots: the root at 0, indices 6 to 9 from viewIdMap, and 1 to 5 from layout tags.
        this(rootView, mapBindings(rootView, 10, viewIdMap));
    }

    private MachineListBinding(View root, Object[] children) {
        super(root, (LinearLayout) children[2], (AppCompatImageButton) children[5], (AppCompatImageButton) children[4], (BalancePointsBurgerMenuView) children[9], (BackgroundGradientHeaderView) children[1], (BurgerButton) children[6], (RecyclerView) children[8], (SearchView) children[7], (TransitionHeaderView) children[3]);
        this.headerContainer.setTag(null);
        this.searchButton.setTag(null);
        this.clearButton.setTag(null);
        this.headerBackground.setTag(null);
        ((ConstraintLayout) children[0]).setTag(null);
        this.titleHeader.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Attachment is by ID, not by field name: executeBindings puts ID 1 on headerContainer, ID
        // 3 on searchButton and ID 2 on clearButton.
        this.backClickHandler = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 3);
        this.settingsClickHandler = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        this.searchClickHandler = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
        synchronized (this) {
            this.pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1:
                // ID 1, from headerContainer, sends the FocusDismissed event.
                EventChannel clickHandler = this.viewModel;
                if (clickHandler != null) {
                    clickHandler.send(FocusDismissed.instance);
                }
                break;
            case 2:
                // ID 2, from clearButton, sends the current search results wrapped in
                // FocusMachineList.
                VendingMapViewModel searchButtonClick = this.viewModel;
                if (searchButtonClick != null) {
                    List searchResults = (List) searchButtonClick.searchResults.getValue();
                    // If searchResults holds no value, EmptyList.INSTANCE is used instead, so
                    // FocusMachineList is never built from null.
                    if (searchResults == null) {
                        searchResults = kotlin.collections.EmptyList.INSTANCE;
                    }
                    searchButtonClick.send(new FocusMachineList(searchResults));
                }
                break;
            case 3:
                // ID 3, from searchButton, starts UpdateMapBoundsContinuation on the IO dispatcher
                // in viewModelScope. The work stays off the main thread and is cancelled when the
                // view model is cleared.
                VendingMapViewModel backButtonClick = this.viewModel;
                if (backButtonClick != null) {
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(backButtonClick), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateMapBoundsContinuation(backButtonClick, null));
                    break;
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        VendingMapViewModel vm = this.viewModel;
        int filterVisibility = 0;
        float titleAlpha = 0.0F;
        // Flag bits: 1 filter state, 2 zoom level, 4 view model, 8 one-time setup
        if ((dirtyFlags & 15) != 0) {
            Float zoomLevel = null;
            // Mask 13 is bits 1, 4 and 8, so a filter change, a view model change or first setup
            // each reread the filter value.
            if ((dirtyFlags & 13) != 0) {
                androidx.lifecycle.MediatorLiveData filterAvailableLiveData = null;
                if (vm != null) {
                    filterAvailableLiveData = vm.filteredMachines;
                }

                // Registering slot 0 subscribes to the LiveData so its changes reach onFieldChange
                // as ID 0. Without a view model null is passed, which drops any earlier
                // subscription.
                this.updateRegistration(0, filterAvailableLiveData);
                // safeUnbox turns a missing or null value into false, so the button stays hidden
                // until the LiveData holds true.
                boolean filterActive = safeUnbox(filterAvailableLiveData != null ? (Boolean) filterAvailableLiveData.getValue() : null);
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags |= filterActive ? 32 : 16;
                }

                // 0 is View.VISIBLE and 8 is View.GONE. For example, true shows clearButton, while
                // false or null removes it from the layout.
                filterVisibility = filterActive ? 0 : 8;
            }

            // Mask 14 is bits 2, 4 and 8, so a zoom change, a view model change or first setup
            // each reread the zoom value.
            if ((dirtyFlags & 14) != 0) {
                androidx.lifecycle.LiveData zoomLiveData = null;
                if (vm != null) {
                    zoomLiveData = vm.zoomLevelState;
                }

                this.updateRegistration(1, zoomLiveData);
                if (zoomLiveData != null) {
                    zoomLevel = (Float) zoomLiveData.getValue();
                }

                if (zoomLevel != null) {
                    // With no view model or no zoom value, titleAlpha stays 0.0 and the header
                    // container is drawn fully transparent. A value of 0.5 makes it half
                    // transparent.
                    titleAlpha = zoomLevel;
                }
            }
        }

        // View.setAlpha needs API level 11, hence the SDK check.
        if ((dirtyFlags & 14) != 0 && SDK_INT >= 11) {
            this.headerContainer.setAlpha(titleAlpha);
        }

        // Bit 8 is set by the constructor, so the listeners, sparkle visibility and title are
        // applied on the first pass.
        if ((dirtyFlags & 8) != 0) {
            this.headerContainer.setOnClickListener(this.settingsClickHandler);
            this.searchButton.setOnClickListener(this.backClickHandler);
            this.clearButton.setOnClickListener(this.searchClickHandler);
            BackgroundGradientHeaderView.updateSparkleVisibility(this.headerBackground, Boolean.TRUE);
            TransitionHeaderView.setTitleRes(this.titleHeader, R.string.search_title);
        }

        // Uses the same mask as the filter read, so visibility is applied exactly when it was
        // recomputed.
        if ((dirtyFlags & 13) != 0) {
            this.clearButton.setVisibility(filterVisibility);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int switching, Object retVal) {
        androidx.lifecycle.MediatorLiveData machineFilters;
        boolean handled;
        // Returning true makes the base class schedule another executeBindings pass.
        switch (localFieldId) {
            case 0:
                machineFilters = (androidx.lifecycle.MediatorLiveData) retVal;
                // Only a notification whose second argument is 0 marks the filter dirty as bit 1.
                // Other values return false.
                if (switching == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 1;
                        handled = true;
                        return handled;
                    }
                }
                break;
            case 1:
                androidx.lifecycle.LiveData currentZoom = (androidx.lifecycle.LiveData) retVal;
                // Same rule for the zoom LiveData in slot 1, marking bit 2. A non-zero second
                // argument falls through to the default and returns false.
                if (switching == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 2;
                        handled = true;
                        return handled;
                    }
                }
            default:
                return false;
        }

        handled = false;
        return handled;
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_settings, 6);
        viewIdMap.put(R.id.search, 7);
        viewIdMap.put(R.id.machine_list, 8);
        viewIdMap.put(R.id.burger_menu, 9);
    }
}
