/*
 * Builds Glance background modifiers from the ordinal of the current page style in LocalPageStyle.
 * ipBackground uses a theme color, a hero image scaled to the widget width, or a tiled drawable,
 * drawing images into a bitmap sized to the widget in pixels; its overload lets a schema color
 * take precedence. The rounded top and bottom variants map each style to its own drawable, falling
 * back to a plain one.
 */
package app.widget

import com.jaldavan.aquavast.R
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.core.graphics.drawable.toBitmap
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.background
import androidx.glance.unit.ColorProvider
import app.glance.imageBackground
import app.model.parseColorCode
import app.theme2.AppTheme
import app.theme2.LocalPageStyle
import app.widget2.WidgetColorSchema

@Composable
fun GlanceModifier.ipBackground(size: DpSize): GlanceModifier {
    // Ordinals 1, 6 and 7 give the same color as the fallback.
    return when (LocalPageStyle.current.ordinal) {
        1 -> background(AppTheme.colors.widget.bg)
        2 -> {
            val config = Bitmap.Config.RGB_565
            val context = LocalContext.current
            val b = context.getDrawable(R.drawable.hero)!!.toBitmap()
            // Dp times density gives pixels: 200 dp at density 2.75 is 550 px.
            val width: Float = size.width.value * context.resources.displayMetrics.density
            val height: Float = size.height.value * context.resources.displayMetrics.density
            // One factor for both sides, so the image keeps its aspect ratio
            val scale: Float = width / b.width
            // E.g. a 1000 by 600 px hero at width 550 has scale 0.55 and becomes 550 by 330.
            val scaledB: Bitmap = Bitmap.createScaledBitmap(
                b,
                (b.width * scale).toInt(),
                (b.height * scale).toInt(),
                true
            )

            // RGB_565 keeps no alpha and uses 16 bits per pixel.
            val bitmap: Bitmap = Bitmap.createBitmap(
                width.toInt(),
                height.toInt(),
                config
            )

            val canvas: Canvas = Canvas(bitmap)
            val paint = Paint().apply {
                isAntiAlias = true
            }

            // The same rect as source and destination draws the scaled image unstretched at the
            // top left; rows below a shorter image are not painted, and a taller one is cut off by
            // the bitmap.
            val rect: Rect = Rect(0, 0, scaledB.width, scaledB.height)

            canvas.drawBitmap(scaledB, rect, rect, paint)

            background(ImageProvider(bitmap))
        }

        3 -> tiledImageBackground(R.drawable.pattern_coin_2, size)
        4 -> tiledImageBackground(R.drawable.bg_cookie_clicker, size)
        5 -> tiledImageBackground(R.drawable.bg_tap, size)
        6 -> background(AppTheme.colors.widget.bg)
        7 -> background(AppTheme.colors.widget.bg)
        else -> background(AppTheme.colors.widget.bg)
    }
}

@Composable
fun GlanceModifier.ipBackground(
    size: DpSize,
    widgetColorSchema: WidgetColorSchema,
): GlanceModifier {
    // A non-null schema color is parsed and wins; without it the style decides.
    widgetColorSchema.backgroundColor?.let {
        return background(
            ColorProvider(parseColorCode(it))
        )
    } ?: run {
        return ipBackground(size)
    }
}

@Composable
fun GlanceModifier.roundedTopBackground(): GlanceModifier {
    return when (LocalPageStyle.current.ordinal) {
        // Each style from 2 to 7 has its own top drawable; others use rc_top.
        2 -> imageBackground(R.drawable.rc_top_wood, this)
        3 -> imageBackground(R.drawable.rc_top_banana, this)
        4 -> imageBackground(R.drawable.rc_top_bear, this)
        5 -> imageBackground(R.drawable.rc_top_best, this)
        6 -> imageBackground(R.drawable.rc_top_bubble, this)
        7 -> imageBackground(R.drawable.rc_top_candy, this)
        else -> imageBackground(R.drawable.rc_top, this)
    }
}

@Composable
fun GlanceModifier.roundedBottomBackground(): GlanceModifier {
    return when (LocalPageStyle.current.ordinal) {
        // Mirrors roundedTopBackground with the bottom drawables.
        2 -> imageBackground(R.drawable.rc_bottom_wood, this)
        3 -> imageBackground(R.drawable.rc_bottom_banana, this)
        4 -> imageBackground(R.drawable.rc_bottom_bear, this)
        5 -> imageBackground(R.drawable.rc_bottom_best, this)
        6 -> imageBackground(R.drawable.rc_bottom_bubble, this)
        7 -> imageBackground(R.drawable.rc_bottom_candy, this)
        else -> imageBackground(R.drawable.rc_bottom, this)
    }
}

@Composable
fun GlanceModifier.tiledImageBackground(
    @DrawableRes resId: Int,
    size: DpSize,
): GlanceModifier {
    val config = Bitmap.Config.RGB_565
    val context = LocalContext.current
    val b = context.getDrawable(resId)!!.toBitmap()
    // Counts whole tiles: 550 px over a 128 px tile is 4.29, so 4, and the loops then draw 5 per
    // row, 640 px.
    val xBgCount: Int = (size.width.value * context.resources.displayMetrics.density / b.width).toInt()
    val yBgCount: Int = (size.height.value * context.resources.displayMetrics.density / b.height).toInt()
    // Bitmap sized to the widget in pixels; tiles past its edge are clipped.
    val bitmap: Bitmap = Bitmap.createBitmap(
        (size.width.value * context.resources.displayMetrics.density).toInt(),
        (size.height.value * context.resources.displayMetrics.density).toInt(),
        config
    )

    val canvas: Canvas = Canvas(bitmap)
    val paint = Paint().apply {
        isAntiAlias = true
    }
    // One tile more than fits in each direction, so the whole area is covered
    (0..yBgCount).forEach { y ->
        (0..xBgCount).forEach { x ->
            canvas.drawBitmap(b, (b.width * x).toFloat(), (b.height * y).toFloat(), paint)
        }
    }
    return background(ImageProvider(bitmap))
}
