/*
 * Turns each Preferences snapshot into the content-panel movie-play flag for the wrapped
 * collector.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ContentPanelMoviePlayEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key falls back to true, so playback counts as enabled until explicitly stored.
        collector.emit(
            value[
                AquavastPreferencesKey.IsContentPanelMoviePlayEnabled.preferencesKey,
            ] ?: true,
        )
    }
}
