/*
 * Short constant whose type is the SHORT entry of the module's built-ins.
 */
package constant;

import eb.a0_2;
import eb.e0_2;

import app.tabs.b0_2;

public final class ShortValue extends NumericConstantValue<Short> {
    public ShortValue(short value) {
        super(value);
    }

    @Override
    public final a0_2 getType(b0_2 module) {
        v5.f_2.i(module, "module");
        m9.l_2 builtIns = module.n();
        builtIns.getClass();
        e0_2 type = builtIns.s(m9.n_2.SHORT);
        // A null lookup is never returned; the method throws instead.
        if (type != null) {
            return type;
        }
        m9.l_2.a(58);
        throw null;
    }

    @Override
    public final String toString() {
        // The value is widened to int for printing, so 7 renders as "7.toShort()".
        return ((Number) this.value).intValue() + ".toShort()";
    }
}
