/*
 * Reports a widget's size in dp as a DpSize. On API 31 and above it reads Glance's LocalSize
 * during composition. Below that it reads the options bundle AppWidgetManager keeps for each
 * widget id.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.LocalSize

class WidgetSizeHelper(val context: Context) {
    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)

    @Composable
    fun widthForComposition(appWidgetId: Int): DpSize {
        return if (Build.VERSION.SDK_INT >= 31) {
            LocalSize.current
        } else {
            widthFromOptions(appWidgetId)
        }
    }

    // In portrait the widget is as wide as its minimum width and as tall as its maximum height;
    // in landscape the other way round.
    fun widthFromOptions(appWidgetId: Int): DpSize {
        val portrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val manager = appWidgetManager
        // Missing option keys default to 0, giving a zero size. In portrait, a min width of 180
        // and a max height of 400 yield 180 by 400 dp.
        val width = if (portrait) {
            manager.getAppWidgetOptions(appWidgetId).getInt("appWidgetMinWidth", 0)
        } else {
            manager.getAppWidgetOptions(appWidgetId).getInt("appWidgetMaxWidth", 0)
        }
        val height = if (portrait) {
            manager.getAppWidgetOptions(appWidgetId).getInt("appWidgetMaxHeight", 0)
        } else {
            manager.getAppWidgetOptions(appWidgetId).getInt("appWidgetMinHeight", 0)
        }
        return DpSize(width.dp, height.dp)
    }
}
