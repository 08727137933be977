/*
 * String constant typed by the module's built-ins; toString wraps the text in double quotes
 * without escaping, so abc prints as "abc".
 */
package constant;

import eb.a0_2;

import app.tabs.b0_2;

public final class StringValue extends ConstantValue {
    public StringValue(String value) {
        super(value);
        v5.f_2.i(value, "value");
    }

    @Override
    public final a0_2 getType(b0_2 module) {
        v5.f_2.i(module, "module");
        return module.n().u();
    }

    @Override
    public final String toString() {
        return "\"" + ((String) this.value) + '\"';
    }

    /**
     * Unlike the String constructor, this one accepts any object with no null check.
     */
    public StringValue(Object obj) {
        super(obj);
    }
}
