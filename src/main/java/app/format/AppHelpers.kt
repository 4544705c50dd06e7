/*
 * Turns schedule spans and weekday indices into display strings using string resources for
 * patterns and a zone and locale supplied by the caller. The range methods first convert both
 * instants to local dates in the given zone, then pick a pattern based on the all-day flag, the
 * open-ended flag and whether the two dates share a day or year. formatDateRangeDefault reads a
 * TimeSpan and hands it to formatTimeRange. formatRelativeDate instead describes a span as seen
 * from one target day.
 */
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
import com.jaldavan.aquavast.R

/**
 * The app's own helpers of the R8-merged AppHelpers (schedule time ranges, weekday names); the
 * library copies merged into it are in AppHelpersLibraryCopies (out of the build).
 */
class AppHelpers {
    companion object {
        /**
         * Maps indices 0 through 7 to eight separate weekday resources, so the index range is one
         * wider than a seven-day week. Any other index, including a negative one, yields an empty
         * string.
         */
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun getWeekdayName(index: Int, composer: androidx.compose.runtime.Composer): String {
            // The consumed value is discarded. The read registers a dependency on
            // LocalConfiguration in the composition before resources are looked up.
            composer.consume(LocalConfiguration)
            val resources: Resources =
                composer.consume(LocalContext).resources
            if (index == 0) return resources.getString(R.string.weekday_name_0)
            if (index == 1) return resources.getString(R.string.weekday_name_1)
            if (index == 2) return resources.getString(R.string.weekday_name_2)
            if (index == 3) return resources.getString(R.string.weekday_name_3)
            if (index == 4) return resources.getString(R.string.weekday_name_4)
            if (index == 5) return resources.getString(R.string.weekday_name_5)
            if (index == 6) return resources.getString(R.string.weekday_name_6)
            if (index == 7) return resources.getString(R.string.weekday_name_7)
            return ""
        }

        /**
         * Branch order matters: the open-ended check comes before the same-day and same-year
         * checks, so an open-ended span never uses its end instant even though endDate is still
         * computed.
         */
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
            // Day comparisons depend on the zone. For example, 23:30 and 00:30 UTC fall on two
            // days in UTC but on one day at UTC+1.
            val startDate = LocalDate.ofInstant(startedAt, zone)
            val endDate = LocalDate.ofInstant(endedAt, zone)
            var text = ""
            if (allDay) {
                if (openEnded) {
                    val pattern = context.getString(R.string.date_pattern_all_day)
                    // If formatWithWeekday throws, the text stays empty and the method returns
                    // just " -".
                    try {
                        val dayOfWeek: DayOfWeek = startedAt.atZone(zone).dayOfWeek
                        text = DateFormatUtils.formatWithWeekday(pattern, startedAt, dayOfWeek, context, zone, locale)
                    } catch (th: Throwable) {
                        // the text stays empty when formatting fails
                    }
                    // An open-ended all-day span shows only its start followed by a hyphen, with
                    // no end part.
                    return "$text -"
                }
                // A single-day all-day span returns one formatted date rather than a range. A
                // formatting failure here returns an empty string, with no trailing hyphen.
                if (startDate.isEqual(endDate)) {
                    val pattern = context.getString(R.string.date_pattern_all_day)
                    return try {
                        val dayOfWeek: DayOfWeek = startedAt.atZone(zone).dayOfWeek
                        DateFormatUtils.formatWithWeekday(pattern, startedAt, dayOfWeek, context, zone, locale)
                    } catch (th: Throwable) {
                        ""
                    }
                }
                // Within one year, the end uses date_pattern_same_year_end, while the start keeps
                // the all-day pattern. Both go into date_range_format as its two arguments.
                if (startDate.year == endDate.year) {
                    val rangePattern = context.getString(R.string.date_range_format)
                    return String.format(
                        rangePattern,
                        context.getString(R.string.date_pattern_all_day).formatInstant(startedAt, locale, zone, context),
                        context.getString(R.string.date_pattern_same_year_end).formatInstant(endedAt, locale, zone, context)
                    )
                }
                val rangePattern = context.getString(R.string.date_range_format)
                return String.format(
                    rangePattern,
                    context.getString(R.string.date_pattern_all_day).formatInstant(startedAt, locale, zone, context),
                    context.getString(R.string.date_pattern_all_day).formatInstant(endedAt, locale, zone, context)
                )
            }
            // For a timed span, the open-ended case uses the full date-time pattern and, like the
            // all-day case, appends " -".
            if (openEnded) {
                val pattern = context.getString(R.string.date_time_pattern_full)
                try {
                    val dayOfWeek: DayOfWeek = startedAt.atZone(zone).dayOfWeek
                    text = DateFormatUtils.formatWithWeekday(pattern, startedAt, dayOfWeek, context, zone, locale)
                } catch (th: Throwable) {
                    // the text stays empty when formatting fails
                }
                return "$text -"
            }
            // On the same local day, the start uses the same-day-start pattern and the end uses
            // only time_pattern.
            if (startDate.isEqual(endDate)) {
                val rangePattern = context.getString(R.string.date_range_format)
                return String.format(
                    rangePattern,
                    context.getString(R.string.date_time_pattern_same_day_start).formatInstant(startedAt, locale, zone, context),
                    context.getString(R.string.time_pattern).formatInstant(endedAt, locale, zone, context)
                )
            }
            if (startDate.year == endDate.year) {
                val rangePattern = context.getString(R.string.date_range_format)
                return String.format(
                    rangePattern,
                    context.getString(R.string.date_time_pattern_full).formatInstant(startedAt, locale, zone, context),
                    context.getString(R.string.date_time_pattern_same_year_end).formatInstant(endedAt, locale, zone, context)
                )
            }
            // Spans that cross a year boundary format both ends with the full date-time pattern.
            val rangePattern = context.getString(R.string.date_range_format)
            return String.format(
                rangePattern,
                context.getString(R.string.date_time_pattern_full).formatInstant(startedAt, locale, zone, context),
                context.getString(R.string.date_time_pattern_full).formatInstant(endedAt, locale, zone, context)
            )
        }

        /**
         * The TimeSpan's isUndefinedEndedAt is passed as the open-ended flag. All branching
         * happens in formatTimeRange.
         */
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

        /**
         * Neither isAllDay nor isUndefinedEndedAt is read here. Only the local dates of the two
         * instants are compared against targetDate.
         */
        @JvmStatic
        fun formatRelativeDate(
            span: TimeSpan,
            context: Context,
            zone: ZoneId,
            targetDate: LocalDate,
            locale: Locale
        ): String {
            val pattern = context.getString(R.string.time_pattern)
            val startDate = LocalDate.ofInstant(span.startedAt, zone)
            val endDate = LocalDate.ofInstant(span.endedAt, zone)
            // A target day strictly between the start and end days is covered entirely, so a fixed
            // resource string replaces any times. For a span from a Monday evening to a Wednesday
            // morning, a Tuesday target lands here.
            if (startDate < targetDate && targetDate < endDate) {
                return context.getString(R.string.date_range_all_day)
            }
            var text = ""
            // The span starts on the target day and continues past it, so only the start is shown
            // followed by an en dash. A formatting failure leaves just " –".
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
            // The span started earlier and ends on the target day, so the end is shown after a
            // leading en dash.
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
            // This handles spans that begin and end on the target day, and also spans that do not
            // touch the target day at all. In both cases the start and end are formatted with
            // time_pattern and joined by an en dash.
            return pattern.formatInstant(span.startedAt, locale, zone, context) + " \u2013 " +
                    pattern.formatInstant(span.endedAt, locale, zone, context)
        }
    }
}
