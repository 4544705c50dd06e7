package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One piece of an event schedule's memo: plain text, a link inside the text, a link on its own
 * line, or a line break. label and open_mode are only sent for links.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.MemoSegment")
data class MemoSegment(
    @SerialName("type") val type: Type,
    @SerialName("value") val value: String? = null,
    @SerialName("label") val label: String? = null,
    @SerialName("open_mode") val openMode: OpenMode? = null,
) {
    @Serializable
    enum class Type {
        @SerialName("plain") PLAIN,
        @SerialName("inline_link") INLINE_LINK,
        @SerialName("independent_link") INDEPENDENT_LINK,
        @SerialName("break_line") BREAK_LINE,
    }

    @Serializable
    enum class OpenMode {
        @SerialName("external_browser") EXTERNAL_BROWSER,
        @SerialName("in_app_browser") IN_APP_BROWSER,
        @SerialName("webview_normal") WEBVIEW_NORMAL,
        @SerialName("webview_fullscreen") WEBVIEW_FULLSCREEN,
    }
}
