/*
 * Bundles the date to show with the asset that supplies the widget's background bitmap, color
 * schema and icon positions.
 */
package app.datewidget

import app.widget2.DateWidgetAsset
import java.time.LocalDate

data class DateWidgetData(
	val currentDate: LocalDate,
	val widgetAsset: DateWidgetAsset
)
