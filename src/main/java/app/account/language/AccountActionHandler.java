/*
 * Gives the two choices of the save-or-leave prompt as no-argument callbacks.
 * AccountEditViewModel.saveChanges wraps one handler of each kind in a Pair event, and whoever
 * runs that event calls invoke. invoke always routes to runAction and returns Unit. Kind 0 logs
 * and launches LanguageSyncCoroutine in the view model's scope; any other kind sends Flag(false)
 * back through the same view model.
 */
package app.account.language;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import logging.Analytics;

public final class AccountActionHandler extends Lambda implements Function0 {

    // 0 saves the account, 1 leaves without saving
    public final int kind;
    public final AccountEditViewModel viewModel;

    public AccountActionHandler(
        AccountEditViewModel accountEditViewModel,
        int kind
    ) {
        super(0);
        this.kind = kind;
        this.viewModel = accountEditViewModel;
    }

    public final void runAction() {
        switch (this.kind) {
            case 0:
                AccountEditViewModel accountEditViewModel = this.viewModel;
                // getClass() here only forces a NullPointerException when the view model is null,
                // before anything is logged or launched.
                accountEditViewModel.getClass();

                Analytics.log("update account");
                // The coroutine runs in the view model's scope, so it is cancelled when the view
                // model is cleared rather than outliving the screen.
                BuildersKt.launch(ViewModelKt.getViewModelScope(accountEditViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LanguageSyncCoroutine(accountEditViewModel, null));

                return;
            default:
                // Any kind other than 0 lands here, not just 1.
                this.viewModel.sendEvent(new Flag(false));

                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object obj = Unit.INSTANCE;
                runAction();

                return obj;
            default:
                Object obj2 = Unit.INSTANCE;
                runAction();

                return obj2;
        }
    }
}
