/*
 * Glance receiver for the content widget. Drawing is delegated to WidgetReceiver, and adding the
 * first instance schedules the shared periodic UpdateWidgetWorker.
 */
package com.jaldavan.aquavast.widget.content

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.calendar.WidgetReceiver
import com.jaldavan.aquavast.widget.core.UpdateWidgetWorker

/**
 * コンテンツウィジェットのロード時に呼び出される AppWidgetProvider です。
 * 他のホームウィジェットのように、このクラスはウィジェットの初期化に使用されます。
 */
class ContentWidgetProvider : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = WidgetReceiver()

    /**
     * The unique work name is the same one the calendar receivers use, so only one periodic update
     * job exists for all widgets.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // 一括更新の定期 Worker を開始
        UpdateWidgetWorker.schedule(context)
    }
}
