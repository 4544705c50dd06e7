package app.calendar5

import app.nintendo.model.CharacterType
import kotlinx.coroutines.flow.Flow
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Internal to the module; every member except observeSettings suspends.
 */
internal interface DataStoreApi {
    suspend fun readPreference(): Boolean?

    suspend fun saveEnabled(value: Boolean)

    suspend fun loadAll(): String?

    suspend fun readAll(): String?

    suspend fun removeKey(key: String)

    suspend fun saveDateTime(time: ZonedDateTime)

    suspend fun saveEntry(event: CharacterType.String)

    suspend fun setFlag(enabled: Boolean)

    suspend fun saveSchedule(position: Long, zoneId: ZoneId, time: ZonedDateTime)

    suspend fun saveName(title: String)

    /**
     * Not a suspend function; callers suspend while collecting the returned Flow.
     */
    fun observeSettings(): Flow<CharacterType.String>

    suspend fun clearAll()
}
