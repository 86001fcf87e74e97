@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.state

import flow.shared.SlotPool
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.internal.NULL
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.coroutineContext

/**
 * Holds one current value and wakes collectors through their slots when it changes. A null value
 * is stored as the NULL marker, because _state is non-null.
 */
internal class StateFlowImpl(
    initialState: Any
) : SlotPool<StateFlowSlot>(), MutableStateFlow<Any?>, StateFlow<Any?> {
    private companion object {
        private val stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                StateFlowImpl::class.java,
                Any::class.java,
                "_state"
            )
    }

    private var sequence = 0 // serializes updates, value update is in process when sequence is odd

    @Volatile
    private var _state: Any = initialState // T | NULL

    /**
     * A null expectedState means an unconditional set; otherwise the value is swapped only if the
     * current one equals expectedState. Returns false only when that check fails. Setting an equal
     * value changes nothing and wakes no one.
     */
    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = stateUpdater.get(this)

            if (expectedState != null && oldState != expectedState) return false // CAS support

            if (oldState == newState) return true // Don't do anything if value is not changing

            stateUpdater.set(this, newState)
            curSequence = sequence
            if ((curSequence and 1) != 0) { // update is already in process
                sequence = curSequence + 2 // keep it odd and notify that an update has happened
                return true // updated
            }

            // otherwise, we take over update and notify collectors
            curSequence++ // make it odd (update in process)
            sequence = curSequence
            curSlots = slots // take a snapshot of all current collectors
        }


        // Slots are marked pending outside the lock. Any update made in the meantime adds 2 to
        // sequence, so the loop repeats with a fresh snapshot. For example, sequence goes 4 to 5
        // here, a concurrent set makes it 7, the check sees 7 != 5 and loops, then it ends at 8.
        while (true) {
            curSlots?.forEach {
                it?.makePending()
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                val curSeq = sequence
                if (curSeq == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return true // done, updated
                }

                curSequence = curSeq
                curSlots = slots
            }
        }
    }


    /**
     * Never returns normally. The slot is released in finally when the collector is cancelled or
     * throws.
     */
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null
            while (true) {
                val newState = stateUpdater.get(this)
                // The fast path below may never suspend, so cancellation is checked on every pass.
                collectorJob?.ensureActive()
                // The first pass always emits. After that, values are compared by equality and
                // only the latest is seen, so quick intermediate values can be skipped.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NULL) null else newState)
                    oldState = newState
                }

                if (!slot.takePending()) { // try fast-path without suspending first
                    slot.awaitPending() // only suspend for new values when needed
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    /**
     * Always succeeds because setting the value never suspends.
     */
    override fun tryEmit(value: Any?): Boolean {
        this.value = value
        return true
    }

    override var value: Any?
        get() {
            val state = stateUpdater.get(this)
            return if (state === NULL) null else state
        }
        set(value) {
            updateState(null, value ?: NULL)
        }

    override fun createSlot() = StateFlowSlot()
    override fun createSlotArray(size: Int): Array<StateFlowSlot?> = arrayOfNulls(size)
}
