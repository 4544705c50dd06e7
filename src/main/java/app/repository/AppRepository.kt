package app.repository

import app.calendar.CalendarDuration
import app.calendar.CalendarViewMode
import app.calendar.NotificationTime
import app.feed.FeedSortOrder
import app.settings.Region
import app.settings.Theme
import com.jaldavan.aquavast.data.datastore.EventLogger
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime

/** Reads and writes the values kept in the app's preferences store. */
interface AppRepository {
    /**
     * Each property exposes one stored preference through a flow type nested in EventLogger,
     * paired with a setter, mark or clear call below.
     */
    val sessionToken: EventLogger.SessionTokenFlow
    val lastFeedUpdateTime: EventLogger.LastFeedUpdateTimeFlow
    val favoriteIpIds: EventLogger.FavoriteIpIdsFlow
    val browsingHistoryFavoriteOnlyFilter: EventLogger.BrowsingHistoryFavoriteOnlyFilterFlow
    val userId: EventLogger.UserIdFlow
    val contentLanguage: EventLogger.ContentLanguageFlow
    val tutorialShown: EventLogger.TutorialShownFlow
    val privacyPolicyVersion: EventLogger.PrivacyPolicyVersionFlow
    val region: EventLogger.RegionFlow
    val calendarViewMode: EventLogger.CalendarViewModeFlow
    val widgetEnabled: EventLogger.WidgetEnabledFlow
    val unavailableNoticeShown: EventLogger.UnavailableNoticeShownFlow
    val termsAgreed: EventLogger.TermsAgreedFlow
    val reviewPromptShown: EventLogger.ReviewPromptShownFlow
    val lastDorveRenImpressedId: EventLogger.LastDorveRenImpressedIdFlow
    val unreadNewsCount: EventLogger.UnreadNewsCountFlow
    val pushToken: EventLogger.PushTokenFlow
    val theme: EventLogger.ThemeFlow
    val lastReviewPromptDate: EventLogger.LastReviewPromptDateFlow
    val notificationEnabled: EventLogger.NotificationEnabledFlow
    val analyticsConsent: EventLogger.AnalyticsConsentFlow
    val randomIpSkinUpdatedDate: EventLogger.RandomIpSkinUpdatedDateFlow
    val hasOpenedAboutFavoriteContentDialog: EventLogger.HasOpenedAboutFavoriteContentDialogFlow
    val calendarLinkVisible: EventLogger.CalendarLinkVisibleFlow
    val lastLaunchDate: EventLogger.LastLaunchDateFlow
    val selectedIpIds: EventLogger.SelectedIpIdsFlow
    val defaultCalendarDuration: EventLogger.DefaultCalendarDurationFlow
    val favoriteIpSelectCompleted: EventLogger.FavoriteIpSelectCompletedFlow
    val randomIpEnabled: EventLogger.RandomIpEnabledFlow
    val defaultNotificationTime: EventLogger.DefaultNotificationTimeFlow
    val lastDorveRenImpressedDate: EventLogger.LastDorveRenImpressedDateFlow
    val invisibleCalendarIds: EventLogger.InvisibleCalendarIdsFlow
    val introCompleted: EventLogger.IntroCompletedFlow
    val calendarReminderEnabled: EventLogger.CalendarReminderEnabledFlow
    val onboarding: EventLogger.OnboardingFlow
    val ipSelectCompleted: EventLogger.IpSelectCompletedFlow
    val lastShownBannerId: EventLogger.LastShownBannerIdFlow
    val lastNotificationCheckTime: EventLogger.LastNotificationCheckTimeFlow
    val appVersion: EventLogger.AppVersionFlow
    val hiddenContentIds: EventLogger.HiddenContentIdsFlow
    suspend fun setLastFeedUpdateTime(time: Instant)
    suspend fun setCalendarLinkVisible(visible: Boolean)
    /**
     * The parameter is nullable, so callers may pass null instead of a count.
     */
    suspend fun setUnreadNewsCount(count: Int?)
    /**
     * The mark functions take no value, and this interface offers no call that unsets any of them.
     */
    suspend fun markHasOpenedAboutFavoriteContentDialog()
    suspend fun markTutorialShown()
    suspend fun setPushToken(token: String)
    suspend fun clearSessionToken()
    /**
     * LocalDate carries no time or zone, so the caller decides which day counts as the launch
     * date.
     */
    suspend fun setLastLaunchDate(date: LocalDate)
    suspend fun setUserId(userId: String)
    suspend fun markTermsAgreed()
    suspend fun setSessionToken(token: String)
    /**
     * Takes a ZonedDateTime, so the zone goes with the value, unlike the Instant taken by
     * setLastFeedUpdateTime.
     */
    suspend fun setLastNotificationCheckTime(time: ZonedDateTime)
    /**
     * Selected ids come as an ArrayList, so duplicates and order are passed through, unlike the
     * Set taken by setFavoriteIpIds.
     */
    suspend fun setSelectedIpIds(ids: ArrayList<String>)
    suspend fun setNotificationEnabled(enabled: Boolean)
    suspend fun setContentLanguage(language: String)
    suspend fun setRandomIpEnabled(enabled: Boolean)
    suspend fun markIpSelectCompleted()
    suspend fun setBrowsingHistoryFavoriteOnlyFilter(enabled: Boolean)
    suspend fun setDefaultCalendarDuration(duration: CalendarDuration)
    suspend fun setAnalyticsConsent(granted: Boolean)
    suspend fun markFavoriteIpSelectCompleted()
    suspend fun markIntroCompleted()
    suspend fun setLastDorveRenImpressedId(id: String)
    suspend fun setLastShownBannerId(id: String)
    suspend fun markOnboardingCompleted()
    suspend fun clearHiddenContentIds()
    /**
     * Takes a List, so the parameter type does not remove duplicate calendar ids.
     */
    suspend fun setInvisibleCalendarIds(ids: List<String>)
    suspend fun markReviewPromptShown()
    suspend fun setDefaultNotificationTime(time: NotificationTime)
    suspend fun setTheme(theme: Theme)
    suspend fun setAppVersion(version: Int)
    suspend fun markUnavailableNoticeShown()
    suspend fun setLastDorveRenImpressedDate(date: LocalDate)
    suspend fun setCalendarReminderEnabled(enabled: Boolean)
    suspend fun clearFavoriteIpIds()
    suspend fun setWidgetEnabled(enabled: Boolean)
    suspend fun setRegion(region: Region)
    /**
     * A Set argument has already collapsed any duplicate ids before this call.
     */
    suspend fun setFavoriteIpIds(ids: Set<String>)
    suspend fun setPrivacyPolicyVersion(version: String)
    suspend fun setCalendarViewMode(mode: CalendarViewMode)
    suspend fun setLastReviewPromptDate(date: LocalDate)
    suspend fun setFeedSortOrder(order: FeedSortOrder)
    /**
     * One call for every value, in contrast to the single-key clear functions above.
     */
    suspend fun clearAll()
}
