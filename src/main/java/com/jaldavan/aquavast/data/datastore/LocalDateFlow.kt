/*
 * Turns a Preferences flow into a flow of optional dates; each collect wraps the caller's
 * collector in a LocalDateCollector, emitting one date or null per snapshot.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocalDateFlow(
    private val upstream: Flow<Preferences>,
) : Flow<LocalDate?> {
    override suspend fun collect(collector: FlowCollector<LocalDate?>) {
        upstream.collect(
            LocalDateCollector(
                collector,
            ),
        )
    }
}
