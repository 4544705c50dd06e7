/*
 * Implements WidgetSource for the four widget providers it names. installedWidgets asks
 * AppWidgetManager for the ids placed under each provider and maps every id to a WidgetSize,
 * measuring only the calendar widget through WidgetSizeHelper. updateWidgets refreshes three
 * Glance widgets in turn. requestPin asks Glance to pin the provider matching a WidgetType.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.updateAll
import android.content.Context
import widget.WidgetSize
import widget.WidgetSource
import widget.WidgetType
import app.widget.calendar.CalendarWidget
import app.calendar.WidgetReceiver as ContentWidget
import app.datewidget.ScheduleWidgetReceiver as DateWidget
import com.jaldavan.aquavast.widget.calendar.CalendarWeekWidgetProvider
import com.jaldavan.aquavast.widget.calendar.CalendarWidgetProvider
import com.jaldavan.aquavast.widget.content.ContentWidgetProvider
import com.jaldavan.aquavast.widget.date.DateWidgetProvider

class WidgetSourceImpl(val application: Context) : WidgetSource {
    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(application)
    val sizeHelper: WidgetSizeHelper = WidgetSizeHelper(application)

    override fun installedWidgets(): List<WidgetSize> {
        val context = application
        val manager = appWidgetManager

        // Each placed instance yields one entry, so two content widgets give two CONTENT_MEDIUM
        // values and none give an empty list.
        val contentSizes = manager
            .getAppWidgetIds(ComponentName(context, ContentWidgetProvider::class.java))
            .map { WidgetSize.CONTENT_MEDIUM }

        val calendarSizes = manager
            .getAppWidgetIds(ComponentName(context, CalendarWidgetProvider::class.java))
            .map { appWidgetId ->
                val size = sizeHelper.widthFromOptions(appWidgetId)
                // The height read depends on the orientation at call time. A height exactly equal
                // to the large size counts as large.
                if (size.height >= CalendarWidget.largeSize.height) {
                    WidgetSize.CALENDAR_LARGE
                } else {
                    WidgetSize.CALENDAR_MEDIUM
                }
            }

        val weekSizes = manager
            .getAppWidgetIds(ComponentName(context, CalendarWeekWidgetProvider::class.java))
            .map { WidgetSize.CALENDAR_MEDIUM }

        val dateSizes = manager
            .getAppWidgetIds(ComponentName(context, DateWidgetProvider::class.java))
            .map { WidgetSize.CALENDAR_SMALL }

        // Result order is date, week, calendar, then content entries.
        return dateSizes + (weekSizes + (calendarSizes + contentSizes))
    }

    override suspend fun updateWidgets() {
        // Each updateAll is awaited before the next, so a throw stops the later updates.
        DateWidget().updateAll(application)
        CalendarWidget().updateAll(application)
        ContentWidget().updateAll(application)
    }

    override suspend fun requestPin(type: WidgetType): Boolean {
        val manager = GlanceAppWidgetManager(application)
        // The mapping relies on ordinal, so reordering the WidgetType constants changes which
        // provider gets pinned. Unknown ordinals return false without making any request.
        return when (type.ordinal) {
            0 -> manager.requestPinGlanceAppWidget(DateWidgetProvider::class.java)
            1 -> manager.requestPinGlanceAppWidget(CalendarWeekWidgetProvider::class.java)
            2 -> manager.requestPinGlanceAppWidget(CalendarWidgetProvider::class.java)
            3 -> manager.requestPinGlanceAppWidget(ContentWidgetProvider::class.java)
            else -> false
        }
    }
}
