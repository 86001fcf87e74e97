package util.range;

/**
 * The superclass of RangeMathKt. It carries nothing.
 */
abstract class e_2 {
}
