package app.calendar5

import app.content2.BrowsingHistory
import app.content2.ContentData
import app.content2.News
import app.content2.PersonalizedContentList
import app.nintendo.model.FavoriteIp
import java.time.Instant
import kotlinx.coroutines.flow.Flow

/**
 * The contents repository as the graph hands it out (ContentRepository2 implements it): contents
 * and their read/download state, the movie autoplay setting and the Wi-Fi-only download flag.
 * awaitCompletion clears what it holds.
 */
interface ContentsRepository : Completable {
    /** The Wi-Fi-only flag; while it is unset the stored setting is read. */
    val preferences: Flow<Boolean>

    /** Favourite changes made through this repository. */
    fun getSettingsFlow(): Flow<FavoriteState>

    fun hasPendingDownload(contentId: String): Boolean

    fun addPendingDownload(contentId: String)

    fun setWifiOnly(enabled: Boolean)

    suspend fun loadAccount(): Boolean?

    suspend fun clearCache(): Boolean

    suspend fun updateDownloadState(id: String, enabled: Boolean): Any?

    suspend fun loadPlaylist(listId: String): Any?

    suspend fun updateContentTitle(id: String)

    suspend fun loadContent(id: String): Any?

    /** Reports that the content was seen at [timestamp]. */
    suspend fun saveLastSeen(id: String, timestamp: Instant)

    suspend fun setNotificationsEnabled(enabled: Boolean)

    suspend fun setAutoPlay(enabled: Boolean)

    suspend fun fetchConfig(): Boolean

    /** The home feed from the backend; what is held is replaced by it. */
    suspend fun refreshSession(): PersonalizedContentList

    /** Whether movies play on their own for the current account. */
    suspend fun getCurrentUser(): Boolean

    /** The content with this id, from what is held unless [downloading] asks the backend again. */
    suspend fun setDownloaded(id: String, downloading: Boolean): ContentFetchResult

    suspend fun loadSubscriptions(subscriptionSettings: List<Any>): List<ContentData>

    suspend fun downloadContent(data: ContentData)

    suspend fun fetchSettings(hidden: Boolean, notificationsEnabled: Boolean, filters: FavoriteIp?): News

    suspend fun syncData(forceCacheBust: Boolean, timeline: FavoriteIp?): BrowsingHistory
}
