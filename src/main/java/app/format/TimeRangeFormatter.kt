package app.format

import android.content.Context
import com.jaldavan.aquavast.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The schedule time-range text of notifications, written out from AppHelpers.formatTimeRange (the
 * R8-merged AppHelpers stays out of the build). Dates are taken in zone, so whether a span counts
 * as one day or one year depends on the zone passed.
 */
object TimeRangeFormatter {
    @JvmStatic
    fun formatTimeRange(
        startedAt: Instant,
        endedAt: Instant,
        allDay: Boolean,
        openEnded: Boolean,
        context: Context,
        zone: ZoneId,
        locale: Locale
    ): String {
        val startDate = LocalDate.ofInstant(startedAt, zone)
        val endDate = LocalDate.ofInstant(endedAt, zone)
        val range = context.getString(R.string.date_range_format)
        fun format(pattern: Int, instant: Instant): String =
            DateTimeFormatter.ofPattern(context.getString(pattern), locale).withZone(zone).format(instant)
        if (allDay) {
            // An open-ended span shows its start followed by " -"; a formatting failure leaves " -".
            if (openEnded) return (runCatching { format(R.string.date_pattern_all_day, startedAt) }.getOrDefault("")) + " -"
            // A single all-day date is shown without a range.
            if (startDate.isEqual(endDate)) return runCatching { format(R.string.date_pattern_all_day, startedAt) }.getOrDefault("")
            // Within one year, the end uses a shorter pattern; across years both ends use the full one.
            val end = if (startDate.year == endDate.year) R.string.date_pattern_same_year_end else R.string.date_pattern_all_day
            return String.format(range, format(R.string.date_pattern_all_day, startedAt), format(end, endedAt))
        }
        if (openEnded) return (runCatching { format(R.string.date_time_pattern_full, startedAt) }.getOrDefault("")) + " -"
        if (startDate.isEqual(endDate)) {
            return String.format(range, format(R.string.date_time_pattern_same_day_start, startedAt), format(R.string.time_pattern, endedAt))
        }
        val end = if (startDate.year == endDate.year) R.string.date_time_pattern_same_year_end else R.string.date_time_pattern_full
        return String.format(range, format(R.string.date_time_pattern_full, startedAt), format(end, endedAt))
    }
}
