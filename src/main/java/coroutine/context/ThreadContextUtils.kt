@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * Updates the thread context from the elements of this coroutine context.
 * There are three cases to handle:
 *
 * 1) No thread context elements in the context
 * -> nothing to do, returns [NO_THREAD_ELEMENTS]
 *
 * 2) [oldState] holds the number of thread context elements
 * -> construct a [ThreadContextState] instance and update every element
 *
 * 3) [oldState] holds the single [ThreadContextElement]
 * -> update that element only
 */
internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A null oldState means the count is computed now; otherwise the result of an earlier countAll
    // is reused.
    val countOrElement = oldState ?: countAll()
    @Suppress("IMPLICIT_CAST_TO_ANY")
    return when {
        // No elements, so nothing is updated; restoreThreadContext returns early on this marker.
        countOrElement === 0 -> NO_THREAD_ELEMENTS
        // Several elements: each one's previous state is pushed in context order.
        countOrElement is Int -> fold(ThreadContextState(this, countOrElement as Int), updateState)
        else -> {
            @Suppress("UNCHECKED_CAST")
            val ctx = countOrElement as ThreadContextElement<Any?>
            ctx.updateThreadContext(this)
        }
    }
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // Restore thread context that was saved in updateThreadContext
    if (oldState === NO_THREAD_ELEMENTS) return // shortcut when there were no thread context elements
    if (oldState is ThreadContextState) {
        oldState.restore(context)
    } else {
        @Suppress("UNCHECKED_CAST")
        val ctx = context.fold(null, findFirstThreadContext) as ThreadContextElement<Any?>
        ctx.restoreThreadContext(context, oldState)
    }
}

/**
 * Returns the only thread context element, or the number of them when there are several.
 */
internal fun CoroutineContext.countAll(): Any =
    fold(0, countElements)

/**
 * Folding goes 0, then the first element itself, then 2, 3 and so on: a count only from the second
 * element.
 */
private val countElements: (Any, CoroutineContext.Element) -> Any = { count, element ->
    if (element is ThreadContextElement<*>) {
        val value = count as? Int ?: 1
        if (value == 0) element else value + 1
    } else {
        count
    }
}

/**
 * Keeps the first thread context element met and ignores later ones.
 */
private val findFirstThreadContext: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { first, element ->
    first ?: (element as? ThreadContextElement<*>)
}

private val updateState: (ThreadContextState, CoroutineContext.Element) -> ThreadContextState = { state, element ->
    if (element is ThreadContextElement<*>) {
        val stateToUpdate = element.updateThreadContext(state.context)
        state.push(element, stateToUpdate)
    }
    state
}
