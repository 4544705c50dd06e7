/*
 * Small write objects for the preferences store: a caller builds one, passing the value to store
 * to its constructor when it needs one, and hands it to the store's edit, which later calls invoke
 * with the mutable preferences. Most classes set one key directly, storing an Int of minutes, a
 * String, a Boolean or a JSON text made with kotlinx serialization. The dialog-flag savers,
 * ClearSessionPreferences and the calendar, skin and week savers instead call a MutablePreferences
 * extension of the same name and add nothing of their own. Apart from their constructor values,
 * the objects keep no state, and invoke changes only the preferences it is given.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import app.nintendo.model.CalendarConfig
import app.nintendo.model.CharacterType
import draravan.ContentFeedUpdateSession
import java.time.LocalDate
import kotlinx.serialization.json.Json
import util.toDateString

/*
 * The writes AquavastPreferencesDataStore hands to DataStore.edit. Each one is a
 * (MutablePreferences) -> Unit, so edit runs it as one transaction over the current preferences.
 */

class HasOpenedAboutFavoriteIpDialogSaver : suspend (MutablePreferences) -> Unit {
    /**
     * This class has no constructor value, so the write is whatever
     * saveHasOpenedAboutFavoriteIpDialog does to the preferences passed in, and one instance can
     * be handed to edit any number of times.
     */
    override suspend fun invoke(preferences: MutablePreferences) = preferences.saveHasOpenedAboutFavoriteIpDialog()
}

/**
 * Like the other dialog-flag savers below, this class holds nothing and forwards the same
 * preferences object to its extension, so each write lands in the edit that called it.
 */
class HasOpenedAddScheduleOnboardingDialogSaver : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) =
        preferences.saveHasOpenedAddScheduleOnboardingDialog()
}

class HasOpenedAboutFavoriteContentDialogSaver : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) =
        preferences.saveHasOpenedAboutFavoriteContentDialog()
}

class HasOpenedAboutNewsDialogSaver : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) = preferences.saveHasOpenedAboutNewsDialog()
}

class HasOpenedAboutBrowsingHistoryDialogSaver : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) =
        preferences.saveHasOpenedAboutBrowsingHistoryDialog()
}

class HasOpenedOSCalendarOnboardingDialogSaver : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) =
        preferences.saveHasOpenedOSCalendarOnboardingDialog()
}

class HasOpenedAboutIpSkinSelectDialogSaver : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) =
        preferences.saveHasOpenedAboutIpSkinSelectDialog()
}

/** Drops the screen session, the impression list and the last paused time. */
class ClearSessionPreferences : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) = preferences.clearSessionPreferences()
}

/**
 * Because ids is a Set, duplicate calendar ids collapse before the write, and the whole set goes
 * to saveInvisibleCalendarIds in one call. An empty set is passed on unchanged.
 */
class InvisibleCalendarIdsSaver(private val ids: Set<String>) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) = preferences.saveInvisibleCalendarIds(ids)
}

/**
 * The chosen character type is held until edit runs and is then passed unchanged to
 * saveSelectedIp.
 */
class SelectedIpSaver(private val selectedIp: CharacterType) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) = preferences.saveSelectedIp(selectedIp)
}

/**
 * The CalendarConfig given at construction is forwarded as is. How it becomes a stored entry is
 * decided by saveFirstDayOfWeek.
 */
class FirstDayOfWeekSaver(private val firstDayOfWeek: CalendarConfig) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) = preferences.saveFirstDayOfWeek(firstDayOfWeek)
}

/** Stores the default notification time in minutes; null removes it. */
class SaveRetryCount(private val minutes: Int?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // A null value removes the key instead of storing a marker, so a later read finds the
        // entry absent. For example, SaveRetryCount(30) stores 30 under DefaultNotificationTime,
        // and SaveRetryCount(null) deletes it.
        if (minutes == null) {
            preferences.remove(AquavastPreferencesKey.DefaultNotificationTime.preferencesKey)
        } else {
            preferences[AquavastPreferencesKey.DefaultNotificationTime.preferencesKey] = minutes
        }
    }
}

class SaveToken(private val token: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The value is stored as given under the EncryptedAccessToken key and replaces any earlier
        // value. Nothing here transforms it.
        preferences[AquavastPreferencesKey.EncryptedAccessToken.preferencesKey] = token
    }
}

class SaveEmail(private val token: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The constructor value named token is written under the EncryptedRefreshToken key,
        // overwriting the previous one.
        preferences[AquavastPreferencesKey.EncryptedRefreshToken.preferencesKey] = token
    }
}

/** Stores the date the daily animation was last played; null stores "", which reads back as none. */
class SaveDate(private val date: LocalDate?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The key always receives a String here and is never removed, so after any SaveDate the
        // entry exists, holding either the formatted date or "".
        preferences[AquavastPreferencesKey.DorveRenLastPlayedDate.preferencesKey] = date?.toDateString() ?: ""
    }
}

class SaveContinuousAccessSession(private val session: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The session text is stored verbatim. Unlike SaveContentFeedSession, this class does no
        // JSON encoding.
        preferences[AquavastPreferencesKey.ContinuousAccessSession.preferencesKey] = session
    }
}

class SaveContentPanelMoviePlayEnabled(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AquavastPreferencesKey.IsContentPanelMoviePlayEnabled.preferencesKey] = enabled
    }
}

class SaveDefaultCalendarId(private val calendarId: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AquavastPreferencesKey.DefaultCalendarId.preferencesKey] = calendarId
    }
}

/** Stores the default event duration in minutes. */
class SaveDefaultCalendarDuration(private val minutes: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The minute count is stored as given; nothing in this class bounds it, so 0 or a negative
        // number goes in unchanged.
        preferences[AquavastPreferencesKey.DefaultCalendarDuration.preferencesKey] = minutes
    }
}

class SaveBrowsingHistoryFavoriteOnlyFilter(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AquavastPreferencesKey.BrowsingHistoryFavoriteOnlyFilterEnabled.preferencesKey] = enabled
    }
}

class SaveDorveRenPlayEnabled(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AquavastPreferencesKey.DorveRenPlayEnabled.preferencesKey] = enabled
    }
}

class SaveBaaSDeviceAccount(private val account: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The account text replaces any stored BaaSDeviceAccount value as a whole.
        preferences[AquavastPreferencesKey.BaaSDeviceAccount.preferencesKey] = account
    }
}

class SaveContentFeedSession(private val session: ContentFeedUpdateSession) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The session is encoded with its generated serializer into one JSON string, so the key
        // holds text that a reader must decode with the same serializer. Each call replaces the
        // whole stored session.
        preferences[AquavastPreferencesKey.ContentFeedUpdateSession.preferencesKey] =
            Json.encodeToString(ContentFeedUpdateSession.serializer(), session)
    }
}
