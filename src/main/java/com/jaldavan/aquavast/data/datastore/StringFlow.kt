/*
 * Maps a Preferences flow to a flow of optional image ids, collecting upstream through a new
 * StringCollector for each caller.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            StringCollector(
                collector,
            ),
        )
    }
}
