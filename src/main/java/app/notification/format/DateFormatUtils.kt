/*
 * Builds localized date strings: weekday placeholders in a pattern become quoted localized labels
 * before formatting, a LocalDate is formatted with a resource pattern, and a trailing AM/PM
 * becomes a.m./p.m.
 */
package app.notification.format

import com.jaldavan.aquavast.R
import android.content.Context
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale
import java.util.regex.Pattern
import timber.log.Timber

object DateFormatUtils {
    /**
     * All seven days are mapped, so the requireNotNull lookup in formatWithWeekday finds a label
     * for any DayOfWeek.
     */
    val weekdayLabels = mapOf(
        DayOfWeek.MONDAY to R.string.day_of_week_monday,
        DayOfWeek.TUESDAY to R.string.day_of_week_tuesday,
        DayOfWeek.WEDNESDAY to R.string.day_of_week_wednesday,
        DayOfWeek.THURSDAY to R.string.day_of_week_thursday,
        DayOfWeek.FRIDAY to R.string.day_of_week_friday,
        DayOfWeek.SATURDAY to R.string.day_of_week_saturday,
        DayOfWeek.SUNDAY to R.string.day_of_week_sunday,
    )

    fun formatWithWeekday(
        pattern: String,
        temporal: TemporalAccessor,
        week: DayOfWeek,
        context: Context,
        zone: ZoneId,
        locale: Locale,
    ): String {
        // For pattern "M/d (E)" and a label "Mon", the text becomes "M/d '(Mon)'", so the
        // formatter prints the label literally instead of its own weekday name. Any exception is
        // logged and yields "".
        return runCatching {
            val weekName = context.getString(requireNotNull(weekdayLabels[week]))
            // Weekday placeholders in the pattern become quoted literals holding the localized label
            pattern.replace(Regex("\\(E\\)")) { "'($weekName)'" }
                .replace(Regex("\\(EEEEEE\\)")) { "'($weekName)'" }
                .replace(Regex("（E）")) { "'（$weekName）'" }
                .replace(Regex("（EEEEEE）")) { "'（$weekName）'" }
                .let { DateTimeFormatter.ofPattern(it) }
                .withZone(zone)
                .withLocale(locale)
                .format(temporal)
                .abbreviateAmPm()
        }.onFailure { throwable ->
            Timber.e(throwable)
        }.getOrDefault("")
    }

    /**
     * Unlike formatWithWeekday, an invalid resource pattern throws here instead of returning "".
     */
    fun formatDate(date: LocalDate, context: Context): String {
        return DateTimeFormatter
            .ofPattern(context.getString(R.string.date_formatter_complete_date))
            .format(date)
    }

    /**
     * Only a suffix at the very end is replaced: "9:05 PM" becomes "9:05 p.m.", but "PM 9:05" is
     * unchanged.
     */
    fun String.abbreviateAmPm(): String = this
        .replace(Pattern.compile(" AM$").toRegex(), " a.m.")
        .replace(Pattern.compile(" PM$").toRegex(), " p.m.")
}
