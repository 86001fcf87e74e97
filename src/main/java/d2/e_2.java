package d2;

/**
 * The type of the third value that n0_2 hands to m0_2. Only that call needs it.
 */
public class e_2 {
}
