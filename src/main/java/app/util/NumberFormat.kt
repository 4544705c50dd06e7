package app.util

import java.text.NumberFormat
import java.util.Locale

/** This count written with [locale]'s digit grouping, e.g. 1234 as "1,234" in English. */
fun Long.formatNumber(locale: Locale): String = NumberFormat.getIntegerInstance(locale).format(this)
