package app.calendar5

import app.nintendo.model.CharacterType
import kotlinx.coroutines.flow.Flow
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The IP skin settings (WidgetSyncRepository over the preferences store). The first group is what
 * the repository implements; the second holds the names the screens, widgets and use cases call,
 * each one of the first group.
 */
interface DataStoreApi {
    /**
     * Picks a new random skin unless one was already picked on [date]'s day in [zoneId]; [now]
     * seeds the choice. True when a new skin was stored.
     */
    suspend fun refreshForDate(now: Long, zoneId: ZoneId, date: ZonedDateTime): Boolean

    suspend fun storeLastUpdateTime(time: ZonedDateTime?)

    /** Whether the IP skin selection was completed. */
    suspend fun loadLastUpdated(): Boolean

    suspend fun saveEnabledFlag(value: Boolean)

    /** The selected skin. */
    fun getItems(): Flow<CharacterType>

    /** Marks the dialog about the IP skin selection as opened. */
    suspend fun markSkinSelectDialogOpened()

    /** Backs up the current skin settings for the account [accountUUID]. */
    suspend fun addWidgetItem(accountUUID: String)

    /** Whether a random skin is shown. */
    suspend fun readFlag(): Boolean

    suspend fun refreshWidget(characterType: CharacterType)

    /** Restores the skin settings backed up for [accountUUID] and drops the backup. */
    suspend fun removeWidget(accountUUID: String)

    suspend fun storeDisplayFlag(value: Boolean)

    /** Whether the dialog about the IP skin selection was opened. */
    suspend fun deleteStoredData(): Boolean

    suspend fun readPreference(): Boolean? = deleteStoredData()

    /** Turns the random skin on or off. */
    suspend fun saveEnabled(value: Boolean) = storeDisplayFlag(value)

    /** Whether a random skin is shown. */
    suspend fun loadAll(): Boolean = readFlag()

    suspend fun removeKey(key: String) = removeWidget(key)

    suspend fun saveDateTime(time: ZonedDateTime?) = storeLastUpdateTime(time)

    /** Stores [event] as the selected skin and refreshes the widgets. */
    suspend fun saveEntry(event: CharacterType) = refreshWidget(event)

    /** Marks the IP skin selection as completed or not. */
    suspend fun setFlag(enabled: Boolean) = saveEnabledFlag(enabled)

    suspend fun saveSchedule(position: Long, zoneId: ZoneId, time: ZonedDateTime) =
        refreshForDate(position, zoneId, time)

    suspend fun saveName(title: String) = addWidgetItem(title)

    fun observeSettings(): Flow<CharacterType> = getItems()

    /** Whether the IP skin selection was completed; the widgets show nothing until it is. */
    suspend fun clearAll(): Boolean = loadLastUpdated()
}
