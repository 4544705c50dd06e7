/*
 * Serializable response holding the user's basic info and a list of dated calendar entries, each
 * decoded as a GetRequiredCalendarsCalendarsInner.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetRequiredCalendars(
    @SerialName(value = "user_basic_info") val userBasicInfo: UserBasicInfo,

    @SerialName(value = "calendars") val calendars: List<GetRequiredCalendarsCalendarsInner>,

)
