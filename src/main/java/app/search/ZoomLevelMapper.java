package app.search;

public final class ZoomLevelMapper extends a9.l_2 implements z8.b_2 {
    public static final ZoomLevelMapper INSTANCE = new ZoomLevelMapper(1);

    @Override
    public final Object l(Object arg) {
        Integer num = (Integer) arg;
        // A null value and 4 map to 1.0, and every other value maps to 0.5.
        return num != null && num.intValue() != 4 ? Float.valueOf(0.5F) : Float.valueOf(1.0F);
    }

    public ZoomLevelMapper(int arity) {
        super(arity);
    }
}
