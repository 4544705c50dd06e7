/*
 * Declares the suspending calendar-setting operations a store must provide, plus observeState, a
 * Flow whose Unit values carry no payload.
 */
package app.calendar5

import app.content2.CalendarSetting
import kotlinx.coroutines.flow.Flow

interface ConfigStore {
    suspend fun setEnabled(value: Boolean)

    suspend fun writeSetting()

    suspend fun saveProfile(): Any?

    suspend fun fetchData()

    suspend fun performAction(): CalendarSetting

    val observeState: Flow<Unit>

    /**
     * Each flag defaults to null, so callers pass only the flags they mean to change; the
     * implementation decides what a null flag means.
     */
    suspend fun updateFlags(directEnabled: Boolean? = null, onlineServiceEnabled: Boolean? = null, newReleaseEnabled: Boolean? = null, personalizedEnabled: Boolean? = null, otherEventEnabled: Boolean? = null)

    suspend fun saveConfig(callback: CalendarSetting.InGameCalendarSetting.GameTitleCalendarSetting)

    /** The user's QR code from the settings API (setting/qr). */
    suspend fun fetchQrCode(): app.content2.QrCode
}
