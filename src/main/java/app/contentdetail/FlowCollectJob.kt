package app.contentdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/** Emits the flow built for the current controller, or a single null when there is none. */
internal class FlowCollectJob(
    val flow: FlowCollector<Any?>,
    val value: I3.r_2?,
) {
    suspend fun run() {
        // A null controller gives exactly one null emission and then completes. Otherwise
        // ControllerFlowProducer feeds the callbackFlow until it closes.
        val source: Flow<Any?> = if (value == null) flowOf(null) else callbackFlow {
            ControllerFlowProducer(value).run(this)
        }
        flow.emitAll(source)
    }
}
