/*
 * Adapts a Preferences flow to a Boolean flow by routing every collection through a fresh
 * ContentPanelMoviePlayEnabledCollector that forwards one value per snapshot.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentPanelMoviePlayEnabledFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ContentPanelMoviePlayEnabledCollector(collector))
    }
}
