package com.jaldavan.aquavast.widget.date

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.datewidget.ScheduleWidgetReceiver

/**
 * Reloads the date widget that was tapped (its retry button), as the calendar and content widgets'
 * refresh actions do.
 */
class RefreshAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        ScheduleWidgetReceiver().update(context, glanceId)
    }
}
