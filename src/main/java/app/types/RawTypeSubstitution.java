package app.types;

import eb.a0_2;
import eb.c1_2;
import eb.j0_2;
import eb.o1_2;
import eb.x0_2;
import eb.z0_2;

import ra.b_2;

import v5.f_2;

public final class RawTypeSubstitution extends z0_2 {

	/**
	 * Returns null for any key that is not a b_2. Otherwise it returns the key's projection,
	 * switched to out when needed.
	 */
	public final c1_2 g(x0_2 key) {
		b_2 captured;
		f_2.i(key, "key");
		if (key instanceof b_2) {
			captured = (b_2) key;
		} else {
			captured = null;
		}
		if (captured == null) {
			return null;
		}
		// An "in" projection is replaced by an "out" projection of the same type.
		if (captured.a().e()) {
			o1_2 outVariance = o1_2.OUT_VARIANCE;
			a0_2 type = captured.a().b();
			return new j0_2(type, outVariance);
		}
		return captured.a();
	}
}
