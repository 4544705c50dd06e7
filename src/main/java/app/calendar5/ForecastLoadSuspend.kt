/*
 * Builds the content widget's item list on the owner's IO dispatcher. It reads the stored
 * character type once and uses it to fetch personalized contents and the widget color schema in
 * parallel. Contents are mapped to panels, and entries without a panel or an icon URL are dropped.
 * Each remaining icon is fetched concurrently. The result pairs the items with the server time and
 * with the zone ID read when the list is assembled.
 */
package app.calendar5

import app.content2.ContentSection
import app.mapper2.PanelMapper
import app.mapper2.toSession as toWidgetConfig
import app.mapper2.unwrap
import app.nintendo.model.CharacterType
import app.widget2.ContentWidgetItem
import app.widget2.ContentWidgetItemList
import app.widget2.WidgetColorSchema
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import environment.getLanguage

class ForecastLoadSuspend(
    private val owner: WidgetContentsRepository,
) {

    suspend operator fun invoke(): ContentWidgetItemList = withContext(owner.ioDispatcher) {
        val preferences = owner.aquavastPreferencesDataStore.getSkinIpStore().first()
        // Both requests start before either is awaited, so they run at the same time. Because they
        // are children of this scope, a failure in either one fails the whole call.
        val fetchContents = async { fetchContents(preferences) }
        val fetchColorSchema = async { fetchColorSchema(preferences) }
        val (personalizedContents, serverTimeMilliSec) = fetchContents.await()
        val colorSchema = fetchColorSchema.await()

        ContentWidgetItemList(
            items = personalizedContents,
            serverTimeMillis = serverTimeMilliSec,
            zoneIdOnFetched = owner.dateTimeProvider.zoneId,
            colorSchema = colorSchema,
        )
    }

    private suspend fun CoroutineScope.fetchContents(
        preferences: CharacterType,
    ): WidgetContentsRepository.GetContentsResult {
        val languageCode = owner.userSettings.getLanguage()

        // NONE sends no cutoff. Any other type passes its id as the after-time, so an id of 3
        // becomes 3L.
        val afterTimeMillis = when (preferences) {
            CharacterType.NONE -> null
            else -> preferences.id.toLong()
        }

        val response = owner.contentsApi
            .getPersonalizedContentsWithEmptyStringMapping(
                languageCode = languageCode,
                afterTimeMilliSec = afterTimeMillis,
            )
            .unwrap()

        // Server timestamp is in seconds
        val serverTimeMillis = response.userBasicInfo.serverTime * 1000

        val personalizedContents = response.contents
            .mapNotNull {
                // Entries that the panel mapper cannot turn into a panel are skipped instead of
                // failing the list.
                val content = PanelMapper.toPanelFromEntry(it.content) ?: return@mapNotNull null
                ContentSection(
                    content = content,
                    sectionType = ContentSection.SectionType.fromValue(it.sectionType),
                    score = it.score,
                )
            }
            .filter {
                // Sections with a blank icon URL are dropped, so every kept item has an icon to
                // fetch.
                it.content.iconUrl.isNotBlank()
            }

        val contents = personalizedContents
            .map {
                // One async per section fetches all icons at once, and awaitAll returns them in
                // the same order as the sections.
                async {
                    loadImage(it)
                }
            }
            .awaitAll()

        return WidgetContentsRepository.GetContentsResult(
            serverTimesMilliSec = serverTimeMillis,
            items = contents,
        )
    }

    private suspend fun fetchColorSchema(preferences: CharacterType): WidgetColorSchema {
        // Unlike fetchContents, this does not special-case NONE: its id is always sent as the
        // after-time.
        val schema = owner.widgetsApi.getConfigWithTypeNameMapping(
            languageCode = owner.userSettings.getLanguage(),
            timeZoneId = owner.dateTimeProvider.zoneId.id,
            afterTimeMilliSec = preferences.id.toLong(),
        )

        return schema.toWidgetConfig().colorSchema
    }

    private suspend fun loadImage(
        contentSection: ContentSection,
    ): ContentWidgetItem {
        val content = contentSection.content

        // A null size is passed, so no resize is requested for content icons.
        val bitmap = owner.fetchWidgetImage(content.iconUrl, null)

        return ContentWidgetItem(
            content = content,
            iconBitmap = bitmap
        )
    }
}
