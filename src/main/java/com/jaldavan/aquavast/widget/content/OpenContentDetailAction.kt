/*
 * Widget tap action that opens a content detail screen. It reads the tapped ContentData and an
 * optional list of following content ids from the parameters. From these it builds a detail deep
 * link tagged as coming from the content widget, and launches it through the notification
 * navigator.
 */
package com.jaldavan.aquavast.widget.content

import android.content.Context
import android.net.Uri
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.widget.ErrorStateSource
import analytics.ContentType
import app.content.route.ContentDetailRoute
import app.content2.ContentData
import dagger.hilt.android.EntryPointAccessors

/**
 * コンテンツ詳細ページを開くアクション
 */
class OpenContentDetailAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // Without a ContentData under CONTENT_KEY the action returns silently and opens nothing.
        val content = parameters[CONTENT_KEY] ?: return
        // Missing next ids become an empty list, so the detail link is still built, just with no
        // following contents.
        val nextContentIds = parameters[NEXT_CONTENT_IDS_KEY] ?: emptyList()

        val navigator = EntryPointAccessors.fromApplication(context.applicationContext, ErrorStateSource::class.java)
            .getNotificationNavigator()
        navigator.launchActivity(
            deepLinkUri = Uri.parse(
                ContentDetailRoute.buildContentDetailUri(
                    contentId = content.id,
                    contentType = ContentType.CONTENT_WIDGET,
                    nextContents = nextContentIds
                )
            )
        )
    }

    /**
     * The widget must use these keys when it creates the action. Only CONTENT_KEY is required;
     * NEXT_CONTENT_IDS_KEY may be absent.
     */
    companion object {
        val CONTENT_KEY = ActionParameters.Key<ContentData>("content")
        val NEXT_CONTENT_IDS_KEY =
            ActionParameters.Key<List<String>>("next_content_ids")
    }
}
