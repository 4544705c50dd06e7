/*
 * Wraps a single Long value serialized under the key event_time_stamp.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostUserContentImpressions(
  @SerialName("event_time_stamp") val eventTimeStamp: Long
)
