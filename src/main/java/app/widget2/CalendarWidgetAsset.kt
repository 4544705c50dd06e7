/*
 * Holds large and medium bitmaps, the server time and the color schema for a calendar widget.
 */
package app.widget2

import android.graphics.Bitmap

data class CalendarWidgetAsset(
    val largeImageBitmap: Bitmap,
    val mediumImageBitmap: Bitmap,
    val serverTimeMillis: Long,
    val colorSchema: WidgetColorSchema,
) {
    /**
     * Prints the property serverTimeMillis under the label serverTimeMillisOnFetched.
     */
    override fun toString() =
        "CalendarWidgetAsset(largeImageBitmap=$largeImageBitmap, mediumImageBitmap=$mediumImageBitmap, serverTimeMillisOnFetched=$serverTimeMillis, colorSchema=$colorSchema)"
}
