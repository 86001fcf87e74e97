package f2;

/**
 * The type of two of the values that d2.n0_2 hands to d2.m0_2. Only that call needs it.
 */
public interface a_2 {
}
