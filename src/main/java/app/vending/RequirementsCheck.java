package app.vending;

public final class RequirementsCheck extends a9.l_2 implements z8.b_2 {
    public static final RequirementsCheck INSTANCE = new RequirementsCheck(1);

    public RequirementsCheck(int arity) {
        super(arity);
    }

    /**
     * Logs only when false; a null argument fails on unboxing, and a non-Boolean fails on the
     * cast.
     */
    @Override
    public final Object l(Object gathered) {
        if (!((Boolean) gathered).booleanValue()) {
            re.d_2.b("Could not gather required information");
        }
        return o8.q_2.a;
    }
}
