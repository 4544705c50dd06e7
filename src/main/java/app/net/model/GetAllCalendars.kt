package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.net.model.Calendar as Calendar2

/**
 * Every calendar the user can show, e.g. for the widget's calendar list.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetAllCalendars")
data class GetAllCalendars(
    @SerialName("user_basic_info") val userBasicInfo: UserBasicInfo,
    @SerialName("calendars") val calendars: List<Calendar2>,
)
