/*
 * Holds a date widget's bitmap, server time, colors, and day and month positions.
 */
package app.widget2

import android.graphics.Bitmap
import app.nintendo.model.RgbaColorCode

data class DateWidgetAsset(
    val bitmap: Bitmap,
    val serverTimeMillis: Long,
    val colorSchema: WidgetColorSchema,
    val dayPosition: DayPosition,
    val monthPosition: MonthPosition,
    val dayColor: String?,
    val monthColor: String?,
) {
    /**
     * Each color string is printed through RgbaColorCode rather than raw, and a null color prints
     * as null.
     */
    override fun toString(): String {
        val dayColorCode = dayColor?.let { RgbaColorCode(it).toString() }
        val monthColorCode = monthColor?.let { RgbaColorCode(it).toString() }
        // The label serverTimeMillisOnFetched stands for the property serverTimeMillis.
        return "DateWidgetAsset(bitmap=$bitmap, serverTimeMillisOnFetched=$serverTimeMillis, colorSchema=$colorSchema, dayPosition=$dayPosition, monthPosition=$monthPosition, dayColor=$dayColorCode, monthColor=$monthColorCode)"
    }
}
