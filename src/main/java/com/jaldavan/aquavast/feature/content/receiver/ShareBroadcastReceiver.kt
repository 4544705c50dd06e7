/*
 * Records an analytics event when a broadcast reports that the share sheet was tapped, using the
 * content id and session id taken from the intent's access-session extra.
 */
package com.jaldavan.aquavast.feature.content.receiver

import I8.AnalyticsTracker
import I8.ContentAnalyticsEvent
import I8.ContentRepository
import K8.ContentAccessSession
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import m8.ShareAnalyticsEvents
import p9.BaseReceiver
import u1.IntentExtras

class ShareBroadcastReceiver : BaseReceiver() {

    @Inject
    lateinit var contentRepository: ContentRepository

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onReceive(context: Context, intent: Intent) {
        // The base receiver's handling runs before the injected analytics field is read.
        super.onReceive(context, intent)
        // If the extra is absent or is not a ContentAccessSession, the let block is skipped and
        // nothing is tracked.
        IntentExtras.getParcelableExtra(intent, "contentAccessSession", ContentAccessSession::class.java)?.let {
            analytics.track(ContentAnalyticsEvent.CONTENT_SHARE_SHEET_TAP, ShareAnalyticsEvents.ContentShare(it.contentId, it.sessionId))
        }
    }
}
