package app.schedule.format

import android.content.Context
import android.text.format.DateFormat
import schedule.Schedule
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * The time span of a timed schedule as seen on [currentDate]: times alone on that day, month/day
 * and time on other days ("10:00 - 12:00", "5/2 22:00 - 1:00"); an open end leaves the span open.
 */
fun Schedule.toRelativeDateString(
    context: Context,
    zone: ZoneId,
    currentDate: LocalDate,
    currentLocale: Locale,
): String {
    val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(currentLocale)
    val day = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(currentLocale, "Md"), currentLocale)
    fun label(at: ZonedDateTime): String =
        if (at.toLocalDate() == currentDate) time.format(at) else "${day.format(at)} ${time.format(at)}"
    val start = label(startedAt.atZone(zone))
    return if (isUndefinedEndedAt) "$start -" else "$start - ${label(endedAt.atZone(zone))}"
}
