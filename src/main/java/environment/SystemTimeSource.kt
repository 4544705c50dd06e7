/*
 * Keeps a clock built from a time offset. initialize builds a ServerTime from the offset, the
 * elapsed realtime at that moment, and a lambda that reads elapsed realtime later. The instant,
 * date and zoned getters go through it and throw before initialize. now, today and zoneId use the
 * device clock and default zone instead, so they work at any time.
 */
package environment

import app.nintendo.model.ServerTime

import android.os.SystemClock

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.atomic.AtomicBoolean

class SystemTimeSource : TimeSource {
    private lateinit var realServerBasedTime: ServerTime
    private val initialized = AtomicBoolean(false)

    override fun initialize(timeOffset: Long) {
        // Later calls return here, so the first offset is the one that stays.
        if (initialized.get()) return
        realServerBasedTime = ServerTime(
            timeOffset,
            SystemClock.elapsedRealtime(),
        ) { SystemClock.elapsedRealtime() }
        // Set only after the field is assigned, so a reader that sees true finds
        // realServerBasedTime ready.
        initialized.set(true)
    }

    override fun applicationDateTime(): ServerTime {
        if (!initialized.get())
            throw IllegalArgumentException("applicationDateTime must be called after initialize")
        return realServerBasedTime
    }

    override fun currentDate(zoneId: ZoneId): LocalDate {
        if (!initialized.get())
            throw IllegalArgumentException("currentDate must be called after initialize")
        // Converts the offset-based instant, not the device clock, into a date in the given zone.
        return LocalDate.ofInstant(currentInstant(), zoneId)
    }

    override fun currentInstant(): Instant {
        if (!initialized.get())
            throw IllegalArgumentException("currentInstant must be called after initialize")
        return realServerBasedTime.currentInstant()
    }

    override val zoneId: ZoneId
        get() = ZoneId.systemDefault()

    override val isInitialized: Boolean
        get() = initialized.get()

    override fun now(): Instant = Instant.now()

    override fun today(): LocalDate = LocalDate.ofInstant(now(), zoneId)

    override fun currentZonedDateTime(zoneId: ZoneId): ZonedDateTime {
        if (!initialized.get())
            throw IllegalArgumentException("currentDate must be called after initialize")
        return ZonedDateTime.ofInstant(currentInstant(), zoneId)
    }
}
