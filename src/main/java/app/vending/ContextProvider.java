package app.vending;

import android.content.Context;

import nz.co.jalrabex.coffeeandco.app.CoffeeAndCoApplication;

import app.settings.AppSettings;

public final class ContextProvider extends a9.l_2 implements z8.a_2 {
    public static final ContextProvider INSTANCE = new ContextProvider(0);

    public ContextProvider(int arity) {
        super(arity);
    }

    /**
     * Asks AppSettings for the context on every call; nothing is cached in this class.
     */
    @Override
    public final Object c() {
        Context context = CoffeeAndCoApplication.appContext;
        return AppSettings.getContext();
    }
}
