/*
 * Parses the stored update date of the random empty-schedule image from each Preferences snapshot
 * and forwards it as a LocalDate, or null when absent or unreadable.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.coroutines.flow.FlowCollector

class LocalDateCollector(
    private val collector: FlowCollector<LocalDate?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val localDateString = value[
            AquavastPreferencesKey
                .RandomEmptyScheduleImageUpdatedDate
                .preferencesKey,
        ]
        // Only a present string is parsed; an unset key goes straight through as null.
        val localDate = localDateString?.let {
            try {
                // The text must match year-month-day with zero-padded four, two and two digits,
                // joined by hyphens.
                LocalDate.parse(
                    it,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd"),
                )
            } catch (_: DateTimeParseException) {
                // Text that does not match the pattern is treated the same as an unset value
                // instead of failing the collection.
                null
            }
        }
        collector.emit(localDate)
    }
}
