/*
 * Constant for a class literal whose wrapped value is either an ErrorClassValue that carries a
 * ready type or a ClassIdValue that carries a class id and an array dimension count. getType turns
 * that value into one argument type and combines it with the descriptor taken from the module's
 * built-ins.
 */
package constant;

import androidx.fragment.app.c0_2;

import eb.a0_2;
import eb.e0_2;
import eb.j0_2;
import eb.n1_2;
import eb.r0_2;

import app.tabs.b0_2;

public final class ClassLiteralValue extends ConstantValue {
    public ClassLiteralValue(Object obj) {
        super(obj);
    }

    @Override
    public final a0_2 getType(b0_2 module) {
        v5.f_2.i(module, "module");
        r0_2.j.getClass();
        r0_2 attributes = r0_2.k;
        m9.l_2 builtIns = module.n();
        builtIns.getClass();
        p9.f_2 kClassDescriptor = builtIns.i(m9.p_2.P.g());
        Object value = this.value;
        // Any ClassValueResult subtype other than the two tested below ends in a thrown c0_2.
        ClassValueResult classValueResult = (ClassValueResult) value;
        a0_2 argumentType;
        if (classValueResult instanceof ErrorClassValue) {
            argumentType = ((ErrorClassValue) value).type;
        } else {
            if (!(classValueResult instanceof ClassIdValue)) {
                throw new c0_2(0);
            }
            ClassLiteralKey classLiteralKey = ((ClassIdValue) value).key;
            na.b_2 classId = classLiteralKey.classId;
            p9.f_2 descriptor = com.bumptech.glide.c_2.H(module, classId);
            int arrayDimensions = classLiteralKey.arrayDimensions;
            // An id that the module cannot resolve yields an error type built from the id text and
            // the dimension count, instead of failing.
            if (descriptor == null) {
                argumentType = gb.l_2.c(gb.k_2.UNRESOLVED_KCLASS_CONSTANT_VALUE, classId.toString(), String.valueOf(arrayDimensions));
            } else {
                e0_2 defaultType = descriptor.j();
                v5.f_2.h(defaultType, "getDefaultType(...)");
                n1_2 type = c5.g_2.K(defaultType);
                // Wrap the class type once per array dimension.
                for (int dimension = 0; dimension < arrayDimensions; dimension++) {
                    // With arrayDimensions 2 the default type passes through g twice; with 0 it is
                    // used unchanged.
                    type = module.n().g(type);
                }
                argumentType = type;
            }
        }
        return eb.d_2.l(attributes, kClassDescriptor, c5.g_2.A(new j0_2(argumentType)));
    }

    public ClassLiteralValue(na.b_2 classId, int arrayDimensions) {
        // This constructor always leads getType into its resolving branch, because it wraps its
        // arguments in a ClassIdValue.
        super(new ClassIdValue(new ClassLiteralKey(classId, arrayDimensions)));
    }
}
