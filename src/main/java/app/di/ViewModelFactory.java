package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.vending.AccountRepository;

import app.onboarding.LoginViewModel;

import splash.RetryViewModel;

/**
 * Index 0 builds LoginViewModel, and any other value builds RetryViewModel. Both take one
 * AccountRepository resolved from the scope by its class token, and dataModule registers that
 * type.
 */
public final class ViewModelFactory extends Lambda implements Function2 {
    public static final ViewModelFactory userViewModelFactory;
    public static final ViewModelFactory homeViewModelFactory;
    public final int index;

    static {
        userViewModelFactory = new ViewModelFactory(0);
        homeViewModelFactory = new ViewModelFactory(1);
    }

    public ViewModelFactory(int index) {
        super(2);
        this.index = index;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Scope scope = (Scope) firstArg;
        // parameters is not used beyond the v5.f_2.i call.
        DefinitionParameters parameters = (DefinitionParameters) secondArg;
        switch (index) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new LoginViewModel((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return new RetryViewModel((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
                }
        }
    }
}
