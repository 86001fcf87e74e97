/*
 * A closed int range with step 1 that adds membership, emptiness, value equality and a text form
 * on top of the Kotlin progression.
 */
package util.range;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    public static final Companion Companion = new Companion(null);
    private static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    /**
     * Both ends are inclusive: 2..5 contains 2 and 5.
     */
    public boolean contains(int value) {
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Every empty range equals every other empty one regardless of bounds; for example,
            // 5..1 equals 1..0.
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }

            IntRange otherRange = (IntRange) other;
            return getFirst() == otherRange.getFirst() && getLast() == otherRange.getLast();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // All empty ranges hash to -1, to agree with equals; otherwise 2..5 gives 31*2+5 = 67.
        return isEmpty() ? -1 : (31 * getFirst()) + getLast();
    }

    @Override
    public String toString() {
        // Empty ranges print their bounds as given, for example 1..0.
        return getFirst() + ".." + getLast();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
