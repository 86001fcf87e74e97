package flow.shared

import kotlin.coroutines.Continuation

/**
 * A collector's place in a [SlotPool]: a() takes it for the pool (false when it is taken), b() frees
 * it and returns the continuations to resume once the pool's lock is released.
 */
internal abstract class AbstractSharedFlowSlot<F> {
    abstract fun a(pool: F): Boolean

    abstract fun b(pool: F): Array<Continuation<Unit>?>
}
