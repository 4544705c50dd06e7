package app.repository

import analytics.ContinuousAccessSessionId
import app.content2.FeatureState
import app.nintendo.model.CalendarConfig
import app.nintendo.model.CharacterType
import com.jaldavan.aquavast.data.datastore.*
import com.jaldavan.aquavast.data.datastore.AquavastPreferencesFlows.*
import core.model.skin.IpSkinSelectionBackupData
import draravan.ContentFeedUpdateSession
import draravan.ContentImpressionSession
import draravan.DraraVan
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import com.jaldavan.aquavast.data.datastore.AddScheduleOnboardingShownFlow as PrivacyFlow
import com.jaldavan.aquavast.data.datastore.AquavastPreferencesFlows.RawFlow
import com.jaldavan.aquavast.data.datastore.AquavastPreferencesFlows.RawFlow as ContentFeedSessionFlow
import com.jaldavan.aquavast.data.datastore.BaaSDeviceAccountFlow as AccountFlow
import com.jaldavan.aquavast.data.datastore.DailyNotificationIntroductionConfirmedFlow as AudioFlow
import com.jaldavan.aquavast.data.datastore.DefaultCalendarDurationFlow as AppSyncSettingFlow
import com.jaldavan.aquavast.data.datastore.DefaultCalendarIdFlow as SettingsFlow
import com.jaldavan.aquavast.data.datastore.DefaultNotificationTimeFlow as SyncFlow
import com.jaldavan.aquavast.data.datastore.EncryptedAccessTokenFlow as NetworkFlow
import com.jaldavan.aquavast.data.datastore.FirstDayOfWeekFlow as TimeFormatTypeFlow
import com.jaldavan.aquavast.data.datastore.HasOpenedAboutBrowsingHistoryDialogFlow as BrowsingHistoryAboutScreenSessionsFlow
import com.jaldavan.aquavast.data.datastore.HasOpenedAboutFavoriteIpDialogFlow as UserFlow
import com.jaldavan.aquavast.data.datastore.HasOpenedAboutIpSkinSelectDialogFlow as ThemeFlow
import com.jaldavan.aquavast.data.datastore.HasOpenedAboutNewsDialogFlow as NewsTypeFlow
import com.jaldavan.aquavast.data.datastore.LastPausedAtFlow as PlaybackFlow
import com.jaldavan.aquavast.data.datastore.OsCalendarOnboardingShownFlow as OnboardingFlow
import com.jaldavan.aquavast.data.datastore.SessionFlowSource as BrowsingHistoryAnalyticsSessionsFlow
import com.jaldavan.aquavast.data.datastore.ShouldAskBeforeHideOfficialEventFlow as VideoFlow

/**
 * Reads and writes the values kept in the app's preferences store (AquavastPreferencesDataStore).
 * Each getter hands out one flow over a stored entry; each write edits the store in one
 * transaction. Several members carry names that say little about the entry they touch: the
 * comments in AquavastPreferencesDataStore and PreferenceFlowNames say which entry that is.
 */
interface AppRepository {
    fun getAccountFlow(): AccountFlow
    fun getAppSyncSettingFlow(): AppSyncSettingFlow
    fun getAudioFlow(): AudioFlow
    fun getBrowsingHistoryAboutScreenSessionsFlow(): BrowsingHistoryAboutScreenSessionsFlow
    fun getBrowsingHistoryAnalyticsSessionsFlow(): BrowsingHistoryAnalyticsSessionsFlow
    fun getBrowsingHistoryFavoriteOnlyFilterFlow(): BrowsingHistoryFavoriteOnlyFilterFlow
    fun getCalendarLinkVisibleFlow(): CalendarLinkVisibleFlow
    fun getContentFeedSessionFlow(): ContentFeedSessionFlow
    fun getContentPanelMoviePlayEnabledFlow(): ContentPanelMoviePlayEnabledFlow
    fun getContinuousAccessSessionFlow(): ContinuousAccessSessionFlow
    fun getDorveRenLastPlayedDateFlow(): DorveRenLastPlayedDateFlow
    fun getDorveRenPlayEnabledFlow(): DorveRenPlayEnabledFlow
    fun getDraraVanFlow(): DraraVanFlow
    fun getHasOpenedAboutFavoriteContentDialogFlow(): HasOpenedAboutFavoriteContentDialogFlow
    fun getInvisibleCalendarIdsFlow(): InvisibleCalendarIdsFlow
    fun getIpSelectCompletedFlow(): IpSelectCompletedFlow
    fun getLastDorveRenImpressedDateFlow(): LastDorveRenImpressedDateFlow
    fun getLastDorveRenImpressedIdFlow(): LastDorveRenImpressedIdFlow
    fun getLocalDateFlow(): LocalDateFlow
    fun getMovieContentAutoPlayStateFlow(): MovieContentAutoPlayStateFlow
    fun getNetworkFlow(): NetworkFlow
    /** The encrypted refresh token, which saveEmail writes; empty when none is stored. */
    fun getEncryptedRefreshTokenFlow(): EncryptedRefreshTokenFlow
    fun getNewsFavoriteOnlyFilterFlow(): NewsFavoriteOnlyFilterFlow
    fun getNewsTypeFlow(): NewsTypeFlow
    fun getOnboardingCompletedFlow(): OnboardingCompletedFlow
    fun getOnboardingFlow(): OnboardingFlow
    fun getPlaybackFlow(): PlaybackFlow
    fun getPreferenceFlow(): PreferenceFlow
    fun getPrivacyFlow(): PrivacyFlow
    fun getRandomIpEnabledFlow(): RandomIpEnabledFlow
    fun getRandomIpSkinUpdatedDateFlow(): RandomIpSkinUpdatedDateFlow
    fun getRawFlow(): RawFlow
    fun getSelectedIpFlow(): SelectedIpFlow
    fun getSettingsFlow(): SettingsFlow
    fun getSkinSelectionBackupFlow(): SkinSelectionBackupFlow
    fun getStringFlow(): StringFlow
    fun getSyncFlow(): SyncFlow
    fun getThemeFlow(): ThemeFlow
    fun getTimeFormatTypeFlow(): TimeFormatTypeFlow
    fun getUserFlow(): UserFlow
    fun getVideoFlow(): VideoFlow

    suspend fun loadConfig()
    suspend fun loadCount()
    suspend fun loadData()
    suspend fun loadFlow()
    suspend fun loadItem()
    suspend fun loadList()
    suspend fun loadObject()
    suspend fun loadPage(page: Int)
    suspend fun loadRecord(characterType: CharacterType)
    suspend fun loadResult()
    suspend fun loadSession()
    suspend fun loadSettings()
    suspend fun loadState()
    suspend fun loadStatus()
    suspend fun saveAll(list: List<IpSkinSelectionBackupData>)
    suspend fun saveDate(date: LocalDate?)
    suspend fun saveDay(date: LocalDate?)
    suspend fun saveEmail(email: String)
    suspend fun saveEntry(entry: ContentFeedUpdateSession)
    suspend fun saveExpiry(date: LocalDate)
    suspend fun saveItem(impression: ContentImpressionSession)
    suspend fun saveKey(key: String?)
    suspend fun saveLabel(label: String)
    suspend fun saveLastSync(instant: Instant)
    suspend fun saveList(list: ArrayList<ContentImpressionSession>)
    suspend fun saveName(name: String)
    suspend fun saveObject(state: FeatureState)
    suspend fun saveProfile()
    suspend fun saveRecord(session: DraraVan)
    suspend fun saveRetryCount(count: Int?)
    suspend fun saveSet(set: Set<String>)
    suspend fun saveSetting(config: CalendarConfig)
    suspend fun saveTimestamp(time: ZonedDateTime?)
    suspend fun saveToken(token: String)
    suspend fun saveUrl(url: String)
    suspend fun saveValue(value: String)
    suspend fun setAutoUpdate(enabled: Boolean)
    suspend fun setDebug(debug: Boolean)
    suspend fun setEnabled(enabled: Boolean)
    suspend fun setFlag(flag: Boolean)
    suspend fun setNotifications(enabled: Boolean)
    suspend fun setOfflineMode(offline: Boolean)
    suspend fun setVisible(visible: Boolean)

    /*
     * The names the repositories read and write the store by; each is one of the members above.
     */

    fun getDraraVan(): Flow<DraraVan?> = getDraraVanFlow()

    fun getContinuousAccessSessionId(): Flow<ContinuousAccessSessionId?> = getContinuousAccessSessionFlow()

    fun getContentImpressionSessions(): Flow<List<ContentImpressionSession>> =
        getBrowsingHistoryAnalyticsSessionsFlow()

    /** The stored content feed update session, which saveEntry writes. */
    fun getSearchStore(): Flow<ContentFeedUpdateSession?> = getRawFlow()

    fun getLastPausedAt(): Flow<Instant> = getPlaybackFlow()

    /** The signed-in device account id, which saveLabel writes. */
    fun getUserStore(): Flow<String> = getAccountFlow()

    /** The selected IP skin, which loadRecord writes. */
    fun getSkinIpStore(): Flow<CharacterType> = getSelectedIpFlow()

    /** When the random IP skin was last changed, which saveTimestamp writes. */
    fun getIotaStore(): Flow<ZonedDateTime?> = getRandomIpSkinUpdatedDateFlow()

    /** Whether the IP skin selection was completed, which setOfflineMode writes. */
    fun getBetaStore(): Flow<Boolean> = getIpSelectCompletedFlow()

    /** The per-account skin backups, which saveAll writes. */
    fun getEtaStore(): Flow<List<IpSkinSelectionBackupData>> = getSkinSelectionBackupFlow()

    /** Whether a random IP skin is shown, which setAutoUpdate writes. */
    fun getKappaStore(): Flow<Boolean> = getRandomIpEnabledFlow()

    /** Whether the dialog about the IP skin selection was opened, which loadObject marks. */
    fun getOnboardingStore(): Flow<Boolean> = getThemeFlow()

    /** The date the empty-schedule image was last picked, which saveDay writes. */
    fun getLocalDateStore(): Flow<LocalDate?> = getLocalDateFlow()

    /** The id of the picked empty-schedule image, which saveKey writes. */
    fun getDeviceStore(): Flow<String?> = getStringFlow()

    /** Whether content panel movies play, which setFlag writes. */
    val epsilonStore: Flow<Boolean>
        get() = getContentPanelMoviePlayEnabledFlow()

    /** The movie auto-play state, which saveObject writes. */
    val lambdaStore: Flow<FeatureState?>
        get() = getMovieContentAutoPlayStateFlow()

    /** Whether the daily notification introduction was confirmed, which saveFlag marks. */
    val audioStore: Flow<Boolean>
        get() = getAudioFlow()

    suspend fun saveFlag() = loadConfig()

    /** Whether to ask before hiding an official event, which loadStatus turns off. */
    val videoStore: Flow<Boolean>
        get() = getVideoFlow()
}
