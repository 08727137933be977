/*
 * Lookup tables indexed by enum ordinal for switching over PaymentMethod and ErrorCode. Each slot
 * holds a case number, and 0 means no listed case.
 */
package app.vending;

import app.model.ErrorCode;
import app.model.PaymentMethod;

public abstract class PaymentSwitchMaps {
    public static final int[] $SwitchMap$app$model$PaymentMethod;
    public static final int[] $SwitchMap$app$model$ErrorCode;

    static {
        int[] paymentMethods = new int[PaymentMethod.values().length];
        // Constants missing at runtime are skipped
        try {
            // CREDITCARD maps to 1 and PAYSEPA to 2. Every other method keeps 0 and so falls to a
            // switch's default branch.
            paymentMethods[PaymentMethod.CREDITCARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethods[PaymentMethod.PAYSEPA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$PaymentMethod = paymentMethods;
        int[] errorCodes = new int[ErrorCode.values().length];
        try {
            // Only ERROR_APP_UPDATE gets a case, number 1.
            errorCodes[ErrorCode.ERROR_APP_UPDATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$ErrorCode = errorCodes;
    }
}
