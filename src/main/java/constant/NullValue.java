/*
 * Null constant whose type comes from a chain of calls on the module's built-ins; getType throws
 * rather than return a null type.
 */
package constant;

import eb.a0_2;
import eb.e0_2;

import app.tabs.b0_2;

public final class NullValue extends ConstantValue {
    public NullValue(Object obj) {
        super(obj);
    }

    @Override
    public final a0_2 getType(b0_2 module) {
        v5.f_2.i(module, "module");
        e0_2 type = module.n().n().R0_2(true);
        if (type != null) {
            return type;
        }
        m9.l_2.a(50);
        throw null;
    }
}
