/*
 * Starts a connect-and-order job on click, ignoring clicks within 3000 ms of the last accepted one
 * and skipping the launch while the view model has a notification time.
 */
package app.vending.jobs;

import android.view.View;

import navigation.NavigationHelper;

import nz.co.jalrabex.coffeeandco.screensmain.home.zenmero.connect.ZenmeRoConnectFragment;

import support.KotlinHelpers;

public final class DebouncedClickListener implements View.OnClickListener {
    public final ZenmeRoConnectFragment fragment;
    /**
     * Starts at 0, so the first click always passes the 3000 ms check.
     */
    public long lastClickTime;

    public DebouncedClickListener(ZenmeRoConnectFragment zenmeRoConnectFragment) {
        this.fragment = zenmeRoConnectFragment;
    }

    public final void handleClick(View view) {
        KotlinHelpers.checkNotNullParameter(view, "v");
        // Clicks within three seconds of the previous one are ignored
        if (System.currentTimeMillis() - this.lastClickTime >= 3000) {
            // Updated even when no job is launched, so a click during a notified order still
            // restarts the window.
            this.lastClickTime = System.currentTimeMillis();
            ZenmeRoConnectViewModel viewModel = this.fragment.getViewModel();
            // The view model's showError clears notifiedAt, so a new attempt starts only before
            // notification or after an error reset.
            if (viewModel.notifiedAt == null) {
                KotlinHelpers.launch(NavigationHelper.scopeOf(viewModel), null, new ConnectAndOrderJob(viewModel, null), 3);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        handleClick(view);
    }
}
