package app.contentdetail

import android.app.PendingIntent
import android.content.Context

/**
 * Builds the intent that opens a content's detail screen, e.g. when the playback session
 * (its notification) is tapped.
 */
interface PendingIntentFactory {
    fun createPendingIntent(context: Context, contentId: String): PendingIntent
}
