/*
 * Holds only what StateFlowImpl needs: reading and writing value, a collect typed Nothing because
 * it never returns normally, and tryEmit reporting success.
 */
package flow.state

/**
 * The flow types that StateFlowImpl implements, with the members it overrides.
 */
internal interface FlowCollector<in T> {
    suspend fun emit(value: T)
}

internal interface StateFlow<out T> {
    val value: T

    suspend fun collect(collector: FlowCollector<T>): Nothing
}

internal interface MutableStateFlow<T> : StateFlow<T>, FlowCollector<T> {
    override var value: T

    fun tryEmit(value: T): Boolean
}
