package app.calendar5

import app.mapper2.AppMapper
import app.mapper2.unwrap
import app.net.model.AppDto
import app.spot.SoundCheckInput

internal suspend fun pageFetchCoroutine(
  receiver: SpotsRepository,
  id: String
): SoundCheckInput {
  val rawResult = receiver.api.fetchSpot(
    language = receiver.languageProvider.getLanguage(),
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
  val mapped = AppMapper.toApp(response)
  val published = receiver.spotsFlow
  // The published value becomes mergeSpot's result over the current list and the new spot, not the
  // spot alone.
  published.value = SpotsRepository.mergeSpot(receiver, published.value, mapped)
  return mapped
}
