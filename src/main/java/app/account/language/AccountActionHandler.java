package app.account.language;

import analytics.Analytics;
import callbacks.Action0;
import lambdas.ArityLambda;
import navigation.NavigationHelper;
import results.NoResult;
import support.KotlinSupport;

public final class AccountActionHandler extends ArityLambda implements Action0 {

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
                // Dereferencing the view model throws NullPointerException here if it is null,
                // before anything is logged or launched.
                accountEditViewModel.getClass();

                Analytics.log("update account");
                // The save starts through launch on the view model's scope rather than running
                // inline.
                KotlinSupport.launch(NavigationHelper.scopeOf(accountEditViewModel), null, new LanguageSyncCoroutine(accountEditViewModel, null), 3);

                return;
            default:
                // The same event saveChanges sends when nothing changed, so leaving looks alike on
                // both paths.
                this.viewModel.sendEvent(new Flag(false));

                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object obj = NoResult.INSTANCE;
                runAction();

                return obj;
            default:
                Object obj2 = NoResult.INSTANCE;
                runAction();

                return obj2;
        }
    }
}
