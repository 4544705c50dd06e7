/*
 * Wraps a list of SpotTicket under the JSON key tickets.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.SpotTickets")
data class SpotTickets constructor(@SerialName("tickets") val tickets: List<SpotTicket>)
