package app.calendar5

import app.content2.ContentPremiere
import app.content2.News
import app.nintendo.model.CharacterType

interface ResourceSource {
    /**
     * A successful result may still carry null.
     */
    suspend fun fetchItem(): Result<AlarmCarouselUi?>
    suspend fun fetchList(type: CharacterType, includeHidden: Boolean): Result<News>
    suspend fun fetchDetails(type: CharacterType): Result<ContentPremiere>
}
