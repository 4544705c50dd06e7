/*
 * Sets out a lifecycle-aware contract for tracking content feed sessions. It exposes flows of the
 * continuous access session and of each content's impression session, plus suspending calls that
 * assign, load and save those sessions.
 */
package app.calendar5

import analytics.ContinuousAccessSessionId
import androidx.lifecycle.DefaultLifecycleObserver
import app.content2.ContentSection
import draravan.ContentFeedUpdateSession
import draravan.ContentImpressionSession
import kotlinx.coroutines.flow.Flow

interface ScreenViewModelApi : DefaultLifecycleObserver {

    fun observeContinuousAccessSessionId(): Flow<ContinuousAccessSessionId?>

    fun observeItem(contentId: String): Flow<ContentImpressionSession?>

    /**
     * Gives each feed content its impression session, numbered by its section.
     */
    suspend fun saveItems(items: ArrayList<ContentSection>): List<ContentImpressionSession>

    suspend fun handleEvent()

    suspend fun loadSummary(watch: ContentFeedUpdateSession): Boolean

    suspend fun saveSummary(feedUpdateWatch: ContentImpressionSession)
}
