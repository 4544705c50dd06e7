package app.calendar5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Exposes fetching as a non-null flag. Each null value is replaced by the stored flag that
 * fallback.loadAccount() reads (false when none is stored), read at the moment of emission.
 */
internal class ResolvedFlagFlow(
    private val fetching: MutableStateFlow<Boolean?>,
    private val fallback: ContentsRepository,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Collection lasts as long as the StateFlow collection, which never completes on its own.
        fetching.collect(ResolvedFlagCollector(collector, fallback))
    }

    private class ResolvedFlagCollector(
        private val collector: FlowCollector<Boolean>,
        private val fallback: ContentsRepository,
    ) : FlowCollector<Boolean?> {

        override suspend fun emit(value: Boolean?) {
            collector.emit(value ?: fallback.loadAccount() ?: false)
        }
    }
}
