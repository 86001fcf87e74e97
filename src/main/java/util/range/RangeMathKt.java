/*
 * Package-private min and max helpers for int, long and double, plus a descending progression
 * builder.
 */
package util.range;

import kotlin.ranges.IntProgression;

abstract class RangeMathKt extends e_2 {
    public static int maxOfInt(int a, int b) {
        return a >= b ? a : b;
    }

    public static long maxOfLong(long a, long b) {
        return a >= b ? a : b;
    }

    public static double minOfDouble(double a, double b) {
        // If either value is NaN the comparison is false and a is returned, so NaN comes back only
        // when it is a.
        return a > b ? b : a;
    }

    public static int minOfInt(int a, int b) {
        return a <= b ? a : b;
    }

    public static long minOfLong(long a, long b) {
        return a <= b ? a : b;
    }

    public static IntProgression downToProgression(final int from, final int to) {
        // Steps by -1 from from down to to inclusive; for example, 10 and 7 give 10, 9, 8, 7. When
        // from is below to, the progression is empty.
        return IntProgression.Companion.fromClosedRange(from, to, -1);
    }
}
