/*
 * Forwards the stored random empty-schedule image id from each Preferences snapshot, emitting null
 * when no id is stored.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StringCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // No default is applied, so downstream must handle null.
        collector.emit(
            value[
                AquavastPreferencesKey
                    .RandomEmptyScheduleImageId
                    .preferencesKey,
            ],
        )
    }
}
