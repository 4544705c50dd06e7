package app.calendar5

import app.mapper2.toApp
import app.mapper2.unwrap
import app.net.model.AppDto
import app.spot.SoundCheckInput
import kotlinx.coroutines.flow.update

internal suspend fun pageFetchCoroutine(
  receiver: SpotsRepository,
  id: String
): SoundCheckInput {
  val rawResult = receiver.spotsApi.fetchSpot(
    language = receiver.languageProvider.language,
    id = id,
    size = null,
    classic = null,
    gender = null,
    notEqualId = null,
    offset = null,
    items = null
  )
  // The response is unwrapped as a single AppDto, unlike the list fetch.
  val response = rawResult.unwrap<AppDto>()
  val mapped = response.toApp()
  val published = receiver.getForecasts()
  // The held spot's detail replaces the cached copy of that spot in the published list, as a
  // check-in does; the list is not replaced by the spot alone.
  published.update { with(receiver) { it.replaceOrAdd(response.detail) } }
  return mapped
}
