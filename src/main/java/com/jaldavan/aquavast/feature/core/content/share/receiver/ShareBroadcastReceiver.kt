/*
 * Handles a share broadcast. After the base receiver runs, it reads a content id from a parcelable
 * access-session extra, or else from a plain string extra. It then records that id as an attribute
 * on the content tracker, along with the session's access id when a session is present.
 */
package com.jaldavan.aquavast.feature.core.content.share.receiver

import app.analytics.ContentTracker
import draravan.ContentAccessSession

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import dagger.hilt.android.AndroidEntryPoint
import app.share.inject.ShareReceiverBase
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class ShareBroadcastReceiver : ShareReceiverBase() {
    @Inject
    lateinit var analyticsEventTracker: ContentTracker

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val contentAccessSession = IntentCompat.getParcelableExtra(
            intent,
            "contentAccessSession",
            ContentAccessSession::class.java,
        )
        // The session's content id wins; the plain extra is the fallback.
        val contentId = contentAccessSession?.contentId ?: intent.getStringExtra("contentId")
        // If neither extra gives an id, nothing is recorded; without a session, the access id
        // passed is null.
        if (contentId != null) {
            analyticsEventTracker.putAttribute(contentId, contentAccessSession?.accessSessionId?.value)
        }
    }
}
