/*
 * Hands new values from the flow to one collector without locks. makePending records or delivers a
 * new value, takePending consumes the mark, and awaitPending suspends until makePending wakes it.
 * Every transition is a compare-and-set on one AtomicReference, so a value that arrives just
 * before the collector suspends is not lost.
 */
package flow.state

import flow.shared.AbstractSharedFlowSlot
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A collector's slot of StateFlowImpl. Its state is null while free, [NONE] while taken, [PENDING]
 * when a new value waits, or the continuation of the collector that waits for one.
 */
internal class StateFlowSlot : AbstractSharedFlowSlot<Any>() {
    private val state = AtomicReference<Any?>(null)

    /**
     * Only a free slot can be taken; allocating a slot that is already taken returns false and
     * changes nothing.
     */
    override fun allocateLocked(pool: Any): Boolean = state.compareAndSet(null, NONE)

    override fun freeLocked(pool: Any): Array<Continuation<Unit>?> {
        state.set(null)
        return arrayOf()
    }

    /**
     * Retries whenever a compare-and-set loses a race. A free slot, or one already PENDING, needs
     * nothing. A waiting continuation is swapped back to NONE before it is resumed, so it is
     * resumed exactly once.
     */
    fun makePending() {
        while (true) {
            val current = state.get()
            when {
                current == null || current === PENDING -> return
                current === NONE -> if (state.compareAndSet(current, PENDING)) return
                state.compareAndSet(current, NONE) -> {
                    @Suppress("UNCHECKED_CAST")
                    (current as Continuation<Unit>).resume(Unit)
                    return
                }
            }
        }
    }

    fun takePending(): Boolean = state.getAndSet(NONE) === PENDING

    /**
     * If the state is not NONE, for example PENDING from an earlier makePending, the coroutine
     * resumes at once instead of waiting.
     */
    suspend fun awaitPending() = suspendCancellableCoroutine<Unit> { continuation ->
        if (!state.compareAndSet(NONE, continuation)) continuation.resume(Unit)
    }

    private companion object {
        val NONE = Any()
        val PENDING = Any()
    }
}
