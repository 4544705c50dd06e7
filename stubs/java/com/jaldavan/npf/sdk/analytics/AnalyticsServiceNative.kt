// Stand-in for the sign-in SDK's analytics service com.jaldavan.npf.sdk.analytics.
// AnalyticsServiceNative (the SDK itself is not available). Events stay in memory.
package com.jaldavan.npf.sdk.analytics

import org.json.JSONObject

class AnalyticsServiceNative internal constructor() {

    /** One queued event. */
    class Event(
        val category: String,
        val name: String,
        val resettableIdTypes: List<ResettableIdType>,
        val payload: JSONObject,
        val extra: JSONObject?,
    )

    private val queue = mutableListOf<Event>()

    /** Events queued so far, oldest first. */
    val queuedEvents: List<Event>
        @Synchronized get() = queue.toList()

    /** Queues an event; the stand-in sends nothing anywhere. */
    @Synchronized
    fun enqueueResettableIdEvent(
        category: String,
        name: String,
        resettableIdTypes: List<ResettableIdType>,
        payload: JSONObject,
        extra: JSONObject?,
    ) {
        queue += Event(category, name, resettableIdTypes, payload, extra)
    }
}
