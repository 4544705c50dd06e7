/*
 * Resolves the stored default calendar duration, which is kept as a minute count, into a
 * CalendarDuration entry for each Preferences snapshot from the wrapped flow.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.nintendo.model.CalendarDuration

class DefaultCalendarDurationFlow(
    private val preferencesFlow: Flow<Preferences>,
) : Flow<CalendarDuration> {
    override suspend fun collect(collector: FlowCollector<CalendarDuration>) {
        preferencesFlow.collect {
            // A missing key is read as 60 minutes before the entry lookup runs.
            val minutes: Int =
                it[AquavastPreferencesKey.DefaultCalendarDuration.preferencesKey]
                    ?: 60
            // Searches the entries in order, and the first one whose minutes field equals the
            // stored count wins. No match gives null, so a stored 45 with no 45-minute entry falls
            // through to the default.
            val value: CalendarDuration? = CalendarDuration.entries.firstOrNull { entry ->
                entry.minutes == minutes
            }

            // Unknown or missing durations fall back to 60 minutes
            collector.emit(value ?: CalendarDuration.MINUTES_60)
        }
    }
}
