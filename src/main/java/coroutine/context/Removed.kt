@file:OptIn(InternalCoroutinesApi::class)

package coroutine.context

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Marks a removed list node: [ref] is the node it wraps.
 */
internal class Removed(@JvmField val ref: LockFreeLinkedListNode)
