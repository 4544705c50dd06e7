/*
 * Declares a store of notification settings: a cached device setting read synchronously, a
 * StateFlow of the user's setting that may hold null, a loading flow and suspend operations. Most
 * of those operations return Any?, while syncItems returns the setting.
 */
package app.calendar5

import app.notification.DeviceNotificationSetting
import app.notification.UserNotificationSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface CacheRepository : Completable {

  /**
   * Read without suspending, and the default isNotificationSettingEnabled reads its enabled flag.
   */
  fun getCache(): DeviceNotificationSetting

  /** Whether the device lets the app post notifications (the per-event reminder route asks first when not). */
  suspend fun isNotificationSettingEnabled(): Boolean = getCache().enabled

  fun getItemsFlow(): StateFlow<UserNotificationSetting?>

  fun observeLoading(): Flow<Boolean>

  suspend fun fetchItems(forceRefresh: Boolean): Any?

  suspend fun prefetch(): Any?

  suspend fun updateItem(value: UserNotificationSetting.DailyNotification.TimeSlot): Any?

  suspend fun refreshFromNetwork(forceRefresh: Boolean): Any?

  suspend fun loadDetails(forceRefresh: Boolean): Any?

  suspend fun fetchLatest(forceRefresh: Boolean): Any?

  suspend fun deleteItem(forceRefresh: Boolean): Any?

  suspend fun syncItems(forceRefresh: Boolean): UserNotificationSetting

  suspend fun awaitReady(): Any?

}
