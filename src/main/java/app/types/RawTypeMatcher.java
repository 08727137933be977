/*
 * Single shared predicate of arity 1; l casts its argument to n1_2, so any other type throws
 * ClassCastException, and returns a boxed Boolean.
 */
package app.types;

import a9.l_2;

import eb.a0_2;
import eb.n1_2;

import v5.f_2;
import z8.b_2;

// Tells whether the unwrapped type is a captured type.
public final class RawTypeMatcher extends l_2 implements b_2 {

	public static final RawTypeMatcher instance;

	static {
		instance = new RawTypeMatcher(1);
	}

	public RawTypeMatcher(int arity) {
		super(arity);
	}

	public final Object l(Object obj) {
		a0_2 kotlinType = (n1_2) obj;
		f_2.f(kotlinType);
		return Boolean.valueOf(kotlinType.K0() instanceof ra.b_2);
	}
}
