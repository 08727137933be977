/*
 * Runs one ordering session with a vending machine for the connect screen. Orders come back from
 * its jobs through storeOrder into applyOrderStatus, which maps the status string to screen events
 * and, for failures and endings, to showError. Timing hangs on notifiedAt: it is set the first
 * time the status is NOTIFIED, read by getElapsedSeconds for the progress value and the CREATED
 * timeout, and cleared by showError, which also stops further progress polls. Favourite state
 * lives in LiveData and is toggled by add or remove jobs.
 */
package app.vending.jobs;

import androidx.lifecycle.MutableLiveData;

import app.events.EventChannel;
import app.model.OrderStatus;
import app.vending.AccountRepository;

import com.cafeplusco.hu.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.GlobalScope;

import logging.Analytics;

import navigation.NavigationHelper;

import support.KotlinHelpers;


import java.util.Date;
import java.util.concurrent.TimeUnit;

import nz.co.jalrabex.coffeeandco.data.models.api.Order;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachine;
import nz.co.jalrabex.coffeeandco.data.models.api.VendingMachineFavourite;
import nz.co.jalrabex.coffeeandco.data.models.api.Wallet;

public final class ZenmeRoConnectViewModel extends EventChannel {
    /**
     * Null means the machine isn't a favourite; checkFavourite reads it to choose between removing
     * and adding.
     */
    public final MutableLiveData favourite = new MutableLiveData((Object) null);
    /**
     * Starts at 8, the View.GONE value; checkFavourite sets 0 (VISIBLE) only when asked to.
     */
    public final MutableLiveData loaderVisibility = new MutableLiveData(8);
    public final VendingMachine machine;
    /**
     * Set the first time an order reaches NOTIFIED and cleared by showError; while it is null no
     * elapsed time exists, so progress stops and CREATED never times out.
     */
    public Date notifiedAt;
    public final MutableLiveData progress;
    public final MutableLiveData walletData;
    public final AccountRepository dataRepository;
    /**
     * Compared on each NOTIFIED so only the first one starts the clock and posts NotifiedEvent.
     */
    public OrderStatus lastStatus;
    /**
     * Cleared by showError along with the timing state.
     */
    public boolean waitingForOrder;

    public ZenmeRoConnectViewModel(VendingMachine vendingMachine, Wallet wallet, AccountRepository accountRepository) {
        KotlinHelpers.checkNotNullParameter(vendingMachine, "machine");
        KotlinHelpers.checkNotNullParameter(accountRepository, "dataRepository");
        this.machine = vendingMachine;
        this.dataRepository = accountRepository;
        this.walletData = new MutableLiveData(wallet);
        this.progress = new MutableLiveData(0);
        // The favourite lookup starts as soon as the view model is built.
        KotlinHelpers.launch(NavigationHelper.scopeOf(this), null, new FetchFavouriteJob(this, null), 3);
    }

    public static final void access$applyOrderStatus(ZenmeRoConnectViewModel zenmeRoConnectViewModel, Order order) {
        OrderStatus orderStatus;
        // Throws NullPointerException at once if the view model is null.
        zenmeRoConnectViewModel.getClass();
        String status = order.getStatus();
        Analytics.log("Setting state for order, status: " + status);
        try {
            // valueOf throws for a null status or a name with no matching constant, and both
            // become UNKNOWN, which reaches the default branch; a lowercase "created" ends the
            // session with no message.
            orderStatus = OrderStatus.valueOf(status);
        } catch (Exception e) {
            orderStatus = OrderStatus.UNKNOWN;
        }
        switch (orderStatus) {
            case CREATED:
                zenmeRoConnectViewModel.lastStatus = OrderStatus.CREATED;
                Long elapsedSeconds = zenmeRoConnectViewModel.getElapsedSeconds();
                // Counts only once notifiedAt is set, so CREATED times out only after a NOTIFIED:
                // at 16 s elapsed it ends the session with the timeout text, while with notifiedAt
                // null this case only records the status.
                if (elapsedSeconds != null && elapsedSeconds.longValue() >= 15) {
                    Analytics.log("Order status: Timed Out due to sitting at CREATED status for longer than 15 seconds");
                    zenmeRoConnectViewModel.showError(Integer.valueOf(R.string.zenmero_connected_connect_timeout));
                    return;
                }
                return;
            case NOTIFIED:
                // A repeated NOTIFIED keeps the first time, so elapsed seconds keep growing across
                // polls instead of restarting.
                if (zenmeRoConnectViewModel.lastStatus != OrderStatus.NOTIFIED) {
                    Analytics.log("Order status: NOTIFIED for the first time, starting 20 second timeout");
                    zenmeRoConnectViewModel.notifiedAt = new Date();
                    zenmeRoConnectViewModel.postEvent(new NotifiedEvent());
                }
                zenmeRoConnectViewModel.lastStatus = OrderStatus.NOTIFIED;
                return;
            case AUTH_APPROVED:
                Analytics.log("Order auth approved: " + order);
                zenmeRoConnectViewModel.postEvent(ConnectedEvent.INSTANCE);
                return;
            case PAYMENT_APPROVED:
            case DELIVERED:
                // Clears the timing state and posts a ConnectErrorEvent with no message before the
                // complete event, so the screen resets and then shows the order.
                zenmeRoConnectViewModel.showError((Integer) null);
                zenmeRoConnectViewModel.postEvent(new OrderCompleteEvent(order));
                AccountRepository accountRepository = zenmeRoConnectViewModel.dataRepository;
                accountRepository.getClass();
                RequiredInfoRefreshJob refresh = new RequiredInfoRefreshJob(accountRepository, null);
                // Run the repository task on the shared dispatcher, outside the view model scope
                // The shared dispatcher is added only when the context has no interceptor yet, so
                // an interceptor already present is kept.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, refresh);
                Analytics.log("Order success: " + order);
                return;
            case REFUNDED:
                zenmeRoConnectViewModel.showError(Integer.valueOf(R.string.zenmero_connected_error_order_refunded));
                Analytics.logError("Order refunded: " + order);
                return;
            case PAYMENT_REJECTED:
                zenmeRoConnectViewModel.showError(Integer.valueOf(R.string.zenmero_connected_error_order_paymenterror));
                Analytics.logError("Order payment issue: " + order);
                return;
            case CANCELED:
                zenmeRoConnectViewModel.showError(Integer.valueOf(R.string.zenmero_connected_error_order_cancelled));
                Analytics.logError("Order cancelled: " + order);
                return;
            case ERROR:
                zenmeRoConnectViewModel.showError(Integer.valueOf(R.string.zenmero_connected_error_order_unknownerror));
                Analytics.logError("Order error: " + order);
                return;
            default:
                // Any status not matched above, including UNKNOWN, ends the session without a
                // message.
                zenmeRoConnectViewModel.showError((Integer) null);
                Analytics.log("Order status: " + status + " is either unknown or a status that is not final: " + order);
                return;
        }
    }

    public static final void access$updateProgress(ZenmeRoConnectViewModel zenmeRoConnectViewModel, Order order) {
        // A null result, before NOTIFIED or after showError, stops the cycle: no progress is
        // published and no further poll is launched.
        Long elapsedSeconds = zenmeRoConnectViewModel.getElapsedSeconds();
        if (elapsedSeconds != null) {
            long longValue = elapsedSeconds.longValue();
            // Seconds become the bar value; 7 s gives progress 7.
            zenmeRoConnectViewModel.progress.setValue((int) longValue);
            // Each update launches the next poll with the elapsed seconds and the order.
            KotlinHelpers.launch(NavigationHelper.scopeOf(zenmeRoConnectViewModel), null, new PollOrderStatusJob(zenmeRoConnectViewModel, longValue, order, null), 3);
        }
    }

    /** Applies a created or polled order's status (the jobs' name for applyOrderStatus). */
    public final void storeOrder(Order order) {
        access$applyOrderStatus(this, order);
    }

    /** Publishes the progress and polls the order again (the jobs' name for updateProgress). */
    public final void handleOrderComplete(Order order) {
        access$updateProgress(this, order);
    }

    /** Sends a connection state or event to the screen. */
    public final void updateConnectionState(Object event) {
        postEvent(event);
    }

    /** Hides the progress that the screen showed while the wallet loaded. */
    public final void finishLoading() {
        postEvent(HideProgressEvent.INSTANCE);
    }

    public final Long getElapsedSeconds() {
        Date date = this.notifiedAt;
        if (date != null) {
            // Whole seconds, truncated: 15,999 ms gives 15, so the CREATED timeout needs a full 15
            // s.
            return Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(new Date().getTime() - date.getTime()));
        }
        return null;
    }

    public final void showError(Integer num) {
        // Clearing notifiedAt ends progress polling, and clearing lastStatus lets a later NOTIFIED
        // start a fresh clock.
        this.notifiedAt = null;
        this.lastStatus = null;
        this.waitingForOrder = false;
        postEvent(new ConnectErrorEvent(num));
    }

    public final void checkFavourite(boolean z) {
        VendingMachineFavourite vendingMachineFavourite = (VendingMachineFavourite) this.favourite.getValue();
        // The flag only controls the loader; the toggle runs either way.
        if (z) {
            this.loaderVisibility.setValue(0);
        }
        // A non-null favourite is removed; otherwise one is added.
        if (vendingMachineFavourite != null) {
            KotlinHelpers.launch(NavigationHelper.scopeOf(this), null, new RemoveFavouriteJob(this, vendingMachineFavourite, null), 3);
        } else {
            KotlinHelpers.launch(NavigationHelper.scopeOf(this), null, new AddFavouriteJob(this, null), 3);
        }
    }
}
