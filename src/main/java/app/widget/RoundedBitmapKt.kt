/*
 * Renders a filled, anti-aliased rounded rectangle of the given color and dp size into a bitmap
 * and returns it as a Glance image provider.
 */
package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.glance.ImageProvider

fun SyncViewModel(
    context: Context,
    color: Color,
    size: DpSize,
    cornerRadius: Float
): ImageProvider {
    var width = (size.width.value * context.resources.displayMetrics.density).toInt()
    // Zero or negative sizes become one pixel, because a bitmap needs positive dimensions.
    if (width < 1) {
        width = 1
    }
    var height = (size.height.value * context.resources.displayMetrics.density).toInt()
    if (height < 1) {
        height = 1
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val paint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
        this.color = color.toArgb()
    }
    // The radius is truncated to whole pixels. At density 2.75, 20 dp gives 55, and a 56 by 22 dp
    // size gives a 154 by 60 bitmap.
    val radius = (context.resources.displayMetrics.density * cornerRadius).toInt().toFloat()
    Canvas(bitmap).drawRoundRect(
        0f,
        0f,
        width.toFloat(),
        height.toFloat(),
        radius,
        radius,
        paint
    )
    return ImageProvider(bitmap)
}
