/*
 * Suppressing the visibility errors lets this class extend ScopeCoroutine and use
 * createTimeoutException and context.delay, which the coroutines library keeps internal. run may
 * arrive on the delay's thread, and it only cancels, passing an exception built from time, the
 * delay and this coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package coroutines.timeout

import kotlin.coroutines.Continuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * The coroutine that withTimeout runs its block in: when [time] runs out, the context's delay runs
 * it and it cancels itself with a timeout exception.
 */
internal class TimeoutCoroutine<T>(
    @JvmField val time: Long,
    uCont: Continuation<T>,
) : ScopeCoroutine<T>(uCont.context, uCont), Runnable {
    override fun run() {
        cancelCoroutine(createTimeoutException(time, context.delay, this))
    }
}
