/*
 * Refreshes the widget state whenever the settings flow emits: collect() suspends while the flow
 * is collected, and each emission, whose value is ignored, replaces stateHolder.value with a new
 * fetchDateWidget() result.
 */
package app.datewidget

import androidx.compose.runtime.MutableState
import app.calendar5.DataStoreApi
import app.nintendo.model.CharacterType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer

internal class CollectStateLambda(
    private val scheduleRepository: DataStoreApi,
    private val dispatchers: DateWidgetLoader,
    private val stateHolder: MutableState<DateWidgetState>,
) {

    // 設定が変わるたびにウィジェットの状態を読み直す
    private class StateCollector(
        private val loader: DateWidgetLoader,
        private val stateHolder: MutableState<DateWidgetState>,
    ) : FlowCollector<CharacterType> {
        override suspend fun emit(value: CharacterType) {
            stateHolder.value = loader.fetchDateWidget()
        }
    }

    suspend fun collect() {
        // With a one-slot buffer that drops the oldest, emissions that arrive during a slow fetch
        // collapse to the latest one.
        scheduleRepository.observeSettings()
            .buffer(1, BufferOverflow.DROP_OLDEST)
            .collect(StateCollector(dispatchers, stateHolder))
    }
}
