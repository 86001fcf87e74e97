package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Keeps up to [count] values, it is used when multiple elements of [ThreadContextElement]
 * are used in the coroutine context.
 */
internal class ThreadContextState(
    val context: CoroutineContext,
    count: Int
) {
    private var index: Int = 0
    /**
     * Sized by count, so pushing more than count values throws.
     */
    private val values: Array<Any?> = arrayOfNulls(count)
    private val elements: Array<ThreadContextElement<Any?>?> = arrayOfNulls(count)

    fun push(element: ThreadContextElement<*>, value: Any?) {
        val i = index++
        values[i] = value
        @Suppress("UNCHECKED_CAST")
        elements[i] = element as ThreadContextElement<Any?>
    }

    fun restore(context: CoroutineContext) {
        // Restores in reverse push order, so the last element updated is restored first.
        for (i in elements.indices.reversed()) {
            // Assumes exactly count values were pushed.
            elements[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
