/*
 * Keeps a once-per-day random skin rotation and per-account skin backups in the app's preference
 * store, and refreshes widgets whenever a skin is applied. Under a mutex, refreshForDate compares
 * the stored last-update time with the given date. On a new day it picks a different CharacterType
 * seeded by now, then records the skin, the date and the completion flag. backUpSkinSettings
 * snapshots the current skin, both flags and the ISO timestamp into a list keyed by account id.
 * restoreSkinSettings reads that entry back through the same setters and then deletes it.
 */
package app.calendar5

import app.nintendo.model.CharacterType
import app.repository.AppRepository
import core.model.skin.IpSkinSelectionBackupData
import widget.WidgetSource
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Repository class for synchronizing widget state with the data store.
 *
 * This class serves as a repository layer between the application's data store
 * and the widget display system, providing methods for updating widget state,
 * managing IP skin selections, and handling daily refresh operations.
 */
class WidgetSyncRepository(
    private val preferencesDataStore: AppRepository,
    private val widgetAccessor: WidgetSource
) : DataStoreApi {
    /**
     * Obtained once at construction; getItems, refreshForDate and backUpSkinSettings all read the
     * current skin from this flow.
     */
    private val itemsFlow = preferencesDataStore.getSkinIpStore()

    /**
     * Serialises refreshForDate, so a second call waits until the first has checked and stored its
     * date.
     */
    private val mutex = Mutex()

    override suspend fun refreshForDate(now: Long, zoneId: ZoneId, date: ZonedDateTime): Boolean {
        return mutex.withLock {
            // The stored time is shifted into zoneId before its local date is compared with
            // date's. When nothing is stored, the comparison fails and a rotation happens.
            val previousUpdated = preferencesDataStore.getIotaStore().first()?.withZoneSameInstant(zoneId)
            if (previousUpdated?.toLocalDate() == date.toLocalDate()) {
                return@withLock false
            }

            val current = itemsFlow.first()
            // Excluding the current skin means the chosen skin always differs from the one shown
            // now.
            val candidates = CharacterType.all.filter { it != current }
            // The value passed in seeds the choice of the next skin
            val next = candidates.random(Random(now))
            selectSkin(next)
            storeLastUpdateTime(date)
            setIpSkinSelectCompleted(true)
            true
        }
    }

    override suspend fun storeLastUpdateTime(time: ZonedDateTime?) {
        preferencesDataStore.saveTimestamp(time)
    }

    override suspend fun isIpSkinSelectCompleted(): Boolean = preferencesDataStore.getBetaStore().first()

    override suspend fun setIpSkinSelectCompleted(value: Boolean) = preferencesDataStore.setOfflineMode(value)

    override fun getItems(): Flow<CharacterType> = itemsFlow

    override suspend fun markSkinSelectDialogOpened() {
        preferencesDataStore.loadObject()
    }

    override suspend fun backUpSkinSettings(accountUUID: String) {
        val preferences = preferencesDataStore.getEtaStore().first().toMutableList()
        // Earlier backups for this account are dropped first, so after saving the list holds at
        // most one entry per userId.
        preferences.removeIf { it.userId == accountUUID }
        val currentIpSkinType = itemsFlow.first()
        val isRandomIpSkinEnabled = isRandomSkinEnabled()
        val isIpSkinSelectCompleted = isIpSkinSelectCompleted()
        // A missing timestamp is stored as an empty string, which restoreSkinSettings reads back
        // as no date.
        val randomIpSkinUpdatedDate =
            preferencesDataStore.getIotaStore().first()?.let { DateTimeFormatter.ISO_ZONED_DATE_TIME.format(it) } ?: ""
        preferences.add(
            IpSkinSelectionBackupData(
                userId = accountUUID,
                skinIp = currentIpSkinType,
                isRandomIpSkinEnabled = isRandomIpSkinEnabled,
                isIpSkinSelectCompleted = isIpSkinSelectCompleted,
                randomIpSkinUpdatedDate = randomIpSkinUpdatedDate
            )
        )
        preferencesDataStore.saveAll(preferences)
    }

    override suspend fun isRandomSkinEnabled(): Boolean = preferencesDataStore.getKappaStore().first()

    override suspend fun selectSkin(characterType: CharacterType) {
        preferencesDataStore.loadRecord(characterType)
        widgetAccessor.updateWidgets()
    }

    override suspend fun restoreSkinSettings(accountUUID: String) {
        val oldPreferences = preferencesDataStore.getEtaStore().first()
        val preferences = oldPreferences.toMutableList()
        // Without a backup for accountUUID, the method returns without changing anything.
        val removeSkin = oldPreferences.firstOrNull { it.userId == accountUUID } ?: return
        // An empty or unparsable stored date becomes null, and that null is passed to
        // storeLastUpdateTime as is.
        val parsedLastUpdated = removeSkin.randomIpSkinUpdatedDate.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    ZonedDateTime.parse(it)
                } catch (e: DateTimeParseException) {
                    null
                }
            }
        selectSkin(removeSkin.skinIp)
        setIpSkinSelectCompleted(removeSkin.isIpSkinSelectCompleted)
        setRandomSkinEnabled(removeSkin.isRandomIpSkinEnabled)
        storeLastUpdateTime(parsedLastUpdated)
        // The backup is consumed: once its values are applied, the entry is removed and the
        // shortened list is saved back.
        preferences.removeIf { it.userId == accountUUID }
        preferencesDataStore.saveAll(preferences)
    }

    override suspend fun setRandomSkinEnabled(value: Boolean) = preferencesDataStore.setAutoUpdate(value)

    override suspend fun isSkinSelectDialogOpened(): Boolean = preferencesDataStore.getOnboardingStore().first()
}
