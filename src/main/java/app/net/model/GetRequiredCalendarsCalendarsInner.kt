/*
 * One entry of a required-calendars response, tying a calendar to its date.
 */
package app.net.model

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.net.model.Calendar as Calendar2

@Serializable
data class GetRequiredCalendarsCalendarsInner(

    @Contextual
    @SerialName(value = "date") val date: LocalDate,

    @SerialName(value = "calendar") val calendar: Calendar2

)
