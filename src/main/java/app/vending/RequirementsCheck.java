/*
 * A shared one-argument callback that logs an error when given false and returns Unit either way.
 */
package app.vending;

public final class RequirementsCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RequirementsCheck INSTANCE = new RequirementsCheck(1);

    public RequirementsCheck(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object gathered) {
        // A null argument throws NullPointerException on unboxing, and a non-Boolean argument
        // throws ClassCastException.
        if (!((Boolean) gathered).booleanValue()) {
            logging.Analytics.logError("Could not gather required information");
        }
        return kotlin.Unit.INSTANCE;
    }
}
