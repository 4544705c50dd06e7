package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import app.nintendo.model.CalendarConfig
import draravan.ContentImpressionSession

/**
 * Provides a [Flow] of boolean values indicating whether the news "unread only" filter is enabled.
 * This flow is derived from the given [Flow] of [Preferences], using the [NewsUnreadOnlyFilterEnabled] key.
 * If the value is not set, it defaults to `false`.
 *
 * @param upstream The [Flow] of [Preferences] from which this flow is derived.
 */
class PreferenceFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> by (
    upstream.map {
        /**
         * A missing key reads as null, so `false` stands in until the filter has first been
         * written. Unset and explicitly disabled both give `false` and cannot be told apart here.
         * The elvis only type-checks as a `Flow<Boolean>` because this key holds a Boolean. Each
         * upstream `Preferences` emission yields exactly one value, even when this key did not
         * change, so collectors may see the same value repeated. Nothing here drops those repeats.
         * The flow is cold: every collector collects `upstream` on its own and repeats this
         * lookup.
         */
        it[AquavastPreferencesKey.NewsUnreadOnlyFilterEnabled.preferencesKey] ?: false
    }
)

/**
 * Provides a [Flow] of the stored [ContentImpressionSession] list.
 * The list is stored as JSON under the [ContentImpressionSessionList] key; if the value is not set,
 * an empty list is returned.
 *
 * @param upstream The [Flow] of [Preferences] from which this flow is derived.
 */
class SessionFlowSource(
    private val upstream: Flow<Preferences>
) : Flow<List<ContentImpressionSession>> by (upstream.map { preferences ->
    preferences[AquavastPreferencesKey.ContentImpressionSessionList.preferencesKey]
        ?.let { json -> Json.decodeFromString<List<ContentImpressionSession>>(json) }
        .orEmpty()
})

/**
 * Provides a [Flow] of boolean values indicating whether the "About News Dialog" has been opened.
 * This flow is derived from the given [Flow] of [Preferences], using the [HasOpenedAboutNewsDialog] key.
 *
 * @param upstream The [Flow] of [Preferences] from which this flow is derived.
 */
class HasOpenedAboutNewsDialogFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> by (
    upstream.map { preferences ->
        preferences[AquavastPreferencesKey.HasOpenedAboutNewsDialog.preferencesKey] ?: false
    }
)

/**
 * Provides a [Flow] of boolean values indicating whether the "About Browsing History Dialog" has been opened.
 * This flow is derived from the given [Flow] of [Preferences], using the [HasOpenedAboutBrowsingHistoryDialog] key.
 *
 * @param upstream The [Flow] of [Preferences] from which this flow is derived.
 */
class HasOpenedAboutBrowsingHistoryDialogFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> by (
    upstream.map { preferences ->
        preferences[AquavastPreferencesKey.HasOpenedAboutBrowsingHistoryDialog.preferencesKey] ?: false
    }
)

/**
 * Provides a [Flow] of boolean values indicating whether the "About IP Skin Select Dialog" has been opened.
 * This flow is derived from the given [Flow] of [Preferences], using the [HasOpenedAboutIpSkinSelectDialog] key.
 *
 * @param upstream The [Flow] of [Preferences] from which this flow is derived.
 */
class HasOpenedAboutIpSkinSelectDialogFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> by (
    upstream.map { preferences ->
        preferences[AquavastPreferencesKey.HasOpenedAboutIpSkinSelectDialog.preferencesKey] ?: false
    }
)

/**
 * Provides a [Flow] of boolean values indicating whether the "About Favorite IP Dialog" has been opened.
 * This flow is derived from the given [Flow] of [Preferences], using the [HasOpenedAboutFavoriteIpDialog] key.
 *
 * @param upstream The [Flow] of [Preferences] from which this flow is derived.
 */
class HasOpenedAboutFavoriteIpDialogFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> by (
    upstream.map { preferences ->
        preferences[AquavastPreferencesKey.HasOpenedAboutFavoriteIpDialog.preferencesKey] ?: false
    }
)

/**
 * Provides a [Flow] of [CalendarConfig] objects representing the user's preferred first day of the week.
 * This flow is derived from the given [Flow] of [Preferences], using the [FirstDayOfWeek] key.
 * If the value is not set, it defaults to [CalendarConfig.SUNDAY].
 *
 * @param upstream The [Flow] of [Preferences] from which this flow is derived.
 */
class FirstDayOfWeekFlow(
    private val upstream: Flow<Preferences>
) : Flow<CalendarConfig> by (
    upstream.map { preferences ->
        preferences[AquavastPreferencesKey.FirstDayOfWeek.preferencesKey]?.let { json ->
            Json.decodeFromString<CalendarConfig>(json)
        }
            ?: CalendarConfig.SUNDAY
    }
)

/**
 * Extracts a [Flow] of encrypted access tokens from a given [Flow] of [Preferences].
 * If the token is not set, an empty string is returned.
 *
 * @param upstream The [Flow] of [Preferences] from which this flow is derived.
 */
class EncryptedAccessTokenFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> by (
    upstream.map { preferences ->
        preferences[AquavastPreferencesKey.EncryptedAccessToken.preferencesKey] ?: ""
    }
)

/**
 * Extracts a [Flow] of encrypted refresh tokens from a given [Flow] of [Preferences].
 * If the token is not set, an empty string is returned.
 *
 * @param upstream The [Flow] of [Preferences] from which this flow is derived.
 */
class EncryptedRefreshTokenFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> by (
    upstream.map { preferences ->
        preferences[AquavastPreferencesKey.EncryptedRefreshToken.preferencesKey] ?: ""
    }
)

/**
 * Extracts a [Flow] of the stored BaaS device account value from a given [Flow] of [Preferences].
 * If the value is not set, an empty string is returned.
 *
 * @param upstream The [Flow] of [Preferences] from which this flow is derived.
 */
class BaaSDeviceAccountFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> by (
    upstream.map { preferences ->
        preferences[AquavastPreferencesKey.BaaSDeviceAccount.preferencesKey] ?: ""
    }
)
