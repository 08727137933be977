/*
 * Value holder for a lower and an upper bound, either of which may be null, with equals, hashCode
 * and toString over both.
 */
package app.types;

import v5.f_2;

public final class ApproximationBounds {

	public final Object lower;
	public final Object upper;

	public ApproximationBounds(Object lower, Object upper) {
		super();
		this.lower = lower;
		this.upper = upper;
	}

	public final boolean equals(Object object) {
		// Identical references match at once; null or another class fails the instanceof test;
		// otherwise both bounds go through f_2.a.
		if (this == object) {
			return true;
		}
		if (!(object instanceof ApproximationBounds)) {
			return false;
		}
		ApproximationBounds other = (ApproximationBounds) object;
		Object otherLower = other.lower;
		if (!f_2.a(this.lower, otherLower)) {
			return false;
		}
		if (!f_2.a(this.upper, other.upper)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		Object lower = this.lower;
		// 31-based combination with null counted as 0: lower hash 2 and upper hash 5 give 2*31+5 =
		// 67.
		int result = (lower == null ? 0 : lower.hashCode()) * 31;
		Object upper = this.upper;
		return result + (upper == null ? 0 : upper.hashCode());
	}

	public final String toString() {
		StringBuilder builder = new StringBuilder("ApproximationBounds(lower=");
		builder.append(this.lower);
		builder.append(", upper=");
		builder.append(this.upper);
		builder.append(")");
		return builder.toString();
	}
}
