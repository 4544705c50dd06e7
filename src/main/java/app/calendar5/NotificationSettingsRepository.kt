/*
 * Keeps the user's server-side notification settings in a StateFlow and combines them with the
 * device's own notification state. Several setters send a partial update that carries one field.
 * saveNotificationSettings then clears the cached copy, sends the update and fetches the settings
 * again, so collectors of getItemsFlow see the server's state after the change. awaitReady always
 * fetches fresh settings and treats notifications as enabled only when both the user switch and
 * the device allow them.
 */
package app.calendar5

import android.app.NotificationManager
import environment.LocaleResolver
import environment.getLanguage
import environment.TimeSource
import app.api.SettingApi as SettingsApiService
import app.net.model.NotificationSettingResponse
import app.net.model.PutSettingNotificationRequest
import app.net.model.PutSettingNotificationRequestNotificationSetting
import app.net.response.requireSuccess
import app.net.response.unwrap
import app.notification.DeviceNotificationSetting
import app.notification.NotificationSetting
import app.notification.UserNotificationSetting
import app.notify.NotificationPublisher
import app.repository.AppRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class NotificationSettingsRepository(
    private val settingApi: SettingsApiService,
    private val languageProvider: LocaleResolver,
    private val notificationContext: NotificationPublisher,
    private val aquavastPreferencesDataStore: AppRepository,
    private val dateTimeProvider: TimeSource,
    private val scope: CoroutineDispatcher,
) : CacheRepository {
    /**
     * A null value means nothing has been loaded yet or the cache was cleared by awaitCompletion.
     */
    private val settingsState = MutableStateFlow<UserNotificationSetting?>(null)
    private val settingsStateFlow = settingsState.asStateFlow()
    private val notificationEnabledFlow = aquavastPreferencesDataStore.audioStore
    /**
     * Guards only the reads and writes of settingsState. Network calls run outside the lock, so
     * the fetch that finishes last sets the value.
     */
    private val updateMutex = Mutex()

    /**
     * Clearing the cache before an update means syncItems(true) cannot return the copy from before
     * the change.
     */
    override suspend fun awaitCompletion() {
        updateMutex.withLock {
            settingsState.value = null
        }
    }

    override suspend fun awaitReady(): NotificationSetting {
        // Passing false skips the cached shortcut, so every call makes a server request.
        val userSetting = syncItems(false)
        val deviceSetting = getCache()
        // For example, if the user switch is on but the channel importance is IMPORTANCE_NONE,
        // enabled is false. The other four values come only from the user setting.
        return NotificationSetting(
            deviceSetting.enabled && userSetting.enabled,
            userSetting.pickUpNewsNotificationEnabled,
            userSetting.calendarEventNotificationEnabled,
            userSetting.personalizedNotificationEnabled,
            userSetting.dailyNotification,
        )
    }

    override fun getItemsFlow(): StateFlow<UserNotificationSetting?> = settingsStateFlow

    // When force is set, a cached setting is returned without asking the server.
    override suspend fun syncItems(force: Boolean): UserNotificationSetting = withContext(scope) {
        // A cached value is read under the lock, but it is used only when force is true.
        val current = updateMutex.withLock { settingsState.value }
        if (force && current != null) {
            return@withContext current
        }
        val res = settingApi.fetchNotificationSetting(languageProvider.getLanguage())
        val body = unwrap(res) as NotificationSettingResponse
        val setting = body.notificationSetting
        val enabled = setting.enabled
        val personalizedNotificationEnabled = setting.personalizedNotificationEnabled
        val dailyNotificationEnabled = setting.dailyNotificationEnabled
        // first throws NoSuchElementException when the server's time slot id matches no entry in
        // TimeSlot.all.
        val timeSlot = UserNotificationSetting.DailyNotification.TimeSlot.all.first {
            setting.dailyNotificationTimeSlot == it.id
        }
        val userSetting = UserNotificationSetting(
            enabled,
            setting.pickupNotificationEnabled,
            setting.calendarNotificationEnabled,
            personalizedNotificationEnabled,
            UserNotificationSetting.DailyNotification(dailyNotificationEnabled, timeSlot),
        )
        // Publishing the value here lets collectors of getItemsFlow receive the refreshed setting.
        updateMutex.withLock {
            settingsState.value = userSetting
        }
        userSetting
    }

    /**
     * The flag is sent as pickupNotificationEnabled. The request is built with only that argument,
     * so every other field keeps the request class's default.
     */
    override suspend fun fetchItems(force: Boolean) {
        withContext(scope) {
            saveNotificationSettings(
                PutSettingNotificationRequestNotificationSetting(
                    pickupNotificationEnabled = force,
                ),
            )
        }
    }

    /**
     * The flag is sent as dailyNotificationEnabled. There is no withContext(scope) here, so the
     * PUT runs on the caller's dispatcher, while the follow-up syncItems still switches to scope.
     */
    override suspend fun fetchLatest(force: Boolean) {
        saveNotificationSettings(
            PutSettingNotificationRequestNotificationSetting(
                dailyNotificationEnabled = force,
            ),
        )
    }

    /**
     * The flag is sent as calendarNotificationEnabled.
     */
    override suspend fun refreshFromNetwork(force: Boolean) {
        withContext(scope) {
            saveNotificationSettings(
                PutSettingNotificationRequestNotificationSetting(
                    calendarNotificationEnabled = force,
                ),
            )
        }
    }

    /**
     * Only the time slot's id goes to the server, and it is read back through TimeSlot.all in
     * syncItems.
     */
    override suspend fun updateItem(item: UserNotificationSetting.DailyNotification.TimeSlot) {
        withContext(scope) {
            saveNotificationSettings(
                PutSettingNotificationRequestNotificationSetting(
                    dailyNotificationTimeSlot = item.id,
                ),
            )
        }
    }

    /**
     * The flag is sent as the main enabled switch of the user setting.
     */
    override suspend fun deleteItem(force: Boolean) {
        withContext(scope) {
            saveNotificationSettings(
                PutSettingNotificationRequestNotificationSetting(
                    enabled = force,
                ),
            )
        }
    }

    /**
     * The flag is sent as personalizedNotificationEnabled.
     */
    override suspend fun loadDetails(force: Boolean) {
        withContext(scope) {
            saveNotificationSettings(
                PutSettingNotificationRequestNotificationSetting(
                    personalizedNotificationEnabled = force,
                ),
            )
        }
    }

    override suspend fun prefetch() {
        aquavastPreferencesDataStore.saveFlag()
    }

    /**
     * Reads only the device side: app-wide permission plus the importance of the channel named
     * "all_notification".
     */
    override fun getCache(): DeviceNotificationSetting {
        val manager = notificationContext.notificationManager
        val channel = manager.getNotificationChannel("all_notification")
        val enableDevice = manager.areNotificationsEnabled()
            && channel.importance != NotificationManager.IMPORTANCE_NONE
        return DeviceNotificationSetting(enableDevice)
    }

    override fun observeLoading(): Flow<Boolean> = notificationEnabledFlow

    /**
     * Callers get back only after the update and the refetch finish, so the StateFlow already
     * reflects the change.
     */
    suspend fun saveNotificationSettings(
        request: PutSettingNotificationRequestNotificationSetting,
    ) {
        awaitCompletion()
        // Along with the request body, the call sends the language and the id of the time zone
        // from the TimeSource.
        val res = settingApi.putNotificationSetting(
            languageProvider.getLanguage(),
            dateTimeProvider.zoneId.id,
            putSettingNotificationRequest = PutSettingNotificationRequest(
                notificationSetting = request,
            ),
        )
        requireSuccess(res) // 不要データの為破棄
        // Refetches because the PUT response is thrown away, which repopulates the cache cleared
        // at the start of this method.
        syncItems(force = false)
    }
}
