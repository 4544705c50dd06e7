/*
 * Holds a calendar date as three Long fields serialized under the keys day, month and year.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalendarDate(
  @SerialName("day") val day: Long,
  @SerialName("month") val month: Long,
  @SerialName("year") val year: Long
)
