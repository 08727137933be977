/*
 * A time mark holding a raw long reading, ordered by the sign of the packed nanosecond difference
 * between two readings. compareTo first handles infinite readings, then subtraction overflow. On
 * overflow it splits both readings into whole milliseconds and a sub-millisecond remainder, and
 * sums those two parts with the same packed-duration rules Duration uses. equals and hashCode
 * depend only on the reading.
 */
package time;

import durations.DurationUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongRange;

public final class ValueTimeMark implements TimeMark, Comparable {
    public final long reading;

    public ValueTimeMark(long reading) {
        this.reading = reading;
    }

    // Compares the saturated difference of both readings with zero.
    @Override
    public final int compareTo(Object o) {
        ValueTimeMark other = (ValueTimeMark) o;
        Intrinsics.checkNotNullParameter(other, "other");
        DurationUnit unit = DurationUnit.NANOSECONDS;
        long otherReading = other.reading;
        long thisReading = this.reading;
        long difference;
        // Readings of Long.MAX_VALUE or Long.MIN_VALUE stand for infinite marks.
        if ((otherReading - 1L | 1L) == Long.MAX_VALUE) {
            // Two identical infinite readings compare as equal.
            if (thisReading == otherReading) {
                difference = 0L;
            } else {
                long infinity = DurationUtils.infinityOfSign(otherReading);
                // This negates the other's infinity while keeping its unit bit, because
                // subtracting a positive infinite other gives a negative result, and the reverse.
                difference = (-(infinity >> 1) << 1) + ((int) infinity & 1);
            }
        } else if ((thisReading - 1L | 1L) == Long.MAX_VALUE) {
            // An infinite this outweighs any finite other, so the difference takes this reading's
            // sign.
            difference = DurationUtils.infinityOfSign(thisReading);
        } else {
            long rawDifference = thisReading - otherReading;
            // The subtraction overflowed.
            if ((~(rawDifference ^ otherReading) & (rawDifference ^ thisReading)) < 0L) {
                DurationUnit millisecondsUnit = DurationUnit.MILLISECONDS;
                // This path is taken when the unit orders before MILLISECONDS, as NANOSECONDS does
                // here.
                if (unit.compareTo(millisecondsUnit) < 0) {
                    // For nanoseconds this is 1,000,000 units per millisecond.
                    long unitsPerMilli = unit.timeUnit.convert(1L, millisecondsUnit.timeUnit);
                    // Splitting each reading before subtracting keeps both partial differences in
                    // range. For example, readings 3,500,000 and 1,200,000 give 3 − 1 = 2 ms and
                    // 500,000 − 200,000 = 300,000 ns.
                    long millisDifference = thisReading / unitsPerMilli - otherReading / unitsPerMilli;
                    long remainderDifference = thisReading % unitsPerMilli - otherReading % unitsPerMilli;
                    difference = DurationUtils.toDuration(millisDifference, millisecondsUnit);
                    long remainder = DurationUtils.toDuration(remainderDifference, unit);
                    // An infinite millisecond part wins, unless the remainder is infinite with the
                    // opposite sign, which has no defined sum.
                    if (Duration.isInfinite(difference)) {
                        if (Duration.isInfinite(remainder) && (remainder ^ difference) < 0L) {
                            throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
                        }
                    } else if (Duration.isInfinite(remainder)) {
                        difference = remainder;
                    } else {
                        // When both parts carry the same unit bit, their amounts are added
                        // directly.
                        int unitFlag = (int) difference & 1;
                        if (unitFlag == ((int) remainder & 1)) {
                            long sum = (difference >> 1) + (remainder >> 1);
                            if (unitFlag == 0) {
                                // A nanosecond sum inside ±4611686018426999999 is repacked as
                                // nanoseconds; a larger one is turned into whole milliseconds.
                                if (new LongRange(-4611686018426999999L, 4611686018426999999L).contains(sum)) {
                                    difference = sum << 1;
                                } else {
                                    difference = DurationUtils.durationOfMillis(sum / 1000000);
                                }
                            } else if (new LongRange(-4611686018426L, 4611686018426L).contains(sum)) {
                                difference = sum * 1000000 << 1;
                            } else {
                                difference = DurationUtils.durationOfMillis(com.bumptech.glide.c_2.l(sum));
                            }
                        } else {
                            // Mixed units go through addMillisAndNanos, with the millisecond part
                            // passed first.
                            difference = unitFlag == 1
                                    ? Duration.addMillisAndNanos(difference >> 1, remainder >> 1)
                                    : Duration.addMillisAndNanos(remainder >> 1, difference >> 1);
                        }
                    }
                } else {
                    // On overflow the wrapped result has the opposite sign of the true difference,
                    // so the infinity is negated to give the right sign.
                    long infinity = DurationUtils.infinityOfSign(rawDifference);
                    difference = (-(infinity >> 1) << 1) + ((int) infinity & 1);
                }
            } else {
                // Without overflow, the raw nanosecond difference is packed directly.
                difference = DurationUtils.toDuration(rawDifference, unit);
            }
        }
        int sign;
        // Shifting keeps the sign, so the packed value's sign is the sign of the time difference
        // between the two marks.
        if (difference >= 0L) {
            int unitFlag = (int) difference & 1;
            if (unitFlag != 0) {
                sign = unitFlag - (1 & (int) 0L);
                if (difference < 0L) {
                    sign = -sign;
                }
                return sign;
            }
        }
        // Negative gives −1, zero gives 0 and positive gives 1.
        sign = difference < 0L ? -1 : difference == 0L ? 0 : 1;
        return sign;
    }

    @Override
    public final boolean equals(Object o) {
        // null and any object that is not a ValueTimeMark are unequal to this mark.
        boolean isValueTimeMark = o instanceof ValueTimeMark;
        boolean equal = false;
        if (isValueTimeMark) {
            long otherReading = ((ValueTimeMark) o).reading;
            if (this.reading == otherReading) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // This hashes the same single field that equals compares, so equal marks share a hash.
        return Long.hashCode(reading);
    }

    @Override
    public final String toString() {
        return "ValueTimeMark(reading=" + this.reading + ")";
    }
}
