package app.calendar5

import app.content2.CalendarSetting
import kotlinx.coroutines.flow.Flow

interface ConfigStore {
    suspend fun setEnabled(value: Boolean)

    suspend fun writeSetting()

    suspend fun saveProfile()

    suspend fun fetchData()

    suspend fun performAction()

    /**
     * Emits Unit, so each emission is only a signal and carries no data.
     */
    fun observeState(): Flow<Unit>

    /**
     * Each flag defaults to null, so callers can pass just the flags they name.
     */
    suspend fun updateFlags(position: Boolean? = null, sessionId: Boolean? = null, eventBus: Boolean? = null, callback: Boolean? = null, notTested: Boolean? = null)

    suspend fun saveConfig(callback: CalendarSetting.InGameCalendarSetting.GameTitleCalendarSetting)
}
