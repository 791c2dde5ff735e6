package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the upstream through a channel only when capacity or context require one; otherwise
 * flowCollect is called directly in the collector's coroutine.
 */
public abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    public override suspend fun collect(collector: FlowCollector<T>) {
        // Optimization for a default parameterization (only collect)
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // The operator's context is merged onto the collector's, so an empty or matching
            // operator context yields a context equal to collectContext.
            val newContext = collectContext.newCoroutineContext(context)
            // #1 default parameterization, same context: just run collect
            if (newContext == collectContext) return flowCollect(collector)
            // #2 same dispatcher, only other context elements differ: collect undispatched in the new context
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                return collectWithContextUndispatched(collector, newContext)
        }
        // Fallback to default implementation
        return super.collect(collector)
    }

    // Collects the upstream in newContext without dispatching; values are emitted to the collector in its original context
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        // Captured before switching, so each emitted value is delivered back in the collector's
        // own context, not newContext.
        val originalContext = currentCoroutineContext()
        val collectorWrapper = collector.withUndispatchedContextCollector(originalContext)
        return withContextUndispatched(newContext, collectorWrapper) { flowCollect(it) }
    }

    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    /**
     * Used when a channel is created: upstream values are sent into the producer scope's channel
     * instead of emitted directly.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    override fun toString(): String = "$flow -> ${super.toString()}"
}
