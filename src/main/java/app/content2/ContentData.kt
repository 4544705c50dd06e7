package app.content2

import android.os.Parcelable
import java.time.Instant
import kotlinx.parcelize.Parcelize

/**
 * One content of the feed as the app shows it: a panel (thumbnail asset, title, category, tags) and
 * what opening it plays or shows. app.mapper2.PanelMapper builds one variant per content type from
 * the backend's app.net.model.Content; openedAt and browsedAt are instants (the backend sends epoch
 * seconds). Parcelable, as the content widget's tap hands one to OpenContentDetailAction in a Bundle.
 */
sealed class ContentData : Parcelable {
    abstract val id: String
    abstract val panelAsset: ContentPanelAsset
    abstract val titleColor: TitleColor
    abstract val middleText: String
    abstract val isRead: Boolean
    abstract val categoryColor: String
    abstract val category: String
    abstract val title: String
    abstract val iconUrl: String
    abstract val contentGroup: ContentGroup?
    abstract val tags: List<ContentTag>
    abstract val shopInfos: List<ShopInfo>
    abstract val linkEventSchedule: LinkEventSchedule?
    abstract val isFavorite: Boolean
    abstract val panelUrl: String
    abstract val openedAt: Instant
    abstract val isNews: Boolean
    abstract val isReadInNewsPage: Boolean
    abstract val browsedAt: Instant?
    abstract val musicUrl: String?
    abstract val isScreenCaptureAllowed: Boolean
    abstract val isShareable: Boolean
    abstract val shareUrl: String?
    abstract val shareText: String?
    abstract val clippedThumbnailImageUrl: String

    fun id(): String = id

    /** The line shown above the title on the panel; null when there is none. */
    val subtitle: String? get() = middleText.ifBlank { null }

    /** The name of the series (content group) the content belongs to; empty when it has none. */
    val seriesTitle: String get() = contentGroup?.name.orEmpty()

    companion object {
        /**
         * A copy of [content] of the same variant with its read and favourite marks replaced; with
         * neither given it is an equal copy (see updateMatchingContent).
         */
        fun copy(
            content: ContentData,
            isRead: Boolean = content.isRead,
            isFavorite: Boolean = content.isFavorite,
        ): ContentData = when (content) {
            is Movie -> content.copy(isRead = isRead, isFavorite = isFavorite)
            is Image -> content.copy(isRead = isRead, isFavorite = isFavorite)
            is WebView -> content.copy(isRead = isRead, isFavorite = isFavorite)
            is Magazine -> content.copy(isRead = isRead, isFavorite = isFavorite)
        }
    }

    /** Contents that play a movie in the detail screen. */
    interface PlayableContentData {
        val contentId: String
        val url: String
    }

    /** Contents shown in a web view in the detail screen. */
    interface WebViewContentData {
        val contentId: String
        val contentUrl: String
    }

    /**
     * The colour of the panel title. Ids are the backend's title_color; the stand-in backend's seed
     * sends 0 for the plain (white) title, the other ids follow declaration order.
     */
    enum class TitleColor(val id: Int) {
        WHITE(0),
        BLACK(1),
    }

    @Parcelize
    data class Movie(
        override val id: String,
        override val panelAsset: ContentPanelAsset,
        override val titleColor: TitleColor,
        override val middleText: String,
        override val isRead: Boolean,
        override val categoryColor: String,
        override val category: String,
        override val title: String,
        override val iconUrl: String,
        override val contentGroup: ContentGroup?,
        override val tags: List<ContentTag>,
        override val shopInfos: List<ShopInfo>,
        override val linkEventSchedule: LinkEventSchedule?,
        override val isFavorite: Boolean,
        override val panelUrl: String,
        override val openedAt: Instant,
        override val isNews: Boolean,
        override val isReadInNewsPage: Boolean,
        override val browsedAt: Instant?,
        override val musicUrl: String?,
        override val isScreenCaptureAllowed: Boolean,
        override val url: String,
        val isPremiere: Boolean,
        val movieWidth: Long,
        val movieHeight: Long,
        val akamaiHeaderToken: String,
        val rating: Rating?,
        val smgm: SmgmContent?,
        override val isShareable: Boolean,
        override val shareUrl: String?,
        override val shareText: String?,
        override val clippedThumbnailImageUrl: String,
    ) : ContentData(), PlayableContentData {
        override val contentId: String get() = id

        /** Whether the recorded movie stays to be watched (e.g. once its premiere has ended). */
        fun hasArchive(): Boolean = url.isNotBlank()
    }

    @Parcelize
    data class Image(
        override val id: String,
        override val panelAsset: ContentPanelAsset,
        override val titleColor: TitleColor,
        override val middleText: String,
        override val isRead: Boolean,
        override val categoryColor: String,
        override val category: String,
        override val title: String,
        override val iconUrl: String,
        override val contentGroup: ContentGroup?,
        override val tags: List<ContentTag>,
        override val shopInfos: List<ShopInfo>,
        override val linkEventSchedule: LinkEventSchedule?,
        override val isFavorite: Boolean,
        override val panelUrl: String,
        override val openedAt: Instant,
        override val isNews: Boolean,
        override val isReadInNewsPage: Boolean,
        override val browsedAt: Instant?,
        override val musicUrl: String?,
        override val isScreenCaptureAllowed: Boolean,
        val imageUrls: List<String>,
        val imageWidth: Long,
        val imageHeight: Long,
        val rating: Rating?,
        val smgm: SmgmContent?,
        override val isShareable: Boolean,
        override val shareUrl: String?,
        override val shareText: String?,
        override val clippedThumbnailImageUrl: String,
    ) : ContentData()

    @Parcelize
    data class WebView(
        override val id: String,
        override val panelAsset: ContentPanelAsset,
        override val titleColor: TitleColor,
        override val middleText: String,
        override val isRead: Boolean,
        override val categoryColor: String,
        override val category: String,
        override val title: String,
        override val iconUrl: String,
        override val contentGroup: ContentGroup?,
        override val tags: List<ContentTag>,
        override val shopInfos: List<ShopInfo>,
        override val linkEventSchedule: LinkEventSchedule?,
        override val isFavorite: Boolean,
        override val panelUrl: String,
        override val openedAt: Instant,
        override val isNews: Boolean,
        override val isReadInNewsPage: Boolean,
        override val browsedAt: Instant?,
        override val musicUrl: String?,
        override val isScreenCaptureAllowed: Boolean,
        override val contentUrl: String,
        val contentBody: String,
        val submitDataType: Long,
        val webviewMode: WebViewMode,
        val smgmCookieToken: String?,
        override val isShareable: Boolean,
        override val shareUrl: String?,
        override val shareText: String?,
        override val clippedThumbnailImageUrl: String,
    ) : ContentData(), WebViewContentData {
        override val contentId: String get() = id

        /** webview_mode 1 is NORMAL, 2 the in-app account web view (see PanelMapper). */
        enum class WebViewMode {
            NORMAL,
            NINTENDO_WEBVIEW,
        }
    }

    @Parcelize
    data class Magazine(
        override val id: String,
        override val panelAsset: ContentPanelAsset,
        override val titleColor: TitleColor,
        override val middleText: String,
        override val isRead: Boolean,
        override val categoryColor: String,
        override val category: String,
        override val title: String,
        override val iconUrl: String,
        override val contentGroup: ContentGroup?,
        override val tags: List<ContentTag>,
        override val shopInfos: List<ShopInfo>,
        override val linkEventSchedule: LinkEventSchedule?,
        override val isFavorite: Boolean,
        override val panelUrl: String,
        override val openedAt: Instant,
        override val isNews: Boolean,
        override val isReadInNewsPage: Boolean,
        override val browsedAt: Instant?,
        override val musicUrl: String?,
        override val isScreenCaptureAllowed: Boolean,
        val imageUrls: List<String>,
        val imageWidth: Long,
        val imageHeight: Long,
        val isVerticalMagazine: Boolean,
        val rating: Rating?,
        override val isShareable: Boolean,
        override val shareUrl: String?,
        override val shareText: String?,
        override val clippedThumbnailImageUrl: String,
    ) : ContentData()
}
