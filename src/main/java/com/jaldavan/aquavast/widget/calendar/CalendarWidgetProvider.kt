/*
 * Second calendar receiver, also drawn by CalendarWidget. It shares the periodic
 * UpdateWidgetWorker with the other widget receivers and schedules it when its first instance is
 * added.
 */
package com.jaldavan.aquavast.widget.calendar

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.widget.calendar.CalendarWidget
import com.jaldavan.aquavast.widget.core.UpdateWidgetWorker

/**
 * カレンダーウィジェットのロード時に呼び出される AppWidgetProvider です。
 */
class CalendarWidgetProvider : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = CalendarWidget()

    /**
     * This receiver and the other widget receivers all call the same schedule. Whichever is
     * enabled first starts the single job, and later calls leave that job unchanged.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // 一括更新の定期 Worker を開始
        UpdateWidgetWorker.schedule(context)
    }
}
