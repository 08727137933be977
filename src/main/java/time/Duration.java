/*
 * Helpers for the packed duration long that this code handles: the value shifted right by one is
 * the amount, and the low bit is 0 for nanoseconds or 1 for milliseconds. INFINITE and
 * NEG_INFINITE are the millisecond values for ±4611686018427387903, and isInfinite tests for
 * either.
 */
package time;

import durations.DurationUtils;

import kotlin.ranges.LongRange;

public abstract class Duration implements Comparable {

    public static final int ZERO;
    public static final long INFINITE;
    public static final long NEG_INFINITE;

    static {
        ZERO = 0;
        INFINITE = DurationUtils.durationOfMillis(4611686018427387903L);
        NEG_INFINITE = DurationUtils.durationOfMillis(-4611686018427387903L);
    }

    // Sums a millisecond and a nanosecond value into a raw duration value.
    public static final long addMillisAndNanos(long millis, long nanos) {
        long nanosPerMilli = 1000000;
        long wholeMillis = nanos / nanosPerMilli;
        long totalMillis = millis + wholeMillis;
        long result;
        // 4611686018426 ms times 1,000,000 stays below 4611686018427387903, so the total fits as
        // nanoseconds. For example, 5 ms plus 2,500,000 ns gives 7 whole ms and 500,000 ns, so the
        // result is 7,500,000 << 1 = 15,000,000. Larger totals stay in milliseconds.
        if (new LongRange(-4611686018426L, 4611686018426L).contains(totalMillis)) {
            result = totalMillis * nanosPerMilli + (nanos - wholeMillis * nanosPerMilli) << 1;
        } else {
            result = DurationUtils.durationOfMillis(com.bumptech.glide.c_2.l(totalMillis));
        }
        return result;
    }

    public static final boolean isInfinite(long value) {
        return value == INFINITE || value == NEG_INFINITE;
    }
}
