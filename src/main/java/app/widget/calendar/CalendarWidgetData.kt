/*
 * Holds the data of a successful load: current instant and date, widget asset, schedule data and a
 * CalendarConfig.
 */
package app.widget.calendar

import app.calendar.CalendarUiData
import app.nintendo.model.CalendarConfig
import app.widget2.CalendarWidgetAsset
import java.time.Instant
import java.time.LocalDate

data class CalendarWidgetData(
    val currentTime: Instant,
    val currentDate: LocalDate,
    val widgetAsset: CalendarWidgetAsset,
    val scheduleData: CalendarUiData,
    val firstDayOfWeek: CalendarConfig
)
