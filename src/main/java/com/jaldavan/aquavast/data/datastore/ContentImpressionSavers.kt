package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import draravan.ContentImpressionSession
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/*
 * The content impression sessions AquavastPreferencesDataStore keeps (see PreferenceSavers).
 */

/** Replaces the whole stored impression list. */
class SaveContentImpressionSessionList(
    private val impressions: List<ContentImpressionSession>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AquavastPreferencesKey.ContentImpressionSessionList.preferencesKey] =
            Json.encodeToString(ListSerializer(ContentImpressionSession.serializer()), impressions)
    }
}

/**
 * Adds one impression to the stored list, replacing a stored one with the same content id in its
 * place; a new content id goes to the end.
 */
class AddContentImpressionToSessionList(
    private val impression: ContentImpressionSession,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val key = AquavastPreferencesKey.ContentImpressionSessionList.preferencesKey
        val serializer = ListSerializer(ContentImpressionSession.serializer())
        val sessions = preferences[key]?.let { Json.decodeFromString(serializer, it) } ?: emptyList()
        val byContentId = sessions.associateBy { it.contentId }.toMutableMap()
        byContentId[impression.contentId] = impression
        preferences[key] = Json.encodeToString(serializer, byContentId.values.toList())
    }
}
