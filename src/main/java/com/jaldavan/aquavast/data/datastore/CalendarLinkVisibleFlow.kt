/*
 * Exposes a Preferences flow as a Boolean flow; each collect runs upstream through a new
 * CalendarLinkVisibleCollector bound to that caller's collector.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CalendarLinkVisibleFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CalendarLinkVisibleCollector(collector))
    }
}
