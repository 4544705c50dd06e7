/*
 * Implements AppRepository on top of two Jetpack DataStore<Preferences> instances. Reads are
 * exposed as wrapper objects that are built once over each store's data stream. Writes go through
 * DataStore.edit, with one transform object per setting. The main store backs every wrapper and
 * every write except the skin-selection backup, which reads and writes only the second store, so
 * edits that clear the main store leave that backup alone. Getters return the stored wrapper
 * instance, and each write suspends until DataStore has finished its transaction; a few writes log
 * their value through Timber first.
 */
package com.jaldavan.aquavast.data.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.nintendo.model.CalendarConfig
import app.nintendo.model.CharacterType
import app.content2.FeatureState
import app.repository.AppRepository
import app.repository.ClearCacheContinuation
import analytics.ContinuousAccessSessionId
import com.jaldavan.aquavast.data.datastore.AquavastPreferencesFlows.*
import core.model.skin.IpSkinSelectionBackupData
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime
import draravan.ContentFeedUpdateSession
import draravan.ContentImpressionSession
import draravan.DraraVan
import timber.log.Timber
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
import com.jaldavan.aquavast.data.datastore.SetIpSelectCompleted as SetOfflineMode
import com.jaldavan.aquavast.data.datastore.ShouldAskBeforeHideOfficialEventFlow as VideoFlow

/**
 * Both stores come from the caller, and this class keeps no cache or scope beyond the wrapper
 * fields. DataStore allows only one instance per file in a process, so creating the stores is the
 * caller's job. The backup data is kept apart from the main data only if the two stores point at
 * different files.
 */
class AquavastPreferencesDataStore(
    private val dataStore: DataStore<Preferences>,
    private val backupDataStore: DataStore<Preferences>
) : AppRepository {
    /**
     * Each main-store wrapper gets the same dataStore.data flow. DataStore emits a full
     * Preferences snapshot after every committed edit, so any of these wrappers can receive an
     * emission caused by a change to an unrelated key.
     */
    private val onboardingCompletedFlow = OnboardingCompletedFlow(dataStore.data)
    private val lastDorveRenImpressedIdFlow = LastDorveRenImpressedIdFlow(dataStore.data)
    private val lastDorveRenImpressedDateFlow = LastDorveRenImpressedDateFlow(dataStore.data)
    private val dorveRenLastPlayedDateFlow = DorveRenLastPlayedDateFlow(dataStore.data)
    private val dorveRenPlayEnabledFlow = DorveRenPlayEnabledFlow(dataStore.data)
    private val selectedIpFlow = SelectedIpFlow(dataStore.data)
    private val randomIpEnabledFlow = RandomIpEnabledFlow(dataStore.data)
    private val randomIpSkinUpdatedDateFlow = RandomIpSkinUpdatedDateFlow(dataStore.data)
    private val localDateFlow = LocalDateFlow(dataStore.data)
    private val continuousAccessSessionFlow = ContinuousAccessSessionFlow(dataStore.data)
    private val draraVanFlow = DraraVanFlow(dataStore.data)
    private val stringFlow = StringFlow(dataStore.data)
    private val ipSelectCompletedFlow = IpSelectCompletedFlow(dataStore.data)
    private val invisibleCalendarIdsFlow = InvisibleCalendarIdsFlow(dataStore.data)
    private val contentPanelMoviePlayEnabledFlow = ContentPanelMoviePlayEnabledFlow(dataStore.data)

    // Read from the separate backup store
    private val skinSelectionBackupFlow = SkinSelectionBackupFlow(backupDataStore.data)
    /**
     * From here on, the main store is used again; only the field above reads backupDataStore.
     */
    private val movieContentAutoPlayStateFlow = MovieContentAutoPlayStateFlow(dataStore.data)
    private val calendarLinkVisibleFlow = CalendarLinkVisibleFlow(dataStore.data)
    /**
     * Many of the types below are import aliases, so the class actually built differs from the
     * name shown. For example, TimeFormatTypeFlow builds FirstDayOfWeekFlow, NetworkFlow builds
     * EncryptedAccessTokenFlow and ThemeFlow builds HasOpenedAboutIpSkinSelectDialogFlow. When
     * tracing a key, search for the real class in the import list.
     */
    private val timeFormatTypeFlow = TimeFormatTypeFlow(dataStore.data)
    private val networkFlow = NetworkFlow(dataStore.data)
    private val encryptedRefreshTokenFlow = EncryptedRefreshTokenFlow(dataStore.data)
    private val themeFlow = ThemeFlow(dataStore.data)
    private val userFlow = UserFlow(dataStore.data)
    private val settingsFlow = SettingsFlow(dataStore.data)
    private val newsTypeFlow = NewsTypeFlow(dataStore.data)
    private val onboardingFlow = OnboardingFlow(dataStore.data)
    private val browsingHistoryAboutScreenSessionsFlow = BrowsingHistoryAboutScreenSessionsFlow(dataStore.data)
    /**
     * ContentFeedSessionFlow and RawFlow are both aliases of AquavastPreferencesFlows.RawFlow. As
     * a result, this field and rawFlow are two separate instances of one class over the same data.
     */
    private val contentFeedSessionFlow = ContentFeedSessionFlow(dataStore.data)
    private val browsingHistoryFavoriteOnlyFilterFlow = BrowsingHistoryFavoriteOnlyFilterFlow(dataStore.data)
    private val preferenceFlow = PreferenceFlow(dataStore.data)
    private val newsFavoriteOnlyFilterFlow = NewsFavoriteOnlyFilterFlow(dataStore.data)
    private val hasOpenedAboutFavoriteContentDialogFlow =
        HasOpenedAboutFavoriteContentDialogFlow(dataStore.data)
    private val rawFlow = RawFlow(dataStore.data)
    private val playbackFlow = PlaybackFlow(dataStore.data)
    private val appSyncSettingFlow = AppSyncSettingFlow(dataStore.data)
    private val accountFlow = AccountFlow(dataStore.data)
    /**
     * BrowsingHistoryAnalyticsSessionsFlow is the alias for SessionFlowSource, and the next
     * field's PrivacyFlow is AddScheduleOnboardingShownFlow.
     */
    private val browsingHistoryAnalyticsSessionsFlow = BrowsingHistoryAnalyticsSessionsFlow(dataStore.data)
    private val privacyFlow = PrivacyFlow(dataStore.data)
    private val audioFlow = AudioFlow(dataStore.data)
    private val syncFlow = SyncFlow(dataStore.data)
    private val videoFlow = VideoFlow(dataStore.data)

    /**
     * Like every get method here, this hands back the field built at construction, so repeated
     * calls return the same object and never touch the store.
     */
    override fun getBrowsingHistoryAboutScreenSessionsFlow(): BrowsingHistoryAboutScreenSessionsFlow {
        return browsingHistoryAboutScreenSessionsFlow
    }

    override fun getPlaybackFlow(): PlaybackFlow {
        return playbackFlow
    }

    /**
     * The instant is written by SetLastPausedAt, and the log label says storeLastPausedAt.
     * Timber.tag sets a tag only for the next log call on the calling thread, which is the d call
     * right after it.
     */
    override suspend fun saveLastSync(instant: Instant) {
        Timber.tag("AquavastPreferencesDataStore")
        Timber.d("storeLastPausedAt: $instant")
        dataStore.edit(SetLastPausedAt(instant))
    }

    override fun getThemeFlow(): ThemeFlow {
        return themeFlow
    }

    /**
     * SetOfflineMode is an alias of SetIpSelectCompleted, so the boolean goes to that transform.
     */
    override suspend fun setOfflineMode(offline: Boolean) {
        dataStore.edit(SetOfflineMode(offline))
    }

    /**
     * A null count is passed straight to SaveRetryCount; how a null is stored is decided inside
     * that transform. The same applies to the nullable arguments of saveDate, saveTimestamp,
     * saveKey and saveDay.
     */
    override suspend fun saveRetryCount(count: Int?) {
        dataStore.edit(SaveRetryCount(count))
    }

    /**
     * Despite its name, this method writes rather than reads. It runs
     * HasOpenedAboutFavoriteIpDialogSaver with no argument, so the value stored is fixed inside
     * that transform, and calling it again repeats the same edit.
     */
    override suspend fun loadSession() {
        dataStore.edit(HasOpenedAboutFavoriteIpDialogSaver())
    }

    override fun getContentPanelMoviePlayEnabledFlow(): ContentPanelMoviePlayEnabledFlow {
        return contentPanelMoviePlayEnabledFlow
    }

    override fun getOnboardingFlow(): OnboardingFlow {
        return onboardingFlow
    }

    override fun getRawFlow(): RawFlow {
        return rawFlow
    }

    override fun getAccountFlow(): AccountFlow {
        return accountFlow
    }

    override fun getRandomIpEnabledFlow(): RandomIpEnabledFlow {
        return randomIpEnabledFlow
    }

    override fun getAudioFlow(): AudioFlow {
        return audioFlow
    }

    override fun getVideoFlow(): VideoFlow {
        return videoFlow
    }

    override fun getSyncFlow(): SyncFlow {
        return syncFlow
    }

    /**
     * A write with no argument, like loadSession: the whole effect is set by
     * HasOpenedAddScheduleOnboardingDialogSaver.
     */
    override suspend fun saveProfile() {
        dataStore.edit(HasOpenedAddScheduleOnboardingDialogSaver())
    }

    override fun getLocalDateFlow(): LocalDateFlow {
        return localDateFlow
    }

    override suspend fun saveToken(token: String) {
        dataStore.edit(SaveToken(token))
    }

    /**
     * Another write with no argument, running SetDailyNotificationIntroductionConfirmed; the load
     * methods without parameters in this class all work this way.
     */
    override suspend fun loadConfig() {
        dataStore.edit(SetDailyNotificationIntroductionConfirmed())
    }

    override suspend fun saveDate(date: LocalDate?) {
        dataStore.edit(SaveDate(date))
    }

    /**
     * The log wraps name in ContinuousAccessSessionId only to build the message text. The value
     * stored is the plain string given to SaveContinuousAccessSession.
     */
    override suspend fun saveName(name: String) {
        Timber.tag("AquavastPreferencesDataStore")
        Timber.d("continuousAccessSession: ${ContinuousAccessSessionId(name)}")
        dataStore.edit(SaveContinuousAccessSession(name))
    }

    override fun getSelectedIpFlow(): SelectedIpFlow {
        return selectedIpFlow
    }

    /**
     * The store is cleared by ClearSessionPreferences, not by a read. The log label mentions
     * DraraVan analytics, but which keys are removed is decided inside that transform.
     */
    override suspend fun loadState() {
        Timber.tag("AquavastPreferencesDataStore")
        Timber.d("clearAllAboutAnalyticsDraraVan")
        dataStore.edit(ClearSessionPreferences())
    }

    override fun getNewsFavoriteOnlyFilterFlow(): NewsFavoriteOnlyFilterFlow {
        return newsFavoriteOnlyFilterFlow
    }

    override suspend fun saveEmail(email: String) {
        dataStore.edit(SaveEmail(email))
    }

    override suspend fun saveTimestamp(time: ZonedDateTime?) {
        dataStore.edit(SetRandomIpSkinUpdatedDate(time))
    }

    /**
     * The whole list is written into the debug log through its toString, so that line grows with
     * the list size.
     */
    override suspend fun saveList(list: ArrayList<ContentImpressionSession>) {
        Timber.tag("AquavastPreferencesDataStore")
        Timber.d("storeContentImpressionSessionList: $list")
        dataStore.edit(SaveContentImpressionSessionList(list))
    }

    override suspend fun setEnabled(enabled: Boolean) {
        dataStore.edit(SetNewsUnreadOnlyFilter(enabled))
    }

    override fun getInvisibleCalendarIdsFlow(): InvisibleCalendarIdsFlow {
        return invisibleCalendarIdsFlow
    }

    /**
     * The key, which may be null, is stored through SetRandomEmptyScheduleImageId; nothing here
     * checks it.
     */
    override suspend fun saveKey(key: String?) {
        dataStore.edit(SetRandomEmptyScheduleImageId(key))
    }

    override fun getDorveRenPlayEnabledFlow(): DorveRenPlayEnabledFlow {
        return dorveRenPlayEnabledFlow
    }

    override suspend fun setFlag(flag: Boolean) {
        dataStore.edit(SaveContentPanelMoviePlayEnabled(flag))
    }

    override suspend fun loadList() {
        dataStore.edit(HasOpenedAboutFavoriteContentDialogSaver())
    }

    override fun getNewsTypeFlow(): NewsTypeFlow {
        return newsTypeFlow
    }

    override suspend fun setNotifications(enabled: Boolean) {
        dataStore.edit(SetNewsFavoriteOnlyFilter(enabled))
    }

    override fun getPrivacyFlow(): PrivacyFlow {
        return privacyFlow
    }

    /**
     * One impression goes to AddContentImpressionToSessionList, whereas saveList hands a whole
     * list to SaveContentImpressionSessionList. DataStore runs edits one at a time, each in its
     * own read-modify-write transaction, so concurrent saveItem calls each see the result of the
     * previous edit.
     */
    override suspend fun saveItem(impression: ContentImpressionSession) {
        Timber.tag("AquavastPreferencesDataStore")
        Timber.d("storeContentImpressionSession: $impression")
        dataStore.edit(AddContentImpressionToSessionList(impression))
    }

    override fun getHasOpenedAboutFavoriteContentDialogFlow(): HasOpenedAboutFavoriteContentDialogFlow {
        return hasOpenedAboutFavoriteContentDialogFlow
    }

    override suspend fun setAutoUpdate(enabled: Boolean) {
        dataStore.edit(SetRandomIpEnabled(enabled))
    }

    override suspend fun loadItem() {
        dataStore.edit(HasOpenedAboutNewsDialogSaver())
    }

    override fun getSettingsFlow(): SettingsFlow {
        return settingsFlow
    }

    /**
     * Runs SetShouldAskBeforeToHideOfficialEvent with no argument, so the value it writes is fixed
     * by that transform.
     */
    override suspend fun loadStatus() {
        dataStore.edit(SetShouldAskBeforeToHideOfficialEvent())
    }

    override fun getBrowsingHistoryFavoriteOnlyFilterFlow(): BrowsingHistoryFavoriteOnlyFilterFlow {
        return browsingHistoryFavoriteOnlyFilterFlow
    }

    override fun getLastDorveRenImpressedIdFlow(): LastDorveRenImpressedIdFlow {
        return lastDorveRenImpressedIdFlow
    }

    /**
     * The string is stored through SetLastDorveRenImpressedId without any change or check.
     */
    override suspend fun saveUrl(url: String) {
        dataStore.edit(SetLastDorveRenImpressedId(url))
    }

    override fun getMovieContentAutoPlayStateFlow(): MovieContentAutoPlayStateFlow {
        return movieContentAutoPlayStateFlow
    }

    override fun getContinuousAccessSessionFlow(): ContinuousAccessSessionFlow {
        return continuousAccessSessionFlow
    }

    override fun getContentFeedSessionFlow(): ContentFeedSessionFlow {
        return contentFeedSessionFlow
    }

    override suspend fun saveValue(value: String) {
        dataStore.edit(SaveDefaultCalendarId(value))
    }

    /**
     * Runs HasOpenedAboutBrowsingHistoryDialogSaver with no argument, so calling it writes a fixed
     * value.
     */
    override suspend fun loadSettings() {
        dataStore.edit(HasOpenedAboutBrowsingHistoryDialogSaver())
    }

    /**
     * Only dataStore is edited here, so the skin-selection list in backupDataStore survives this
     * clear, which matches the clearAllExcludeBackupData label. ClearCacheContinuation comes from
     * app.repository, not from this package.
     */
    override suspend fun loadData() {
        Timber.tag("AquavastPreferencesDataStore")
        Timber.d("clearAllExcludeBackupData")
        dataStore.edit(ClearCacheContinuation())
    }

    override fun getUserFlow(): UserFlow {
        return userFlow
    }

    override fun getTimeFormatTypeFlow(): TimeFormatTypeFlow {
        return timeFormatTypeFlow
    }

    /**
     * This is the only write to backupDataStore, and its result reaches readers through
     * skinSelectionBackupFlow. If the edit throws, DataStore commits nothing and the exception
     * reaches the caller.
     */
    override suspend fun saveAll(list: List<IpSkinSelectionBackupData>) {
        backupDataStore.edit(SetSkinSelectionBackupDataList(list))
    }

    override fun getRandomIpSkinUpdatedDateFlow(): RandomIpSkinUpdatedDateFlow {
        return randomIpSkinUpdatedDateFlow
    }

    override fun getSkinSelectionBackupFlow(): SkinSelectionBackupFlow {
        return skinSelectionBackupFlow
    }

    override suspend fun loadFlow() {
        dataStore.edit(HasOpenedOSCalendarOnboardingDialogSaver())
    }

    override fun getDraraVanFlow(): DraraVanFlow {
        return draraVanFlow
    }

    /**
     * The session is logged in full before SetDraraVan stores it; readers of draraVanFlow get a
     * new emission once the edit commits.
     */
    override suspend fun saveRecord(session: DraraVan) {
        Timber.tag("AquavastPreferencesDataStore")
        Timber.d("storeDraraVan: $session")
        dataStore.edit(SetDraraVan(session))
    }

    /**
     * Despite its name, this writes: the CharacterType is stored through SelectedIpSaver.
     */
    override suspend fun loadRecord(characterType: CharacterType) {
        dataStore.edit(SelectedIpSaver(characterType))
    }

    override fun getIpSelectCompletedFlow(): IpSelectCompletedFlow {
        return ipSelectCompletedFlow
    }

    override fun getStringFlow(): StringFlow {
        return stringFlow
    }

    /**
     * page is handed unchanged to SaveDefaultCalendarDuration, and no range is checked here.
     */
    override suspend fun loadPage(page: Int) {
        dataStore.edit(SaveDefaultCalendarDuration(page))
    }

    override fun getNetworkFlow(): NetworkFlow {
        return networkFlow
    }

    override fun getEncryptedRefreshTokenFlow(): EncryptedRefreshTokenFlow {
        return encryptedRefreshTokenFlow
    }

    /**
     * SetShouldShowCalendarLink takes no argument, so every call writes the same value.
     */
    override suspend fun loadCount() {
        dataStore.edit(SetShouldShowCalendarLink())
    }

    override suspend fun saveExpiry(date: LocalDate) {
        // Shares the date entry read back by getLastDorveRenImpressedDateFlow.
        dataStore.edit(SetLastDorveRenImpressedDate(date))
    }

    override fun getPreferenceFlow(): PreferenceFlow {
        return preferenceFlow
    }

    override suspend fun setVisible(visible: Boolean) {
        dataStore.edit(SaveBrowsingHistoryFavoriteOnlyFilter(visible))
    }

    override fun getOnboardingCompletedFlow(): OnboardingCompletedFlow {
        return onboardingCompletedFlow
    }

    override fun getCalendarLinkVisibleFlow(): CalendarLinkVisibleFlow {
        return calendarLinkVisibleFlow
    }

    /**
     * Runs SetOnboardingCompleted with no argument; after the edit commits,
     * onboardingCompletedFlow emits a new snapshot.
     */
    override suspend fun loadResult() {
        dataStore.edit(SetOnboardingCompleted())
    }

    override fun getDorveRenLastPlayedDateFlow(): DorveRenLastPlayedDateFlow {
        return dorveRenLastPlayedDateFlow
    }

    override suspend fun setDebug(debug: Boolean) {
        // Stored as the daily animation play setting, the value read back by
        // getDorveRenPlayEnabledFlow.
        dataStore.edit(SaveDorveRenPlayEnabled(debug))
    }

    /**
     * The FeatureState is stored by SetMovieContentAutoPlay; movieContentAutoPlayStateFlow reads
     * from the same store.
     */
    override suspend fun saveObject(state: FeatureState) {
        dataStore.edit(SetMovieContentAutoPlay(state))
    }

    /**
     * The set is passed as given to InvisibleCalendarIdsSaver, so an empty set is written like any
     * other.
     */
    override suspend fun saveSet(set: Set<String>) {
        dataStore.edit(InvisibleCalendarIdsSaver(set))
    }

    /**
     * The label string is stored through SaveBaaSDeviceAccount, and accountFlow, an alias of
     * BaaSDeviceAccountFlow, reads from the same store.
     */
    override suspend fun saveLabel(label: String) {
        dataStore.edit(SaveBaaSDeviceAccount(label))
    }

    override fun getLastDorveRenImpressedDateFlow(): LastDorveRenImpressedDateFlow {
        return lastDorveRenImpressedDateFlow
    }

    /**
     * The entry is logged in full and then stored through SaveContentFeedSession. RawFlow and
     * ContentFeedSessionFlow are aliases of the same class.
     */
    override suspend fun saveEntry(entry: ContentFeedUpdateSession) {
        Timber.tag("AquavastPreferencesDataStore")
        Timber.d("storeContentFeedUpdateSession: $entry")
        dataStore.edit(SaveContentFeedSession(entry))
    }

    override fun getBrowsingHistoryAnalyticsSessionsFlow(): BrowsingHistoryAnalyticsSessionsFlow {
        return browsingHistoryAnalyticsSessionsFlow
    }

    override fun getAppSyncSettingFlow(): AppSyncSettingFlow {
        return appSyncSettingFlow
    }

    /**
     * A nullable date goes to SetRandomEmptyScheduleImageUpdatedDate, a different transform from
     * the one saveDate uses.
     */
    override suspend fun saveDay(date: LocalDate?) {
        dataStore.edit(SetRandomEmptyScheduleImageUpdatedDate(date))
    }

    /**
     * The CalendarConfig is written by FirstDayOfWeekSaver; the TimeFormatTypeFlow field, built
     * from FirstDayOfWeekFlow, reads the same store.
     */
    override suspend fun saveSetting(config: CalendarConfig) {
        dataStore.edit(FirstDayOfWeekSaver(config))
    }

    /**
     * Runs HasOpenedAboutIpSkinSelectDialogSaver with no argument; ThemeFlow, an alias of
     * HasOpenedAboutIpSkinSelectDialogFlow, reads the same store.
     */
    override suspend fun loadObject() {
        dataStore.edit(HasOpenedAboutIpSkinSelectDialogSaver())
    }
}
