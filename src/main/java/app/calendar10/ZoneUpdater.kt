/*
 * Saves a random-skin schedule only when random skins are enabled and selection is done, using the
 * given or current time.
 */
package app.calendar10

import app.calendar5.DataStoreApi
import environment.TimeSource
import java.time.ZonedDateTime
import kotlin.random.Random

class ZoneUpdater(
  private val ipSkinRepository: DataStoreApi,
  private val dateTimeProvider: TimeSource,
) {

  suspend fun updateZone(
    time: ZonedDateTime? = null,
    delayMillis: Long = Random.nextLong(1_000L)
  ) {
    if (ipSkinRepository.isRandomSkinEnabled()) {
      if (ipSkinRepository.isIpSkinSelectCompleted()) {
        val zoneId = dateTimeProvider.zoneId
        // With no time given and the time source not ready, nothing is saved.
        val providedTime = time ?: run {
          if (dateTimeProvider.isInitialized) {
            dateTimeProvider.currentZonedDateTime(zoneId)
          } else {
            return
          }
        }
        ipSkinRepository.saveSchedule(delayMillis, zoneId, providedTime)
      }
    }
  }

}
