/*
 * Constant that holds a list of elements together with its array type, kept in type.
 */
package constant;

import eb.a0_2;

import java.util.List;

public final class ArrayValue extends ListValueBase {
    public final a0_2 type;

    public ArrayValue(List list, a0_2 type) {
        super(list, new androidx.fragment.app.k_2(type, 17));
        this.type = type;
    }
}
