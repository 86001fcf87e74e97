@file:OptIn(InternalCoroutinesApi::class)

package coroutine.context

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Marks a removed list node: [a] is the node it wraps.
 */
internal class x_2(@JvmField val a: LockFreeLinkedListNode)
