/*
 * Widget tap action that opens the home screen through the notification navigator. It adds a query
 * flag asking that screen to restore its scroll position.
 */
package com.jaldavan.aquavast.widget.core

import android.content.Context
import android.net.Uri
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.widget.ErrorStateSource
import app.notify2.NotificationNavigator
import dagger.hilt.android.EntryPointAccessors

/**
 * メインスクリーンを開くアクション
 */
class OpenMainScreenAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // メインスクリーン起動はログなし

        val navigator: NotificationNavigator =
            EntryPointAccessors.fromApplication(context.applicationContext, ErrorStateSource::class.java).getNotificationNavigator()

        // The base link has no query, so the result simply gains "?restore_scroll_position=true".
        // The string is then parsed back into a Uri for launchActivity.
        val uri = Uri.parse("https://links.example/home_top").buildUpon()
            .appendQueryParameter("restore_scroll_position", "true")
            .build()
            .toString()

        navigator.launchActivity(deepLinkUri = Uri.parse(uri))
    }
}
