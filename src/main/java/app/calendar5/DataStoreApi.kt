package app.calendar5

import app.nintendo.model.CharacterType
import kotlinx.coroutines.flow.Flow
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The IP skin settings (WidgetSyncRepository over the preferences store). The first group is what
 * the repository implements; the last three are other names that callers use for members of the
 * first group.
 */
interface DataStoreApi {
    /**
     * Picks a new random skin unless one was already picked on [date]'s day in [zoneId]; [now]
     * seeds the choice. True when a new skin was stored.
     */
    suspend fun refreshForDate(now: Long, zoneId: ZoneId, date: ZonedDateTime): Boolean

    suspend fun storeLastUpdateTime(time: ZonedDateTime?)

    /** Whether the IP skin selection was completed; the widgets show nothing until it is. */
    suspend fun isIpSkinSelectCompleted(): Boolean

    /** Marks the IP skin selection as completed or not. */
    suspend fun setIpSkinSelectCompleted(value: Boolean)

    /** The selected skin. */
    fun getItems(): Flow<CharacterType>

    /** Marks the dialog about the IP skin selection as opened. */
    suspend fun markSkinSelectDialogOpened()

    /** Backs up the current skin settings for the account [accountUUID]. */
    suspend fun backUpSkinSettings(accountUUID: String)

    /** Whether a random skin is shown. */
    suspend fun isRandomSkinEnabled(): Boolean

    /** Stores [characterType] as the selected skin and refreshes the widgets. */
    suspend fun selectSkin(characterType: CharacterType)

    /** Restores the skin settings backed up for [accountUUID] and drops the backup. */
    suspend fun restoreSkinSettings(accountUUID: String)

    /** Turns the random skin on or off. */
    suspend fun setRandomSkinEnabled(value: Boolean)

    /** Whether the dialog about the IP skin selection was opened. */
    suspend fun isSkinSelectDialogOpened(): Boolean

    suspend fun saveDateTime(time: ZonedDateTime?) = storeLastUpdateTime(time)

    suspend fun saveSchedule(position: Long, zoneId: ZoneId, time: ZonedDateTime) =
        refreshForDate(position, zoneId, time)

    fun observeSettings(): Flow<CharacterType> = getItems()
}
