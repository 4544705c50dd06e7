package environment

import java.time.LocalDate
import java.time.ZoneId

/*
 * The repositories read the locale resolver's and time source's properties through getter-style
 * calls (getLanguage(), getZoneId(), getCurrentDate()); these forward to the properties.
 */

fun LocaleResolver.getLanguage(): String = language

fun TimeSource.getZoneId(): ZoneId = zoneId

/** Today's date in the time source's zone. */
fun TimeSource.getCurrentDate(): LocalDate = currentDate(zoneId)
