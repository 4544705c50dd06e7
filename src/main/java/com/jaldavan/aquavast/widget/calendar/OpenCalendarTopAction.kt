/*
 * Widget tap action that opens the event calendar top screen. It hands a fixed deep link to the
 * notification navigator and ignores the action parameters.
 */
package com.jaldavan.aquavast.widget.calendar

import android.content.Context
import android.net.Uri
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.widget.ErrorStateSource
import dagger.hilt.android.EntryPointAccessors

/**
 * イベントカレンダーページ
 */
class OpenCalendarTopAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        val navigator = EntryPointAccessors.fromApplication(context.applicationContext, ErrorStateSource::class.java)
            .getNotificationNavigator()

        // The link is constant, so every tap lands on the same screen no matter which part of the
        // widget was tapped.
        navigator.launchActivity(deepLinkUri = Uri.parse("https://links.example/calendar_top"))
    }
}
