package app.calendar5

import androidx.lifecycle.d_2
import draravan.ContentFeedUpdateSession
import draravan.ContentImpressionSession

internal interface ScreenViewModelApi : d_2 {

    /**
     * These are raw ArrayList<*> lists, so the compiler does not check element types.
     */
    val alphaStore: CachedFlow<ArrayList<*>>

    fun getDecorators(contentId: String): ContentFlow<ArrayList<*>>

    suspend fun putItems(items: ArrayList<*>)

    suspend fun handleEvent()

    suspend fun updateContent(session: ContentFeedUpdateSession)

    suspend fun postImpression(session: ContentImpressionSession)
}
