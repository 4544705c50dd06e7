/*
 * Forwards the stored set of hidden calendar ids from each Preferences snapshot to the wrapped
 * collector.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class InvisibleCalendarIdsCollector(
    private val collector: FlowCollector<Set<String>>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // With no stored set, an empty set is emitted, meaning no calendar is hidden.
        collector.emit(
            value[
                AquavastPreferencesKey.InvisibleCalendarIds.preferencesKey,
            ] ?: emptySet(),
        )
    }
}
