/*
 * Records System.nanoTime() once, at class initialization, as startNanos.
 */
package time;

public abstract class MonotonicClock {

    public static final int ZERO;
    public static final long startNanos;

    static {
        ZERO = 0;
        startNanos = System.nanoTime();
    }
}
