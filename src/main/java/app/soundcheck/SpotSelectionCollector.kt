package app.soundcheck

import app.spot.SoundCheckInput
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SpotSelectionCollector(private val viewModel: SpotDetailViewModel) :
        FlowCollector<List<SoundCheckInput>?> {
    override suspend fun emit(value: List<SoundCheckInput>?) {
        // A null list or no matching id leaves the state unchanged; with duplicate ids the first
        // match wins.
        val spot = value?.firstOrNull { it.id == viewModel.spot.id }
        if (spot != null) {
            viewModel.uiState.update { it.copy(spot = spot) }
        }
    }
}
