/*
 * Widget action that redraws only the tapped content widget instance. It calls update on a new
 * WidgetReceiver with that GlanceId.
 */
package com.jaldavan.aquavast.widget.content

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.calendar.WidgetReceiver

/**
 * コンテンツウィジェットを更新するアクション
 */
class RefreshAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        WidgetReceiver().update(context, glanceId)
    }
}
