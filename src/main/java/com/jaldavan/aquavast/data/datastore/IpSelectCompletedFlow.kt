/*
 * Maps a Preferences flow to a completion-flag flow by collecting upstream through a new
 * IpSelectCompletedCollector per collector.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IpSelectCompletedFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IpSelectCompletedCollector(collector))
    }
}
