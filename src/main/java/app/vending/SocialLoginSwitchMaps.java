/*
 * An ordinal-indexed table that SocialLoginDetailsFetcher uses to switch on LoginProvider. GOOGLE
 * maps to 1, FACEBOOK to 2, and any other provider stays 0.
 */
package app.vending;

import app.model.LoginProvider;

public abstract class SocialLoginSwitchMaps {
    public static final int[] $SwitchMap$app$model$LoginProvider;

    static {
        // Sized by values().length, so every ordinal is a valid index.
        int[] providers = new int[LoginProvider.values().length];
        // Constants missing at runtime are skipped
        try {
            providers[LoginProvider.GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            providers[LoginProvider.FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$LoginProvider = providers;
    }
}
