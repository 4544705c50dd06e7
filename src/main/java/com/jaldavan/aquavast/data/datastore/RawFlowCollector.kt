/*
 * Adapts a collector of ContentFeedUpdateSession values so it can receive Preferences. The stored
 * JSON string in each snapshot is decoded into a session and forwarded, or null is forwarded when
 * the key is absent.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import draravan.ContentFeedUpdateSession

class RawFlowCollector(
    val collector: FlowCollector<ContentFeedUpdateSession?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val session =
            value[AquavastPreferencesKey.ContentFeedUpdateSession.preferencesKey]?.let {
                // Decoding uses the default Json configuration, so malformed JSON or JSON with
                // unknown keys throws out of emit instead of yielding null.
                Json.decodeFromString(ContentFeedUpdateSession.serializer(), it)
            }
        collector.emit(session)
    }
}
