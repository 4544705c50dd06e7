/*
 * Describes one ticket as an image string, a SpotTicketNavigationType and a navigation body
 * string, each read from a snake_case key.
 */
package app.net.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.SpotTicket")
data class SpotTicket constructor(
    @SerialName("ticket_image") val ticketImage: String,
    @SerialName("navigation_type") val navigationType: SpotTicketNavigationType,
    @SerialName("navigation_body") val navigationBody: String
)
