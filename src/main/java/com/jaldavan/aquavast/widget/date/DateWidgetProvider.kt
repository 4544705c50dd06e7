package com.jaldavan.aquavast.widget.date

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.datewidget.ScheduleWidgetReceiver
import com.jaldavan.aquavast.widget.core.UpdateWidgetWorker

/**
 * The AppWidgetProvider of the date widget (today's date, holiday and schedule), as the calendar
 * and content widgets have theirs.
 */
class DateWidgetProvider : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = ScheduleWidgetReceiver()

    /**
     * Like the other widget providers, the first widget placed starts the one periodic update
     * worker that all widgets share.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        UpdateWidgetWorker.schedule(context)
    }
}
