/*
 * Subclasses keep their own slot state. The pool type F is passed in so that a slot can act on its
 * pool while the pool's lock is held.
 */
package flow.shared

import kotlin.coroutines.Continuation

/**
 * A collector's place in a [SlotPool]: allocateLocked takes it for the pool (false when it is
 * taken), freeLocked frees it and returns the continuations to resume once the pool's lock is
 * released.
 */
internal abstract class AbstractSharedFlowSlot<F> {
    abstract fun allocateLocked(pool: F): Boolean

    abstract fun freeLocked(pool: F): Array<Continuation<Unit>?>
}
