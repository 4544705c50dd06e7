/*
 * Builds one PlayerState from several sources. provide reads the clock once, so both timestamps
 * describe the same instant. It loads favorite IPs only when refreshToken() returns true, takes
 * the first emitted skin setting, checks both calendar permissions, and turns boolean settings
 * into 1/0 ints.
 */
package app.playerstate

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.app.Application
import app.calendar5.CacheRepository
import app.calendar5.DataStoreApi
import app.calendar5.DownloadQueue
import app.nintendo.model.CharacterType
import widget.WidgetSource
import environment.AndroidLocaleResolver
import environment.TimeSource
import environment.getLanguage
import kotlinx.coroutines.flow.first

class PlayerStateBuilder(
    private val context: Application,
    private val languageProvider: AndroidLocaleResolver,
    private val userRepository: DownloadQueue,
    private val widgetAccessor: WidgetSource,
    private val ipSkinRepository: DataStoreApi,
    private val notificationSettingRepository: CacheRepository,
    private val dateTimeProvider: TimeSource
) : PlayerStateProvider {
    override suspend fun provide(): PlayerState {
        val now = dateTimeProvider.now()
        // When refreshToken() returns false, favorites stay empty and loadOfflineFlag is never
        // called.
        val userInfo = if (userRepository.refreshToken()) {
            userRepository.loadOfflineFlag(loadItem = false).favoriteIps
        } else {
            emptyList()
        }
        // first() suspends until the settings flow emits, then keeps that single value and stops
        // collecting.
        val skinSetting = ipSkinRepository.observeSettings().first()
        val language = languageProvider.getLanguage()
        // Both read and write calendar permissions must be granted; && skips the write check when
        // read is denied.
        val accessFiles = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED

        return PlayerState(
            language = language,
            osCalendar = if (accessFiles) 1 else 0,
            favoriteIps = userInfo.map { ip -> ip.id.toString() },
            widgetIds = widgetAccessor.installedWidgets().map { it.widgetId },
            randomSkinEnabled = if (ipSkinRepository.isRandomSkinEnabled()) {
                1
            } else {
                0
            },
            skinIP = if (skinSetting != CharacterType.NONE) {
                skinSetting.id.toString()
            } else {
                null
            },
            deviceNotificationSetting = if (notificationSettingRepository.getCache().enabled) {
                1
            } else {
                0
            },
            eventTimeStamp = now.epochSecond,
            eventTimeStampMs = now.toEpochMilli()
        )
    }
}
