/*
 * Public facade that forwards each helper to the package-private RangeMathKt, so callers outside
 * the package can use them.
 */
package util.range;

import kotlin.ranges.IntProgression;

public abstract class RangeUtilsKt extends RangeMathKt {
    public static IntProgression downToProgression(final int from, final int to) {
        // Each call names RangeMathKt explicitly; an unqualified call would bind to this class's
        // own method of the same signature and recurse without end.
        return RangeMathKt.downToProgression(from, to);
    }

    public static int maxOfInt(int a, int b) {
        return RangeMathKt.maxOfInt(a, b);
    }

    public static long maxOfLong(long a, long b) {
        return RangeMathKt.maxOfLong(a, b);
    }

    public static double minOfDouble(double a, double b) {
        return RangeMathKt.minOfDouble(a, b);
    }

    public static int minOfInt(int a, int b) {
        return RangeMathKt.minOfInt(a, b);
    }

    public static long minOfLong(long a, long b) {
        return RangeMathKt.minOfLong(a, b);
    }

}
