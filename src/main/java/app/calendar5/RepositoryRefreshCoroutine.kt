/*
 * Fetches spots with every filter left null, maps each to a SoundCheckInput, publishes the list
 * through spotsFlow and returns it.
 */
package app.calendar5

import app.mapper2.AppMapper
import app.mapper2.unwrap
import app.net.model.Spots
import app.spot.SoundCheckInput

internal suspend fun repositoryRefreshCoroutine(receiver: SpotsRepository): List<SoundCheckInput> {
  val rawResult = receiver.api.fetchSpots(
    language = receiver.languageProvider.getLanguage(),
    dateStart = null,
    dateEnd = null,
    creditIds = null,
    variantIds = null,
    from = null,
    size = null
  )
  val response = rawResult.unwrap<Spots>()
  val mapped = response.spots
    ?.map { item -> AppMapper.toApp(item) }
    .orEmpty()
  receiver.spotsFlow.value = mapped
  return mapped
}
