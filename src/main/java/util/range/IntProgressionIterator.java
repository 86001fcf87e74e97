/*
 * Iterates the ints from first to last in steps of step, upward for a positive step and downward
 * otherwise.
 */
package util.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    private final int step;
    private final int last;

    private boolean hasMore;
    private int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;

        // An empty progression, with first past last in the direction of step, starts with hasMore
        // false. next is then last, so nextInt takes the equal branch and throws.
        boolean more = step > 0 ? first <= last : first >= last;
        this.hasMore = more;
        this.next = !more ? last : first;
    }

    @Override
    public int nextInt() {
        int value = this.next;

        // Reaching last ends iteration, so last must be first plus a whole number of steps. For
        // example, first 1, last 5, step 2 yields 1, 3, 5.
        if (value == this.last) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.next = value + this.step;
        }

        return value;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }
}
