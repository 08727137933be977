/*
 * Binds the main screen layout by passing twenty mapped views to the base binding and wiring five
 * of them to click listeners whose numbers route back into onClick. Nothing is observed from data,
 * so the only work happens on the bind flagged by bit 0x2 in the constructor. That pass attaches
 * the listeners, updates the gradient header's sparkle and sets the transition header's title.
 * Taps become events sent through the view model, and one of those events carries the current
 * wallet value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cafeplusco.hu.R;
import com.google.android.material.tabs.TabLayout;
import com.kenilt.loopingviewpager.widget.LoopingViewPager;

import androidx.databinding.ViewDataBinding;
import callback.ClickCallback;
import app.events.EventChannel;
import app.zenmero.ZenmeRoViewModel;
import app.zenmero.WalletState;
import app.zenmero.LoadingState;
import app.zenmero.EmptyState;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton;
import nz.co.jalrabex.coffeeandco.common.views.header.BurgerMenuView;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

public final class MainScreenBinding extends MainLayoutBinding implements ClickCallback {

    /**
     * Ids fill slots 7 to 22, while slots 0 to 6 hold the root coordinator layout and six other
     * views, giving the 23 slots requested below.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS;
    public long dirtyFlags = -1;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener menuClickListener;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener bottomSheetClickListener;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener settingsClickListener;
    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener headerClickListener;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.header_pager, 7);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.header_tabs, 8);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.burger_menu, 9);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.iv_settings, 10);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.balance_header, 11);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.iv_header_border, 12);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.cl_content, 13);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.rv_favourites, 14);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.ll_welcome, 15);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.title, 16);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.description, 17);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.transactions_label, 18);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.new_machine_label, 19);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.bottom_sheet, 20);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.iv_bottom_sheet_toggle, 21);
        SPARSE_VIEW_IDS.put(com.cafeplusco.hu.R.id.rv_machine_bottomsheet, 22);
    }

    public MainScreenBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 23, SPARSE_VIEW_IDS));
    }

    // The views are mapped once and then handed to the base binding
    private MainScreenBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // the root in slot 0 is the seventh argument.
        super(root,
                (BalancePointsHeaderView) bindings[11],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[6],
                (BurgerMenuView) bindings[9],
                (ConstraintLayout) bindings[13],
                (CoordinatorLayout) bindings[0],
                (AppCompatTextView) bindings[17],
                (BackgroundGradientHeaderView) bindings[2],
                (LoopingViewPager) bindings[7],
                (TabLayout) bindings[8],
                (AppCompatImageView) bindings[21],
                (BurgerButton) bindings[10],
                (ConstraintLayout) bindings[15],
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[14],
                (RecyclerView) bindings[22],
                (AppCompatTextView) bindings[16],
                (LinearLayout) bindings[3],
                (TransitionGradientHeaderView) bindings[1]);
        // Clears the tags that were used to locate these views during mapping.
        secondLayout.setTag(null);
        thirdLayout.setTag(null);
        coordinatorLayout.setTag(null);
        gradientHeader.setTag(null);
        listContainer.setTag(null);
        footerLayout.setTag(null);
        transitionHeader.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The number given to each listener is the case onClick takes: 4 sends the wallet event, 2
        // and 3 send EmptyState, and 1 sends LoadingState.
        menuClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 4);
        bottomSheetClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
        settingsClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 3);
        headerClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // Bit 0x2 is the flag that executeBindings tests before wiring the views.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object item) {
        // With no observed fields, field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void onClick(int viewId) {
        switch (viewId) {
            // Ids 1 to 3 only need the view model as an event channel; when the view model is
            // null, the tap is dropped.
            case 1:
                EventChannel vm = viewModel;
                if (vm != null) vm.send(LoadingState.INSTANCE);
                break;
            case 2:
            // Ids 2 and 3 share one branch, so taps on the views that carry either listener send
            // the same event.
            case 3:
                vm = viewModel;
                if (vm != null) vm.send(EmptyState.INSTANCE);
                break;
            case 4:
                ZenmeRoViewModel vpvm = viewModel;
                if (vpvm != null) {
                    // Reads the wallet LiveData's value at the moment of the tap; if no wallet is
                    // present yet, no event is sent.
                    Wallet wallet = (Wallet) vpvm.walletLive.getValue();
                    if (wallet != null) vpvm.send(new WalletState(wallet));
                }
                break;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            // Taking and clearing the flags under the lock means a repeated call finds zero and
            // does no view work.
            dirtyFlags = 0;
        }
        // This block runs on the pass after the constructor's flag; a pass without bit 0x2 leaves
        // every view untouched.
        if ((dirty & 0x2L) != 0) {
            secondLayout.setOnClickListener(settingsClickListener);
            // For example, a tap on thirdLayout reaches onClick with 4 and sends the current
            // wallet, while a tap on footerLayout reaches it with 1.
            thirdLayout.setOnClickListener(menuClickListener);
            BackgroundGradientHeaderView.updateSparkleVisibility(gradientHeader, false);
            listContainer.setOnClickListener(bottomSheetClickListener);
            footerLayout.setOnClickListener(headerClickListener);
            // Reaches through the transition header's own binding to set its title view from a
            // string resource.
            transitionHeader.binding.titleView.setText(R.string.zenmero_title);
        }
    }
}
