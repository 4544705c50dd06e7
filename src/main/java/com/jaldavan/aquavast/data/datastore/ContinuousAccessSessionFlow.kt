/*
 * Presents a Preferences flow as a flow of optional session ids; each collect wraps the caller's
 * collector in a ContinuousAccessSessionCollector, so every upstream snapshot yields exactly one
 * id or null.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import analytics.ContinuousAccessSessionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContinuousAccessSessionFlow(
    private val upstream: Flow<Preferences>,
) : Flow<ContinuousAccessSessionId?> {
    override suspend fun collect(collector: FlowCollector<ContinuousAccessSessionId?>) {
        upstream.collect(
            ContinuousAccessSessionCollector(
                collector,
            ),
        )
    }
}
