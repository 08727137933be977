/*
 * Version number list on top of ka.a_2; CURRENT holds the numbers 1, 0 and 7, and super receives a
 * copy, so later writes to the caller's array do not reach it.
 */
package app.version;

import java.util.Arrays;

import v5.f_2;

public final class SemanticVersion extends ka.a_2 {

	public static final SemanticVersion CURRENT;

	static {
		CURRENT = new SemanticVersion(new int[] {
			1,
			0,
			7
		});
		new SemanticVersion();
	}

	public SemanticVersion(int... numbers) {
		super(Arrays.copyOf(numbers, numbers.length));
		f_2.i(numbers, "numbers");
	}
}
