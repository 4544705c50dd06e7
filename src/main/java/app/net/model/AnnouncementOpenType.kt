package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How an announcement opens: in the app's web view (web_view_url) or in the browser (url).
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.AnnouncementOpenType")
enum class AnnouncementOpenType {
    @SerialName("web_view") WEB_VIEW,
    @SerialName("custom_tabs") CUSTOM_TABS,
}
