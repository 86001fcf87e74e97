package x6;

/**
 * A superclass in the chain of Sequences. It carries nothing.
 */
abstract class SequenceBase {
}
