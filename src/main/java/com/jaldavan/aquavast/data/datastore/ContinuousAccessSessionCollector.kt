/*
 * Converts the stored continuous-access session string in each Preferences snapshot into a
 * ContinuousAccessSessionId and forwards it, or null when no session is stored.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import analytics.ContinuousAccessSessionId
import kotlinx.coroutines.flow.FlowCollector

class ContinuousAccessSessionCollector(
    private val collector: FlowCollector<ContinuousAccessSessionId?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The second let is not a safe call, so an unset key still reaches the collector as null.
        value[AquavastPreferencesKey
            .ContinuousAccessSession
            .preferencesKey,
        ]?.let {
            ContinuousAccessSessionId(it)
        }
            .let { collector.emit(it) }
    }
}
