package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where a spot ticket leads: a content of the app, a web page, a web page that is given the
 * user's token, or nowhere.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.SpotTicketNavigationType")
enum class SpotTicketNavigationType {
    @SerialName("content") INTERNAL,
    @SerialName("url") EXTERNAL,
    @SerialName("none") NONE,
    @SerialName("url_fullscreen") EXTERNAL_WITH_TOKEN,
}
