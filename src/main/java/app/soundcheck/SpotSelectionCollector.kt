/*
 * Collects repository lists for SpotDetailViewModel and writes into its uiState the entry whose id
 * matches the detail spot, mapped with toApp.
 */
package app.soundcheck

import app.mapper2.toApp
import app.net.model.AppDtoDetail
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SpotSelectionCollector(private val viewModel: SpotDetailViewModel) :
        FlowCollector<List<AppDtoDetail>?> {
    override suspend fun emit(value: List<AppDtoDetail>?) {
        // A null list or a list with no matching id gives null, which leaves the state unchanged.
        val spot = value?.firstOrNull { it.id == viewModel.spot.id }?.toApp()
        if (spot != null) {
            viewModel.uiState.update { it.copy(spot = spot) }
        }
    }
}
