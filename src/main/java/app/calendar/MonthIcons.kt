package app.calendar

import com.jaldavan.aquavast.R
import java.time.Month

/** The month badge drawn on the date widget, one for each month. */
object MonthIcons {
    val byMonth: Map<Month, Int> = mapOf(
        Month.JANUARY to R.drawable.badge_month_january,
        Month.FEBRUARY to R.drawable.badge_month_february,
        Month.MARCH to R.drawable.badge_month_march,
        Month.APRIL to R.drawable.badge_month_april,
        Month.MAY to R.drawable.badge_month_may,
        Month.JUNE to R.drawable.badge_month_june,
        Month.JULY to R.drawable.badge_month_july,
        Month.AUGUST to R.drawable.badge_month_august,
        Month.SEPTEMBER to R.drawable.badge_month_september,
        Month.OCTOBER to R.drawable.badge_month_october,
        Month.NOVEMBER to R.drawable.badge_month_november,
        Month.DECEMBER to R.drawable.badge_month_december,
    )
}
