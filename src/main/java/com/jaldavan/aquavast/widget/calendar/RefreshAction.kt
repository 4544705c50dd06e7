/*
 * Widget action that redraws only the tapped calendar widget instance. It calls update on a new
 * CalendarWidget for that GlanceId.
 */
package com.jaldavan.aquavast.widget.calendar

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.widget.calendar.CalendarWidget

/**
 * イベントカレンダーウィジェットを更新するアクション
 */
class RefreshAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // Other widget instances are not refreshed here; they wait for the periodic worker.
        CalendarWidget().update(context, glanceId)
    }
}
