/*
 * Fetches the widget config for the given character type, then downloads its medium and large
 * images. When resize is true they are requested at the repository's SMALL_SIZE and LARGE_SIZE.
 * When it is false they are requested with a null size. Both bitmaps are returned with the
 * config's server time and color schema.
 */
package app.calendar5

import app.mapper2.toSession as toWidgetConfig
import environment.getLanguage
import app.nintendo.model.CharacterType
import app.widget2.CalendarWidgetAsset

class LoadBitmapBlock(
    private val owner: WidgetContentsRepository,
    private val characterType: CharacterType,
    private val resize: Boolean,
) {
    suspend operator fun invoke(): CalendarWidgetAsset {
        val widgetConfig = owner.widgetsApi
            .getConfigWithTypeNameMapping(
                languageCode = owner.userSettings.getLanguage(),
                timeZoneId = owner.dateTimeProvider.zoneId.id,
                afterTimeMilliSec = characterType.id.toLong(),
            )
            .toWidgetConfig()

        // The image from mediumImageUrl is requested at SMALL_SIZE, and the image from
        // largeImageUrl is requested at LARGE_SIZE.
        val smallSize = when (resize) {
            true -> WidgetContentsRepository.SMALL_SIZE
            false -> null
        }
        val mediumSize = when (resize) {
            true -> WidgetContentsRepository.LARGE_SIZE
            false -> null
        }

        // The two images are fetched one after the other, not in parallel. smallBitmap becomes
        // mediumImageBitmap in the result.
        val smallBitmap = owner.fetchWidgetImage(
            urlString = widgetConfig.mediumImageUrl,
            size = smallSize,
        )
        val largeBitmap = owner.fetchWidgetImage(
            urlString = widgetConfig.largeImageUrl,
            size = mediumSize,
        )

        return CalendarWidgetAsset(
            largeImageBitmap = largeBitmap,
            mediumImageBitmap = smallBitmap,
            serverTimeMillis = widgetConfig.serverTimeMillisOnFetched,
            colorSchema = widgetConfig.colorSchema,
        )
    }
}
