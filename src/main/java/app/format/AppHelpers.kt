package app.format

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.notification.format.DateFormatUtils
import schedule.Schedule as TimeSpan
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

/**
 * The app's own helpers of the R8-merged AppHelpers (schedule time ranges, weekday names); the
 * library copies merged into it are in AppHelpersLibraryCopies (out of the build).
 */
class AppHelpers {
    companion object {
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun getWeekdayName(index: Int, composer: androidx.compose.runtime.Composer): String {
            composer.consume(LocalConfiguration)
            val resources: Resources =
                (composer.consume(LocalContext) as Context).resources
            // Indices 0 to 7 each map to a string resource. Any other index gives an empty string.
            if (index == 0) return resources.getString(2131820950)
            if (index == 1) return resources.getString(2131820639)
            if (index == 2) return resources.getString(2131820640)
            if (index == 3) return resources.getString(2131820676)
            if (index == 4) return resources.getString(2131820681)
            if (index == 5) return resources.getString(2131820969)
            if (index == 6) return resources.getString(2131820968)
            if (index == 7) return resources.getString(2131820934)
            return ""
        }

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
            // Dates are taken in zone, so whether a span counts as one day or one year depends on
            // the zone passed.
            val startDate = LocalDate.ofInstant(startedAt, zone)
            val endDate = LocalDate.ofInstant(endedAt, zone)
            var text = ""
            if (allDay) {
                // An open-ended span shows its start followed by " -". When formatting throws, the
                // result is just " -".
                if (openEnded) {
                    val pattern = context.getString(2131820594)
                    try {
                        val dayOfWeek: DayOfWeek = startedAt.atZone(zone).dayOfWeek
                        text = DateFormatUtils.formatWithWeekday(pattern, startedAt, dayOfWeek, context, zone, locale)
                    } catch (th: Throwable) {
                        // the text stays empty when formatting fails
                    }
                    return "$text -"
                }
                // A single all-day date is shown without a range. A formatting failure yields an
                // empty string.
                if (startDate.isEqual(endDate)) {
                    val pattern = context.getString(2131820594)
                    return try {
                        val dayOfWeek: DayOfWeek = startedAt.atZone(zone).dayOfWeek
                        DateFormatUtils.formatWithWeekday(pattern, startedAt, dayOfWeek, context, zone, locale)
                    } catch (th: Throwable) {
                        ""
                    }
                }
                // Within one year, the end uses a different pattern from the start. Across years,
                // both ends use the start pattern.
                if (startDate.year == endDate.year) {
                    val rangePattern = context.getString(2131820601)
                    return String.format(
                        rangePattern,
                        context.getString(2131820594).formatInstant(startedAt, locale, zone, context),
                        context.getString(2131820596).formatInstant(endedAt, locale, zone, context)
                    )
                }
                val rangePattern = context.getString(2131820601)
                return String.format(
                    rangePattern,
                    context.getString(2131820594).formatInstant(startedAt, locale, zone, context),
                    context.getString(2131820594).formatInstant(endedAt, locale, zone, context)
                )
            }
            if (openEnded) {
                val pattern = context.getString(2131820589)
                try {
                    val dayOfWeek: DayOfWeek = startedAt.atZone(zone).dayOfWeek
                    text = DateFormatUtils.formatWithWeekday(pattern, startedAt, dayOfWeek, context, zone, locale)
                } catch (th: Throwable) {
                    // the text stays empty when formatting fails
                }
                return "$text -"
            }
            if (startDate.isEqual(endDate)) {
                val rangePattern = context.getString(2131820601)
                return String.format(
                    rangePattern,
                    context.getString(2131820593).formatInstant(startedAt, locale, zone, context),
                    context.getString(2131820597).formatInstant(endedAt, locale, zone, context)
                )
            }
            if (startDate.year == endDate.year) {
                val rangePattern = context.getString(2131820601)
                return String.format(
                    rangePattern,
                    context.getString(2131820589).formatInstant(startedAt, locale, zone, context),
                    context.getString(2131820595).formatInstant(endedAt, locale, zone, context)
                )
            }
            val rangePattern = context.getString(2131820601)
            return String.format(
                rangePattern,
                context.getString(2131820589).formatInstant(startedAt, locale, zone, context),
                context.getString(2131820589).formatInstant(endedAt, locale, zone, context)
            )
        }

        @JvmStatic
        fun formatDateRangeDefault(
            span: TimeSpan,
            context: Context,
            zone: ZoneId,
            locale: Locale
        ): String {
            return formatTimeRange(
                span.startedAt,
                span.endedAt,
                span.isAllDay,
                span.isUndefinedEndedAt,
                context,
                zone,
                locale
            )
        }

        @JvmStatic
        fun formatRelativeDate(
            span: TimeSpan,
            context: Context,
            zone: ZoneId,
            targetDate: LocalDate,
            locale: Locale
        ): String {
            val pattern = context.getString(2131820597)
            val startDate = LocalDate.ofInstant(span.startedAt, zone)
            val endDate = LocalDate.ofInstant(span.endedAt, zone)
            // A targetDate strictly between the start and end days gets a fixed string with no
            // dates.
            if (startDate < targetDate && targetDate < endDate) {
                return context.getString(2131820588)
            }
            var text = ""
            // On the first day only the start is shown, followed by an en dash. On the last day,
            // the end follows a leading en dash.
            if (startDate == targetDate && targetDate < endDate) {
                val instant = span.startedAt
                try {
                    val dayOfWeek: DayOfWeek = instant.atZone(zone).dayOfWeek
                    text = DateFormatUtils.formatWithWeekday(pattern, instant, dayOfWeek, context, zone, locale)
                } catch (th: Throwable) {
                    // the text stays empty when formatting fails
                }
                return "$text \u2013"
            }
            if (endDate == targetDate && startDate < targetDate) {
                val instant = span.endedAt
                try {
                    val dayOfWeek: DayOfWeek = instant.atZone(zone).dayOfWeek
                    text = DateFormatUtils.formatWithWeekday(pattern, instant, dayOfWeek, context, zone, locale)
                } catch (th: Throwable) {
                    // the text stays empty when formatting fails
                }
                return "\u2013 $text"
            }
            // This is reached when targetDate lies outside the span or the span starts and ends on
            // targetDate, and it shows both ends.
            return pattern.formatInstant(span.startedAt, locale, zone, context) + " \u2013 " +
                    pattern.formatInstant(span.endedAt, locale, zone, context)
        }
    }
}
