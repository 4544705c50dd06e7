/*
 * Sets a RemoteViews view's checked-change response from a PendingIntent or a fill-in Intent, or
 * clears its checked-change or click response with an empty RemoteResponse.
 * setOnCheckedChangeResponse needs API 31.
 */
package app.widget.remote

import android.app.PendingIntent
import android.content.Intent
import android.widget.RemoteViews

object RemoteResponses {
    fun setCheckedChangeIntent(views: RemoteViews, viewId: Int, intent: PendingIntent) {
        views.setOnCheckedChangeResponse(viewId, RemoteViews.RemoteResponse.fromPendingIntent(intent))
    }

    fun setCheckedChangeFillIntent(views: RemoteViews, viewId: Int, intent: Intent) {
        views.setOnCheckedChangeResponse(viewId, RemoteViews.RemoteResponse.fromFillInIntent(intent))
    }

    fun clearCheckedChangeResponse(views: RemoteViews, viewId: Int) {
        views.setOnCheckedChangeResponse(viewId, RemoteViews.RemoteResponse())
    }

    fun clearClickResponse(views: RemoteViews, viewId: Int) {
        views.setOnClickResponse(viewId, RemoteViews.RemoteResponse())
    }
}
