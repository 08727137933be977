/*
 * A shared zero-argument function object. Invoking INSTANCE returns whatever
 * AppSettings.getContext() supplies, so callers can fetch a Context lazily.
 */
package app.vending;

import android.content.Context;

import nz.co.jalrabex.coffeeandco.app.CoffeeAndCoApplication;

import settings.AppSettings;

public final class ContextProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Arity 0 matches Function0. One instance serves every caller because invoke keeps no state.
     */
    public static final ContextProvider INSTANCE = new ContextProvider(0);

    public ContextProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        Context context = CoffeeAndCoApplication.appContext;
        return AppSettings.getContext();
    }
}
