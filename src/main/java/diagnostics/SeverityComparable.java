/*
 * Ordering base class: compareTo delegates to compareSeverity, which casts its argument to
 * SeverityComparable, so comparing with any other type throws ClassCastException.
 */
package diagnostics;

import kotlin.jvm.internal.Intrinsics;

public abstract class SeverityComparable implements Comparable<Object> {
    public final int compareSeverity(Object other) {
        Intrinsics.checkNotNullParameter((SeverityComparable) other, "other");
        return Severity.ERROR.compareTo(Severity.ERROR);
    }

    @Override
    public int compareTo(Object other) {
        return compareSeverity(other);
    }
}
