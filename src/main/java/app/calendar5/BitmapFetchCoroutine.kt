/*
 * Fetches widget data for the user's language and time zone and maps it to a session. It then
 * downloads the date widget image from the session's URL and packs that bitmap into a
 * DateWidgetAsset.
 */
package app.calendar5

import app.mapper2.toSession
import environment.getLanguage
import environment.getZoneId
import app.nintendo.model.CharacterType
import app.widget2.DateWidgetAsset

internal suspend fun bitmapFetchCoroutine(
  source: WidgetContentsRepository,
  request: CharacterType
): DateWidgetAsset {

  val language = source.userSettings.getLanguage()
  val timezone = source.dateTimeProvider.getZoneId().id

  val dto = source.widgetsApi.fetchWidget(
    Language = language,
    timezone = timezone,
    cacheEntryDurationMillis = request.id.toLong()
  )

  val session = dto.toSession()
  val descriptor = WidgetContentsRepository.LARGE_SIZE
  val bitmap = source.fetchWidgetImage(
    size = null,
    urlString = session.dateWidgetImageUrl
  )
  // Every field except the bitmap comes from the same session as the image URL.
  return DateWidgetAsset(
    bitmap = bitmap,
    serverTimeMillis = session.serverTimeMillisOnFetched,
    colorSchema = session.colorSchema,
    dayPosition = session.dateWidgetDayPosition,
    monthPosition = session.dateWidgetMonthPosition,
      dayColor = session.dateWidgetDayColor,
    monthColor = session.dateWidgetMonthColor
  )
}
