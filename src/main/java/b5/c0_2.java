package b5;

/**
 * A provider of one value, as d5.b_2 calls it.
 */
public interface c0_2 {
    Object a();
}
