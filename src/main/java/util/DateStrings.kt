package util

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The date as yyyy-MM-dd, the form the preference flows parse stored dates back from. */
fun LocalDate.toDateString(): String = format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
