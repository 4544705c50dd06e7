/*
 * Reads the calendar-link visibility flag from each Preferences snapshot and forwards one Boolean
 * per snapshot to the wrapped collector.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CalendarLinkVisibleCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val isVisible = value[
            AquavastPreferencesKey
                .ShouldShowCalendarLink
                .preferencesKey,
        ]
        // An unset key counts as visible, so true is emitted.
        collector.emit(isVisible ?: true)
    }
}
