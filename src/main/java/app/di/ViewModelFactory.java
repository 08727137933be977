/*
 * Builds one of two view models on demand. j casts its two arguments to a scope and a parameter
 * holder, checks both with v5.f_2.i, then looks up AccountRepository through the scope and passes
 * it to the constructor. Index 0 yields LoginViewModel and any other index RetryViewModel.
 * ModuleDefinition registers userViewModelFactory and homeViewModelFactory for those two classes.
 */
package app.di;

import a9.l_2;
import a9.v_2;

import app.vending.AccountRepository;

import app.onboarding.LoginViewModel;

import splash.RetryViewModel;

public final class ViewModelFactory extends l_2 implements z8.c_2 {
    public static final ViewModelFactory userViewModelFactory;
    public static final ViewModelFactory homeViewModelFactory;
    public final int index;

    static {
        userViewModelFactory = new ViewModelFactory(0);
        homeViewModelFactory = new ViewModelFactory(1);
    }

    public ViewModelFactory(int index) {
        // The 2 goes unchanged to the l_2 constructor; ModuleDefinition passes 1 instead.
        super(2);
        this.index = index;
    }

    @Override
    public final Object j(Object firstArg, Object secondArg) {
        me.b_2 scope = (me.b_2) firstArg;
        // parameters is only passed to the check and is not read otherwise, so its contents never
        // change what is built.
        ke.a_2 parameters = (ke.a_2) secondArg;
        switch (index) {
            case 0:
                {
                    v5.f_2.i(scope, "$this$viewModel");
                    v5.f_2.i(parameters, "it");
                    // The lookup result is cast, so anything other than an AccountRepository
                    // registered for that class throws ClassCastException here.
                    return new LoginViewModel((AccountRepository) scope.a(null, v_2.a.b(AccountRepository.class), null));
                }
            default:
                {
                    v5.f_2.i(scope, "$this$viewModel");
                    v5.f_2.i(parameters, "it");
                    return new RetryViewModel((AccountRepository) scope.a(null, v_2.a.b(AccountRepository.class), null));
                }
        }
    }
}
