/*
 * Adapts a Preferences flow to a flow of optional FeatureState values by collecting upstream
 * through a fresh MovieContentAutoPlayStateCollector for each caller.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import app.content2.FeatureState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MovieContentAutoPlayStateFlow(
    private val upstream: Flow<Preferences>,
) : Flow<FeatureState?> {
    override suspend fun collect(collector: FlowCollector<FeatureState?>) {
        upstream.collect(
            MovieContentAutoPlayStateCollector(
                collector,
            ),
        )
    }
}
