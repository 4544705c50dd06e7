/*
 * Persists app settings, encrypted tokens and session data in a Preferences DataStore. Each value
 * is exposed as a Flow derived from the DataStore's data stream, and each has a suspend save
 * function that writes through edit. The two content sessions are stored as JSON strings and
 * converted with kotlinx.serialization when read or written. The impression list can also be
 * merged one entry at a time inside a single edit, so the read and the write happen together.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import draravan.ContentFeedUpdateSession
import draravan.ContentImpressionSession
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import util.toDateString

/**
 * A single instance wraps the injected DataStore and keeps no cached copies, so every read goes
 * back to the stored preferences.
 */
@Singleton
class AquavastDataStore @Inject constructor(
  private val dataStore: DataStore<Preferences>
) {
    /**
     * Each flow maps the whole preferences snapshot, so it emits again whenever any key changes,
     * even when its own key is unchanged. It yields null while the key is absent.
     */
    val encryptedAccessToken: Flow<String?> =
        dataStore.data.map { it[AquavastPreferencesKey.EncryptedAccessToken.preferencesKey] }
    suspend fun saveEncryptedAccessToken(token: String) {
        dataStore.edit { it[AquavastPreferencesKey.EncryptedAccessToken.preferencesKey] = token }
    }

    val encryptedRefreshToken: Flow<String?> =
        dataStore.data.map { it[AquavastPreferencesKey.EncryptedRefreshToken.preferencesKey] }
    suspend fun saveEncryptedRefreshToken(token: String) {
        dataStore.edit { it[AquavastPreferencesKey.EncryptedRefreshToken.preferencesKey] = token }
    }

    val continuousAccessSession: Flow<String?> =
        dataStore.data.map { it[AquavastPreferencesKey.ContinuousAccessSession.preferencesKey] }
    suspend fun saveContinuousAccessSession(session: String) {
        dataStore.edit { it[AquavastPreferencesKey.ContinuousAccessSession.preferencesKey] = session }
    }

    /**
     * Removing the key makes encryptedAccessToken emit null. This differs from emptyAccessToken,
     * which keeps the key and makes the flow emit an empty string.
     */
    suspend fun removeAccessToken() {
        dataStore.edit({ it.remove(AquavastPreferencesKey.EncryptedAccessToken.preferencesKey) })
    }

    suspend fun removeRefreshToken() {
        dataStore.edit { mutablePreferences ->
            mutablePreferences.remove(AquavastPreferencesKey.EncryptedRefreshToken.preferencesKey)
        }
    }

    /**
     * Callers that read the token see "" rather than null after this call, so a null check alone
     * does not detect an emptied token.
     */
    suspend fun emptyAccessToken() {
        dataStore.edit(transform = { it[AquavastPreferencesKey.EncryptedAccessToken.preferencesKey] = "" })
    }

    suspend fun emptyRefreshToken() {
        dataStore.edit(transform = { it[AquavastPreferencesKey.EncryptedRefreshToken.preferencesKey] = "" })
    }

    val baaSDeviceAccount: Flow<String?> =
        dataStore.data.map { it[AquavastPreferencesKey.BaaSDeviceAccount.preferencesKey] }
    suspend fun saveBaaSDeviceAccount(account: String) {
        dataStore.edit { it[AquavastPreferencesKey.BaaSDeviceAccount.preferencesKey] = account }
    }

    /**
     * An absent key reads as false, so the flow emits false until a value is first saved.
     */
    val isContentPanelMoviePlayEnabled: Flow<Boolean> =
        dataStore.data.map { it[AquavastPreferencesKey.IsContentPanelMoviePlayEnabled.preferencesKey] ?: false }
    suspend fun saveContentPanelMoviePlayEnabled(enabled: Boolean) {
        dataStore.edit { it[AquavastPreferencesKey.IsContentPanelMoviePlayEnabled.preferencesKey] = enabled }
    }

    val defaultNotificationTime: Flow<Int?> =
        dataStore.data.map { it[AquavastPreferencesKey.DefaultNotificationTime.preferencesKey] }
    /**
     * Passing null deletes the key, so defaultNotificationTime emits null afterwards. Any other
     * value overwrites it.
     */
    suspend fun saveDefaultNotificationTime(time: Int?) {
        dataStore.edit {
            if (time == null) {
                it.remove(AquavastPreferencesKey.DefaultNotificationTime.preferencesKey)
            } else {
                it[AquavastPreferencesKey.DefaultNotificationTime.preferencesKey] = time
            }
        }
    }

    val defaultCalendarId: Flow<String?> =
        dataStore.data.map { it[AquavastPreferencesKey.DefaultCalendarId.preferencesKey] }
    suspend fun saveDefaultCalendarId(calendarId: String) {
        dataStore.edit { it[AquavastPreferencesKey.DefaultCalendarId.preferencesKey] = calendarId }
    }

    val defaultCalendarDuration: Flow<Int?> =
        dataStore.data.map { it[AquavastPreferencesKey.DefaultCalendarDuration.preferencesKey] }
    /**
     * Unlike the notification time, this duration cannot be cleared here, because the parameter is
     * non-null.
     */
    suspend fun saveDefaultCalendarDuration(duration: Int) {
        dataStore.edit { it[AquavastPreferencesKey.DefaultCalendarDuration.preferencesKey] = duration }
    }

    /**
     * The JSON is decoded on every emission. A stored string that does not match the serializer
     * makes decodeFromString throw inside the flow, and the collector receives that exception.
     */
    val contentImpressionSessionList: Flow<List<ContentImpressionSession>?> =
        dataStore.data.map { preferences ->
            preferences[AquavastPreferencesKey.ContentImpressionSessionList.preferencesKey]?.let {
                Json.decodeFromString(ListSerializer(ContentImpressionSession.serializer()), it)
            }
        }
    /**
     * Replaces the whole stored list with the given one. Entries with duplicate content ids are
     * kept as they are; only addContentImpressionToSessionList removes duplicates.
     */
    suspend fun saveContentImpressionSessionList(impressions: ArrayList<ContentImpressionSession>) {
        dataStore.edit {
            it[AquavastPreferencesKey.ContentImpressionSessionList.preferencesKey] =
                Json.encodeToString(ListSerializer(ContentImpressionSession.serializer()), impressions)
        }
    }

    val contentFeedSession: Flow<ContentFeedUpdateSession?> =
        dataStore.data.map { preferences ->
            preferences[AquavastPreferencesKey.ContentFeedUpdateSession.preferencesKey]?.let {
                Json.decodeFromString(ContentFeedUpdateSession.serializer(), it)
            }
        }
    suspend fun saveContentFeedSession(session: ContentFeedUpdateSession) {
        dataStore.edit {
            it[AquavastPreferencesKey.ContentFeedUpdateSession.preferencesKey] =
                Json.encodeToString(ContentFeedUpdateSession.serializer(), session)
        }
    }

    /**
     * Decoding, merging and encoding all run inside one edit block, so the read and the write form
     * one transaction. Two concurrent adds cannot overwrite each other's entry.
     */
    suspend fun addContentImpressionToSessionList(impression: ContentImpressionSession) {
        dataStore.edit { preferences ->
            val sessions =
                preferences[AquavastPreferencesKey.ContentImpressionSessionList.preferencesKey]?.let {
                    Json.decodeFromString(ListSerializer(ContentImpressionSession.serializer()), it)
                } ?: emptyList()
            // A stored session with the same content id is replaced by the new one
            val mapOfContentImpressionSession =
                sessions.associateBy { it.contentId }.toMutableMap()
            // associateBy keeps insertion order and, for repeated ids, the last entry. Adding A2
            // to a stored [A1, B1] gives [A2, B1], with A2 in A1's place. Adding C then gives [A2,
            // B1, C].
            mapOfContentImpressionSession[impression.contentId] = impression
            preferences[AquavastPreferencesKey.ContentImpressionSessionList.preferencesKey] =
                Json.encodeToString(
                    ListSerializer(ContentImpressionSession.serializer()),
                    mapOfContentImpressionSession.values.toList()
                )
        }
    }

    /**
     * Reads as false when the key has never been written.
     */
    val isDorveRenPlayEnabled: Flow<Boolean> =
        dataStore.data.map { it[AquavastPreferencesKey.DorveRenPlayEnabled.preferencesKey] ?: false }
    suspend fun saveDorveRenPlayEnabled(enabled: Boolean) {
        dataStore.edit { it[AquavastPreferencesKey.DorveRenPlayEnabled.preferencesKey] = enabled }
    }

    /**
     * An empty string is treated like a missing key and yields null. Any other value goes to
     * LocalDate.parse, which expects ISO yyyy-MM-dd text and throws otherwise. So toDateString
     * must produce that format for a saved date to read back.
     */
    val dorveRenLastPlayedDate: Flow<LocalDate?> =
        dataStore.data.map { preferences ->
            preferences[AquavastPreferencesKey.DorveRenLastPlayedDate.preferencesKey]
                ?.takeIf { it.isNotEmpty() }
                ?.let { LocalDate.parse(it) }
        }
    suspend fun saveDorveRenLastPlayedDate(date: LocalDate?) {
        dataStore.edit { mutablePreferences ->
            // An empty string is stored when there is no date
            mutablePreferences[AquavastPreferencesKey.DorveRenLastPlayedDate.preferencesKey] =
                date?.toDateString() ?: ""
        }
    }

    /**
     * Defaults to false, so the favorites-only filter is off until it is saved as enabled.
     */
    val newsFavoriteOnlyFilterEnabled: Flow<Boolean> =
        dataStore.data.map { it[AquavastPreferencesKey.NewsFavoriteOnlyFilterEnabled.preferencesKey] ?: false }

    suspend fun saveNewsFavoriteOnlyFilterEnabled(enabled: Boolean) {
        dataStore.edit { mutablePreferences ->
            mutablePreferences[AquavastPreferencesKey.NewsFavoriteOnlyFilterEnabled.preferencesKey] = enabled
        }
    }

    val browsingHistoryFavoriteOnlyFilterEnabled: Flow<Boolean> =
        dataStore.data.map { it[AquavastPreferencesKey.BrowsingHistoryFavoriteOnlyFilterEnabled.preferencesKey] ?: false }

    suspend fun saveBrowsingHistoryFavoriteOnlyFilterEnabled(enabled: Boolean) {
        dataStore.edit {
            it[AquavastPreferencesKey.BrowsingHistoryFavoriteOnlyFilterEnabled.preferencesKey] = enabled
        }
    }

    /**
     * Defaults to false, so the flow reports the dialog as unopened until true is saved.
     */
    val hasOpenedAboutFavoriteContentDialog: Flow<Boolean> =
        dataStore.data.map { it[AquavastPreferencesKey.HasOpenedAboutFavoriteContentDialog.preferencesKey] ?: false }

    suspend fun saveHasOpenedAboutFavoriteContentDialog(opened: Boolean) {
        dataStore.edit { it[AquavastPreferencesKey.HasOpenedAboutFavoriteContentDialog.preferencesKey] = opened }
    }
}
