package app.schedule2

import android.text.format.DateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The form's date and time formats, in the device's locale (e.g. "2025年5月1日(木)", "9:30"). */
object DateFormatter {
    val yMMMMd_E: DateTimeFormatter
        get() = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yMMMMdE"))

    val Hm: DateTimeFormatter
        get() = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "Hm"))
}
