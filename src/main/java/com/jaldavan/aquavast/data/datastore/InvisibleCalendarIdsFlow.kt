/*
 * Adapts a Preferences flow to a flow of hidden calendar id sets, creating an
 * InvisibleCalendarIdsCollector per collection so each snapshot emits one set.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvisibleCalendarIdsFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(
            InvisibleCalendarIdsCollector(
                collector = collector,
            ),
        )
    }
}
