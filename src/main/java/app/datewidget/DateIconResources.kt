/*
 * Supplies the drawable resource IDs the date widget draws for the current month and day of month,
 * keyed the way LocalDate reports them: by java.time.Month for months and by day number for days.
 */
package app.datewidget

import com.jaldavan.aquavast.R
import app.calendar.MonthIcons
import java.time.Month

object DateIconResources {
	val monthIcons: Map<Month, Int> = MonthIcons.byMonth
	
	/**
	 * Covers keys 1 to 31, the full range of LocalDate.dayOfMonth; the renderer wraps lookups in
	 * requireNotNull, so a missing key throws.
	 */
	val dayIcons: Map<Int, Int> = mapOf(
		1 to R.drawable.day_icon_1,
		2 to R.drawable.day_icon_2,
		3 to R.drawable.day_icon_3,
		4 to R.drawable.day_icon_4,
		5 to R.drawable.day_icon_5,
		6 to R.drawable.day_icon_6,
		7 to R.drawable.day_icon_7,
		8 to R.drawable.day_icon_8,
		9 to R.drawable.day_icon_9,
		10 to R.drawable.day_icon_10,
		11 to R.drawable.day_icon_11,
		12 to R.drawable.day_icon_12,
		13 to R.drawable.day_icon_13,
		14 to R.drawable.day_icon_14,
		15 to R.drawable.day_icon_15,
		16 to R.drawable.day_icon_16,
		17 to R.drawable.day_icon_17,
		18 to R.drawable.day_icon_18,
		19 to R.drawable.day_icon_19,
		20 to R.drawable.day_icon_20,
		21 to R.drawable.day_icon_21,
		22 to R.drawable.day_icon_22,
		23 to R.drawable.day_icon_23,
		24 to R.drawable.day_icon_24,
		25 to R.drawable.day_icon_25,
		26 to R.drawable.day_icon_26,
		27 to R.drawable.day_icon_27,
		28 to R.drawable.day_icon_28,
		29 to R.drawable.day_icon_29,
		30 to R.drawable.day_icon_30,
		31 to R.drawable.day_icon_31
	)
}
