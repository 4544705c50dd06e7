/*
 * Widget tap action that opens the detail of one schedule. It reads the tapped Schedule from the
 * action parameters, builds a calendar deep link from its id and type, and launches it through the
 * notification navigator.
 */
package com.jaldavan.aquavast.widget.calendar

import android.content.Context
import android.net.Uri
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.widget.ErrorStateSource
import app.calendar.navigation.CalendarNavigation
import schedule.Schedule
import dagger.hilt.android.EntryPointAccessors

/**
 * スケジュール詳細ページを開くアクション
 */
class OpenCalendarDetailAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // If no Schedule is stored under SCHEDULE_KEY, the tap does nothing and no screen opens.
        val schedule = parameters[SCHEDULE_KEY] ?: return

        // Glance creates ActionCallback instances itself, so the navigator is fetched from the
        // application-level Hilt entry point.
        val navigator = EntryPointAccessors.fromApplication(context.applicationContext, ErrorStateSource::class.java)
            .getNotificationNavigator()
        navigator.launchActivity(
            deepLinkUri = Uri.parse(
                CalendarNavigation.Top.buildTopDeepLink(
                    scheduleId = schedule.id,
                    scheduleType = schedule.scheduleType
                )
            )
        )
    }

    companion object {
        /**
         * The widget must store the tapped Schedule under this key when it builds this action.
         */
        val SCHEDULE_KEY = ActionParameters.Key<Schedule>("schedule")
    }
}
