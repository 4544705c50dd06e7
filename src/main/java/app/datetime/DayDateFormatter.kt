package app.datetime

import android.content.Context
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/** Formats an instant with a date pattern of the app's strings, in the zone and locale given. */
object DayDateFormatter {
    /**
     * The pattern's day-of-week field (E) shows [dayOfWeek], the day of [instant] in [zone]; a
     * pattern the formatter rejects throws.
     */
    @JvmStatic
    fun format(pattern: String, instant: Instant, dayOfWeek: DayOfWeek, context: Context, zone: ZoneId, locale: Locale): String {
        val dayName = "'" + dayOfWeek.getDisplayName(TextStyle.SHORT, locale) + "'"
        return DateTimeFormatter.ofPattern(pattern.replace("E", dayName), locale).withZone(zone).format(instant)
    }
}
