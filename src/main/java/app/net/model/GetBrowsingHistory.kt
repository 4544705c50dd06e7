/*
 * Holds a decoded browsing-history response: the user's basic info, a list of UserContent entries
 * and a list of content ID strings, all read from snake_case JSON keys.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails with a MissingFieldException if any of the three keys
 * is absent.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetBrowsingHistory")
data class GetBrowsingHistory(
    @SerialName(value = "user_basic_info") val userBasicInfo: UserBasicInfo,
    @SerialName(value = "contents") val contents: kotlin.collections.List<UserContent>,
    @SerialName(value = "all_content_ids") val allContentIds: kotlin.collections.List<kotlin.String>
)
