package app.calendar5

import kotlinx.coroutines.flow.FlowCollector
import draravan.ContentImpressionSession

// Forwards the first session whose content id matches, or null when none does.
class FirstMatchCollector(
    private val delegate: FlowCollector<ContentImpressionSession?>,
    private val targetId: String,
) : FlowCollector<List<ContentImpressionSession>> {

    override suspend fun emit(value: List<ContentImpressionSession>) {
        // Emits once per incoming list; an empty list or no matching id forwards null instead of
        // skipping.
        delegate.emit(value.firstOrNull { it.contentId == targetId })
    }
}
