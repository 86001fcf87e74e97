@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package coroutines.timeout

import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.disposeOnCompletion

fun createTimeoutException(
    timeMillis: Long,
    delay: Delay,
    coroutine: Job
): TimeoutCancellationException {
    return TimeoutCancellationException("Timed out waiting for $timeMillis ms", coroutine)
}

// Schedules the timeout on the context's delay, then runs the block in the timeout coroutine.
private fun <T> runTimeoutBlock(
    coroutine: TimeoutCoroutine<T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    // The pending timeout is disposed when the coroutine completes, so a block that finishes in
    // time leaves nothing scheduled.
    coroutine.disposeOnCompletion(
        coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    )
    return coroutine.startUndispatchedOrReturn(coroutine, block)
}

// Returns null when the time is not positive or runs out before the block completes.
suspend fun <T> withTimeout(
    timeMillis: Long,
    block: suspend CoroutineScope.() -> T
): T? {
    if (timeMillis <= 0) return null
    var coroutine: TimeoutCoroutine<T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeout = TimeoutCoroutine(timeMillis, uCont).also { coroutine = it }
            runTimeoutBlock(timeout, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Only this call's own timeout yields null. A TimeoutCancellationException from a nested
        // withTimeout is rethrown to its caller.
        if (e.coroutine === coroutine) return null
        throw e
    }
}
