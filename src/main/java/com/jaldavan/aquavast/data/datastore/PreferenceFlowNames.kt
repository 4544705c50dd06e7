package com.jaldavan.aquavast.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * AquavastPreferencesDataStore knows several of its flows under other names than the classes that
 * read them. Each name below stands for the flow that reads the entry the store's matching write
 * goes to.
 */

/** The first day of the week (written by saveSetting). */
typealias TimeFormatTypeFlow = FirstDayOfWeekFlow

/** The encrypted access token (written by saveToken). */
typealias NetworkFlow = EncryptedAccessTokenFlow

/** Whether the add-schedule onboarding dialog has been opened (written by saveProfile). */
typealias PrivacyFlow = AddScheduleOnboardingShownFlow

/** Whether the dialog about the IP skin selection has been opened (written by loadObject). */
typealias ThemeFlow = HasOpenedAboutIpSkinSelectDialogFlow

/** Whether the dialog about favorite IPs has been opened (written by loadSession). */
typealias UserFlow = HasOpenedAboutFavoriteIpDialogFlow

/** The default calendar id (written by saveValue). */
typealias SettingsFlow = DefaultCalendarIdFlow

/** Whether the dialog about news has been opened (written by loadItem). */
typealias NewsTypeFlow = HasOpenedAboutNewsDialogFlow

/** Whether the OS calendar onboarding dialog has been opened (written by loadFlow). */
typealias OnboardingFlow = OsCalendarOnboardingShownFlow

/** Whether the dialog about the browsing history has been opened (written by loadSettings). */
typealias BrowsingHistoryAboutScreenSessionsFlow = HasOpenedAboutBrowsingHistoryDialogFlow

/** The content feed update session (written by saveEntry), as RawFlow reads it. */
typealias ContentFeedSessionFlow = AquavastPreferencesFlows.RawFlow

/** The stored content impression sessions (written by saveList and saveItem). */
typealias BrowsingHistoryAnalyticsSessionsFlow = SessionFlowSource

/** When the app was last paused (written by saveLastSync). */
typealias PlaybackFlow = LastPausedAtFlow

/** The default calendar event duration (written by loadPage). */
typealias AppSyncSettingFlow = DefaultCalendarDurationFlow

/** The BaaS device account (written by saveLabel). */
typealias AccountFlow = BaaSDeviceAccountFlow

/** Whether the daily notification introduction has been confirmed (written by loadConfig). */
typealias AudioFlow = DailyNotificationIntroductionConfirmedFlow

/** The default notification time in minutes (written by saveRetryCount). */
typealias SyncFlow = DefaultNotificationTimeFlow

/** Whether to ask before hiding an official event (written by loadStatus). */
typealias VideoFlow = ShouldAskBeforeHideOfficialEventFlow

/**
 * Whether the dialog about favorite contents has been opened; false until loadList has marked it.
 */
class HasOpenedAboutFavoriteContentDialogFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> by (
    upstream.map { preferences ->
        preferences[AquavastPreferencesKey.HasOpenedAboutFavoriteContentDialog.preferencesKey] ?: false
    }
)

/** Whether the news list shows favorites only; false until setNotifications has written it. */
class NewsFavoriteOnlyFilterFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> by (
    upstream.map { preferences ->
        preferences[AquavastPreferencesKey.NewsFavoriteOnlyFilterEnabled.preferencesKey] ?: false
    }
)
