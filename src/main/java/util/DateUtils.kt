package util

import java.time.LocalDate
import java.time.YearMonth

/** Month arithmetic of the calendar screens on plain dates. */
object DateUtils {
    /** The month that [date] falls in. */
    @JvmStatic
    fun toYearMonth(date: LocalDate): YearMonth = YearMonth.from(date)

    /** The month before the one that [date] falls in. */
    @JvmStatic
    fun getYearMonthBackward(date: LocalDate): YearMonth = toYearMonth(date).minusMonths(1L)
}
