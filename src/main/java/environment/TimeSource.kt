/*
 * Declares a clock with an initialize step that takes a time offset, queries for instants and
 * dates in a given or default zone, and an initialization flag.
 */
package environment

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

import app.nintendo.model.ServerTime

interface TimeSource {
    fun initialize(timeOffset: Long)

    fun currentDate(zoneId: ZoneId): LocalDate
    fun currentInstant(): Instant
    fun today(): LocalDate

    fun applicationDateTime(): ServerTime
    val zoneId: ZoneId
    val isInitialized: Boolean
    fun now(): Instant

    fun currentZonedDateTime(zoneId: ZoneId): ZonedDateTime
}
