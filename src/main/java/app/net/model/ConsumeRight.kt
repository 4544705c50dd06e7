/*
 * Pairs a UserBasicInfo with a UserRight; neither property has a default, so decoding fails if
 * either key is absent.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsumeRight(
  @SerialName("user_basic_info") val userBasicInfo: UserBasicInfo,
  @SerialName("user_right") val userRight: UserRight
)
