package app.calendar5

import app.content2.CalendarSetting.InGameCalendarSetting.GameTitleCalendarSetting
import app.mapper2.checkSuccess
import app.mapper2.unwrap
import app.content2.QrCode
import app.api.PersonalizeApi
import app.api.SettingApi
import app.net.model.CalendarGameTitle
import app.net.model.PutCalendarSettingRequest
import app.net.model.PutOfficialEventSettingRequest
import app.net.model.PutSettingCalendarRequest
import environment.AndroidLocaleResolver
import environment.getLanguage
import app.nintendo.model.CharacterType
import app.worker.WorkerAccessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.withContext

/**
 * Every successful PUT here emits on refreshSignal, so anything collecting observeState re-reads
 * settings after each change made through this store.
 */
class SyncCoordinator(
    internal val settingApi: SettingApi,
    internal val personalizeApi: PersonalizeApi,
    internal val localeProvider: AndroidLocaleResolver,
    private val workerAccessor: WorkerAccessor,
    private val scope: CoroutineDispatcher,
) : ConfigStore {

    // Emits a signal each time the settings have been changed.
    private val refreshSignal = MutableSharedFlow<Unit>()

    // Refresh events; only the latest pending one is kept for slow collectors.
    override val observeState: Flow<Unit> = refreshSignal.asSharedFlow().buffer(1, BufferOverflow.DROP_OLDEST)

    // Runs FetchSettingsBlock on the injected dispatcher.
    override suspend fun performAction(): app.content2.CalendarSetting = withContext(scope, FetchSettingsBlock(this))

    // Sends the official event flags to the settings API.
    override suspend fun updateFlags(
        directEnabled: Boolean?,
        onlineServiceEnabled: Boolean?,
        newReleaseEnabled: Boolean?,
        personalizedEnabled: Boolean?,
        otherEventEnabled: Boolean?
    ) {
        // The current language is read on each call and sent as the first argument of every PUT.
        val currentLocale = localeProvider.getLanguage()
        val response = settingApi.putSettingCalendar(
            currentLocale,
            PutSettingCalendarRequest(
                officialEventSetting = PutOfficialEventSettingRequest(
                    nintendoDirectEnabled = directEnabled,
                    nintendoSwitchOnlineEnabled = onlineServiceEnabled,
                    newReleaseEnabled = newReleaseEnabled,
                    personalizedEnabled = personalizedEnabled,
                    otherEventEnabled = otherEventEnabled
                )
            )
        )
        // The refresh signal is emitted only after checkSuccess returns, so observers are notified
        // only for responses that passed it.
        response.checkSuccess()

        // Notify observers that settings have changed.
        refreshSignal.emit(Unit)
    }

    // Runs SyncPersonalizeBlock on the injected dispatcher.
    override suspend fun saveProfile(): Any? =
        withContext(scope, SyncPersonalizeBlock(this))

    // Emits a refresh signal and then starts the worker without delay.
    override suspend fun fetchData() {
        // refreshSignal has no replay, so with no active collector this signal is dropped, not
        // stored for later subscribers.
        refreshSignal.emit(Unit)
        // The worker is queued only after the emit returns.
        workerAccessor.enqueue(0L)
    }

    // Saves the in-game calendar configuration for a single game title.
    override suspend fun saveConfig(setting: GameTitleCalendarSetting) {
        val currentLocale = localeProvider.getLanguage()
        // Only one game title is sent per request, wrapped in a single-element list.
        val response = settingApi.putSettingCalendar(
            currentLocale,
            PutSettingCalendarRequest(
                officialEventSetting = PutOfficialEventSettingRequest(
                    inGameEventSetting = PutCalendarSettingRequest(
                        gameTitles = listOf(
                            CalendarGameTitle(setting.id, CharacterType.NONE.id.toLong(), setting.enabled)
                        )
                    )
                )
            )
        )
        response.checkSuccess()

        // Notify observers that in-game calendar settings were updated.
        refreshSignal.emit(Unit)
    }

    // Runs LanguageSyncCoroutine on the injected dispatcher.
    override suspend fun writeSetting() {
        // Unlike performAction and saveProfile, the block's result is discarded and Unit is
        // returned.
        withContext(scope, LanguageSyncCoroutine(this))
    }

    // Enables or disables the in-game event calendar feature.
    // Sends a minimal API request containing only the enabled flag.
    override suspend fun setEnabled(enabled: Boolean) {
        val currentLocale = localeProvider.getLanguage()
        // Only the enabled flag is set; the game title list is not part of this request.
        val response = settingApi.putSettingCalendar(
            currentLocale,
            PutSettingCalendarRequest(
                officialEventSetting = PutOfficialEventSettingRequest(
                    inGameEventSetting = PutCalendarSettingRequest(
                        enabled = enabled
                    )
                )
            )
        )
        response.checkSuccess()

        // Notify observers that feature toggle state has changed.
        refreshSignal.emit(Unit)
    }

    override suspend fun fetchQrCode(): QrCode = withContext(scope) {
        val response = settingApi.getSettingQr(localeProvider.getLanguage()).unwrap()
        QrCode(expiredAt = response.expiredAt, qrCodeParam = response.qrCodeParam)
    }
}
