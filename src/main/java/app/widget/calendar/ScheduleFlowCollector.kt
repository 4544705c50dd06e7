/*
 * Reloads widget state whenever the observed flow emits. The emitted CharacterType is ignored, and
 * session.load() replaces the Compose state value.
 */
package app.widget.calendar

import androidx.compose.runtime.MutableState
import app.nintendo.model.CharacterType
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleFlowCollector(
    private val session: ContentSource,
    private val stateHolder: MutableState<WidgetState>
) : FlowCollector<CharacterType> {

    override suspend fun emit(value: CharacterType) {
        stateHolder.value = session.load()
    }
}
