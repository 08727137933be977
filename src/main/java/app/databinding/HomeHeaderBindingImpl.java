/*
 * Keeps the home header views in step with four LiveData values on the TransactionsViewModel and
 * turns three clicks into view model actions. g() records which value changed as bits 0x1 to 0x8.
 * c() takes and clears the bits under the lock, rereads only the flagged values and applies
 * visibility and alpha to the matching views. The constructor sets 0x20 so the first pass also
 * wires the listeners and fixed header content. onClick routes ids 1 to 3 to a wallet summary, a
 * dismiss event or the next page.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import logging.Analytics;
import callback.ClickCallback;
import com.cafeplusco.hu.R;
import app.events.EventChannel;
import nz.co.jalrabex.coffeeandco.common.views.BackgroundGradientHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.SparkleView;
import nz.co.jalrabex.coffeeandco.common.views.TransitionHeaderView;
import nz.co.jalrabex.coffeeandco.common.views.header.BalancePointsBurgerMenuView;
import nz.co.jalrabex.coffeeandco.common.views.header.BurgerButton;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;
import app.transactions.DismissAction;
import app.transactions.TransactionsViewModel;
import app.transactions.WalletSummary;
import androidx.databinding.ViewDataBinding;

public final class HomeHeaderBindingImpl extends HomeHeaderBinding implements ClickCallback {

    /**
     * Maps layout ids to slots 8 to 17 of the 18-entry array that mapBindings fills. The
     * constructor reads slots 0 to 7 without them appearing here.
     */
    public static final SparseIntArray viewIdMap;

    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener settingsClickListener;

    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener balanceClickListener;

    public final nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener actionClickListener;

    // 0x1-0x8: an observed view model field changed; 0x20: first binding pass
    public long pendingFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_settings, 8);
        viewIdMap.put(R.id.balance_label, 9);
        viewIdMap.put(R.id.balance, 10);
        viewIdMap.put(R.id.balance_sparkle, 11);
        viewIdMap.put(R.id.welcome_arrow, 12);
        viewIdMap.put(R.id.welcome_header, 13);
        viewIdMap.put(R.id.welcome_description, 14);
        viewIdMap.put(R.id.sv_transactions, 15);
        viewIdMap.put(R.id.rv_transactions, 16);
        viewIdMap.put(R.id.burger_menu, 17);
    }

    public HomeHeaderBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(root, 18, viewIdMap));
    }

    private HomeHeaderBindingImpl(View root, Object[] bindings) {
        super(
                /* root = */ root,
                /* balanceText = */ (AppCompatTextView) bindings[10],
                /* balanceSparkle = */ (SparkleView) bindings[11],
                /* settingsContainer = */ (LinearLayout) bindings[3],
                /* balanceContainer = */ (LinearLayout) bindings[2],
                /* burgerMenu = */ (BalancePointsBurgerMenuView) bindings[17],
                /* headerBackground = */ (BackgroundGradientHeaderView) bindings[1],
                /* dividerView = */ (View) bindings[6],
                /* menuButton = */ (BurgerButton) bindings[8],
                /* actionLabel = */ (AppCompatTextView) bindings[7],
                /* transactionList = */ (RecyclerView) bindings[16],
                /* titleHeader = */ (TransitionHeaderView) bindings[4],
                /* welcomeContainer = */ (ConstraintLayout) bindings[5]);
        this.settingsContainer.setTag(null);
        this.balanceContainer.setTag(null);
        this.headerBackground.setTag(null);
        this.dividerView.setTag(null);
        this.actionLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleHeader.setTag(null);
        this.welcomeContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These numbers are the ids onClick switches on: 1 for the balance container, 2 for the
        // settings container and 3 for the action label.
        balanceClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 1);
        settingsClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 2);
        actionClickListener = new nz.co.jalrabex.coffeeandco.generated.callback.OnClickListener(this, 3);
        synchronized(this) {
            // Only 0x20 is set here. Every mask tested in c() includes 0x20, so the first pass
            // reads all four LiveData values and sets every bound view.
            pendingFlags = 0x20L;
        }
        i();
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public final boolean g(int localFieldId, int fieldId, Object obj) {
        // localFieldId matches the slot numbers c() passes to m() with each LiveData: 0
        // walletLoadingState, 1 loadingMore, 2 showTransactionsEmptyState, 3 Balance. Only fieldId
        // 0 sets a bit and returns true; other ids return false and leave the flags alone.
        switch (localFieldId) {
        case 0 :
            if (fieldId == 0) {
                synchronized(this) {
                    pendingFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            if (fieldId == 0) {
                synchronized(this) {
                    pendingFlags |= 0x2L;
                }
                return true;
            }
            return false;
        case 2 :
            if (fieldId == 0) {
                synchronized(this) {
                    pendingFlags |= 0x4L;
                }
                return true;
            }
            return false;
        case 3 :
            if (fieldId == 0) {
                synchronized(this) {
                    pendingFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void c() {
        long pendingFlags;
        // Snapshots and clears the flags under the lock, so a bit set by g() while this pass runs
        // is kept for the next pass.
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        float alpha;

        androidx.lifecycle.LiveData walletLoadingState;
        androidx.lifecycle.LiveData showTransactionsEmptyState;
        int visibility;
        int visibility2;
        int visibility3;
        androidx.lifecycle.LiveData Balance;
        androidx.lifecycle.LiveData loadingMore;
        // Read once per pass; all four LiveData lookups below use this copy.
        TransactionsViewModel viewModel = this.viewModel;

        // 0x3f covers every bit. When none is set, the defaults below apply, and no view is
        // touched because each later test needs one of these bits.
        if ((0x3fL & pendingFlags) != 0) {
            Float balanceValue = null;

            // Example: after g(0, 0, …) the flags are 0x1, so only this 0x31 block runs. The other
            // results stay 0, and their setters are skipped because their masks do not match 0x1.
            if ((0x31L & pendingFlags) != 0) {
                if (viewModel != null) {
                    // Its Integer value is used directly as the action label's visibility.
                    // safeUnbox turns a null into 0, which is View.VISIBLE.
                    walletLoadingState = viewModel.walletLoadingState;
                } else {
                    walletLoadingState = null;
                }
                m(0, walletLoadingState);

                // With a null view model, null is passed to ViewDataBinding.safeUnbox.
                visibility = ViewDataBinding.safeUnbox(walletLoadingState != null ? (Integer) walletLoadingState.getValue() : null);
            } else {
                visibility = 0;
            }

            if ((0x32L & pendingFlags) != 0) {
                if (viewModel != null) {
                    // Its Integer value becomes the welcome container's visibility, and a null
                    // also unboxes to 0.
                    loadingMore = viewModel.loadingMore;
                } else {
                    loadingMore = null;
                }
                m(1, loadingMore);

                visibility2 = ViewDataBinding.safeUnbox(loadingMore != null ? (Integer) loadingMore.getValue() : null);
            } else {
                visibility2 = 0;
            }

            if ((0x34L & pendingFlags) != 0) {
                if (viewModel != null) {
                    // Its Integer value becomes the divider view's visibility.
                    showTransactionsEmptyState = viewModel.showTransactionsEmptyState;
                } else {
                    showTransactionsEmptyState = null;
                }
                m(2, showTransactionsEmptyState);

                visibility3 = ViewDataBinding.safeUnbox(
                        showTransactionsEmptyState != null ? (Integer) showTransactionsEmptyState.getValue() : null);
            } else {
                visibility3 = 0;
            }

            if ((0x38L & pendingFlags) != 0) {
                if (viewModel != null) {
                    // Balance holds a Float that is applied as the settings container's alpha.
                    Balance = viewModel.Balance;
                } else {
                    Balance = null;
                }
                m(3, Balance);

                if (Balance != null) {
                    balanceValue = (Float) Balance.getValue();
                }
                // A null LiveData or value gives 0.0f, which makes the settings container fully
                // transparent. A value of 0.5f gives half opacity.
                alpha = balanceValue == null ? 0.0f : balanceValue.floatValue();
            } else {
                alpha = 0.0f;
            }
        } else {
            visibility3 = 0;
            visibility = 0;
            alpha = 0.0f;
            visibility2 = 0;
        }
        if ((0x38L & pendingFlags) != 0) {
            // setAlpha needs API 11; this check keeps the call off older platforms.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.settingsContainer.setAlpha(alpha);
            }
        }
        // Listeners and fixed header content are set only on a pass with 0x20, and in this class
        // only the constructor sets that bit.
        if ((0x20L & pendingFlags) != 0) {

            this.settingsContainer.setOnClickListener(settingsClickListener);
            this.balanceContainer.setOnClickListener(balanceClickListener);

            // Hides the header sparkle and sets the title to R.string.topup_title regardless of
            // the view model.
            BackgroundGradientHeaderView.setShowSparkle(this.headerBackground, Boolean.FALSE);
            this.actionLabel.setOnClickListener(actionClickListener);

            TransitionHeaderView.setTitle(this.titleHeader, R.string.topup_title);
        }
        // Each setter runs only when its own bit, 0x10 or 0x20 is set, so a change to one value
        // leaves the other views alone.
        if ((pendingFlags & 0x34L) != 0) {

            this.dividerView.setVisibility(visibility3);
        }
        if ((pendingFlags & 0x31L) != 0) {

            this.actionLabel.setVisibility(visibility);
        }
        if ((pendingFlags & 0x32L) != 0) {

            this.welcomeContainer.setVisibility(visibility2);
        }
    }

    @Override
    public final void onClick(int id) {
        switch (id) {
            case 1: {
                TransactionsViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    // The wallet is read at click time; if the LiveData holds null, the click
                    // sends nothing.
                    Wallet balance = (Wallet) viewModel.walletLiveData.getValue();

                    if (balance != null) {
                        viewModel.sendEvent(new WalletSummary(balance));
                    }
                }
                break;
            }
            case 2: {
                // Assigning the TransactionsViewModel field to an EventChannel local compiles only
                // because that view model is an EventChannel.
                EventChannel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.sendEvent(DismissAction.INSTANCE);
                }
                break;
            }
            case 3: {
                TransactionsViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    Analytics.log("Load more clicked");
                    // Requests the page after viewModel.page; for example, when page is 2 it
                    // fetches page 3.
                    viewModel.fetchTransactions(viewModel.page + 1);
                }
                break;
            }
        }
    }
}
