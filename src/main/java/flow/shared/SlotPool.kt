package flow.shared


/**
 * Pool of slots handed out to collectors; the slot array grows on demand.
 */
internal abstract class SlotPool<S : AbstractSharedFlowSlot<Any>> {
    /**
     * Current array of slots, element can only be added, never removed
     */
    protected var slots: Array<S?>? = null
        private set

    /**
     * Number of allocated (active) slots.
     */
    protected var collectorCount = 0
        private set

    /**
     * Index where the search for a free slot starts
     */
    private var nextIndex = 0

    /**
     * Creates a new array of the corresponding size
     */
    protected abstract fun createSlotArray(size: Int): Array<S?>

    protected abstract fun createSlot(): S

    /**
     * The array starts at 2 slots and doubles when every slot is taken, e.g. 2, 4, 8.
     */
    protected fun allocateSlot(): S = synchronized(this) {
        val curSlots = slots.let { curSlots ->
            if (curSlots == null) {
                val newSlots = createSlotArray(2).also { slots = it }
                newSlots
            } else if (collectorCount >= curSlots.size) {
                val newSlots = curSlots.copyOf(2 * curSlots.size).also { slots = it }
                newSlots
            } else {
                curSlots
            }
        }
        var index = nextIndex
        var slot: S
        while (true) {
            // Slots are created lazily, and the search wraps around from nextIndex.
            slot = curSlots[index] ?: createSlot().also { curSlots[index] = it }
            index++
            if (index >= curSlots.size) index = 0
            if (slot.allocateLocked(this)) break // break when found and allocated free slot
        }
        nextIndex = index // update next index
        collectorCount++
        slot
    }

    /**
     * Continuations returned by freeLocked are resumed after the lock is released, so resumed code never
     * runs while holding it.
     */
    protected fun freeSlot(slot: S): Unit = synchronized(this) {
        collectorCount--
        if (collectorCount == 0) nextIndex = 0 // reset search index when all is free
        slot.freeLocked(this)
    }.forEach { it?.resumeWith(Result.success(Unit)) }
}
