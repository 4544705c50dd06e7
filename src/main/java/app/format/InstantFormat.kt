package app.format

import android.content.Context
import app.notification.format.DateFormatUtils
import java.time.Instant
import java.time.ZoneId
import java.util.Locale

/** This date pattern applied to [instant] in [zone] (AppHelpers' time ranges). */
internal fun String.formatInstant(instant: Instant, locale: Locale, zone: ZoneId, context: Context): String =
    DateFormatUtils.formatWithWeekday(this, instant, instant.atZone(zone).dayOfWeek, context, zone, locale)
