@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package coroutine.context

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Symbol

/**
 * A distinct marker object, never equal to an ordinary result value.
 */
internal val conditionFalse: Any = Symbol("CONDITION_FALSE")

/**
 * Returns the node wrapped by the receiver, or the receiver itself as a node.
 */
internal fun Any.getAsNode(): LockFreeLinkedListNode =
    (this as? Removed)?.ref ?: this as LockFreeLinkedListNode
