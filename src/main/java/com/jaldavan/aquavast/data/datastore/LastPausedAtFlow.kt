/*
 * Converts the stored last-paused timestamp, which is kept as whole epoch seconds, into an Instant
 * for each Preferences snapshot from the wrapped flow.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastPausedAtFlow(
    private val preferencesFlow: Flow<Preferences>,
) : Flow<Instant> {

    override suspend fun collect(collector: FlowCollector<Instant>) {
        preferencesFlow.collect {
            val lastPausedAtSeconds: Long? =
                it[AquavastPreferencesKey.LastPausedAt.preferencesKey]

            // A missing value becomes Instant.EPOCH. Otherwise the seconds map directly, so a
            // stored 90 gives EPOCH plus 90 seconds, with no sub-second part.
            val instant: Instant = if (lastPausedAtSeconds == null) {
                Instant.EPOCH
            } else {
                Instant.ofEpochSecond(lastPausedAtSeconds)
            }

            collector.emit(instant)
        }
    }
}
