package app.announcement

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import kotlinx.parcelize.Parcelize

/**
 * An announcement page the home tab was asked to open: by a tap on the feed, or by the
 * `home_top?announcement_detail_id=…&announcement_detail_url=…&announcement_detail_browsing_type=…`
 * deep link (notifications build it). [browsingType] is the link's name of how the page opens
 * (WEB_VIEW, NINTENDO_WEB_VIEW, CUSTOM_TABS).
 */
@Parcelize
data class NavigateAnnouncementOrRealEventRequest(
    val id: String,
    val url: String,
    val browsingType: String,
) : Parcelable {

    companion object {
        const val ARG_ID = "announcement_detail_id"
        const val ARG_URL = "announcement_detail_url"
        const val ARG_BROWSING_TYPE = "announcement_detail_browsing_type"

        fun of(announcement: FeedItemData) =
            NavigateAnnouncementOrRealEventRequest(announcement.id, announcement.url, announcement.openType.name)

        /** The request the deep link's arguments carry, or null when it carries none. */
        fun from(savedStateHandle: SavedStateHandle): NavigateAnnouncementOrRealEventRequest? {
            val id = savedStateHandle.get<String>(ARG_ID) ?: return null
            val url = savedStateHandle.get<String>(ARG_URL) ?: return null
            val browsingType = savedStateHandle.get<String>(ARG_BROWSING_TYPE) ?: FeedItemData.OpenType.WEB_VIEW.name
            return NavigateAnnouncementOrRealEventRequest(id, url, browsingType)
        }
    }
}
