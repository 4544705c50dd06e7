/*
 * Applies a skin choice. It marks selection as done, then either fixes one skin or switches to
 * random. Events and reminders are refreshed, background work is queued, and an analytics event is
 * sent.
 */
package app.calendar10

import app.analytics.AnalyticsEventType
import analytics.AnalyticsPayload
import app.analytics.EventSink
import app.calendar5.DataStoreApi
import app.calendar5.ReminderRepository
import app.calendar5.CalendarRepositoryApi
import app.nintendo.model.CharacterType
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.worker.WorkerAccessor

class SkinSyncUseCase(
  private val ipSkinRepository: DataStoreApi,
  private val dorveRenRepository: CalendarRepositoryApi,
  private val syncRepository: ReminderRepository,
  private val zoneUpdater: ZoneUpdater,
  private val workerAccessor: WorkerAccessor,
  private val analytics: EventSink
) {

  suspend fun applySkin(skin: CharacterType) {
    // This must come first, since updateZone only saves a schedule once selection is marked done.
    ipSkinRepository.setIpSkinSelectCompleted(true)
    if (skin != CharacterType.NONE) {
      ipSkinRepository.selectSkin(skin)
      ipSkinRepository.setRandomSkinEnabled(false)
      // A fixed skin clears the stored date-time that random mode uses.
      ipSkinRepository.saveDateTime(null)
    } else {
      ipSkinRepository.setRandomSkinEnabled(true)
      // Random mode saves a new schedule through ZoneUpdater, with its random delay.
      zoneUpdater.updateZone()
    }
    dorveRenRepository.refreshEvents()
    syncRepository.refreshReminders()
    workerAccessor.enqueueWork()
    analytics.emit(
      AnalyticsEventType.USE_RAW_PAYLOAD,
      AnalyticsPayload.RawPayload(
        AnalyticsEventType.IP_SKIN_SET.eventName,
        buildJsonObject {
          // Both fields are read back from the repository after the changes, so they report the
          // stored state.
          put("ip_skin", ipSkinRepository.observeSettings().first().id.toString())
          put("is_random", ipSkinRepository.isRandomSkinEnabled())
        }.toString()
      )
    )
  }

}
