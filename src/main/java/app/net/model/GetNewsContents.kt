/*
 * Maps user_basic_info, contents and all_content_ids onto properties; allContentIds is decoded as
 * its own string list, not derived from contents.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetNewsContents")
data class GetNewsContents constructor(
    @SerialName("user_basic_info") val userBasicInfo: UserBasicInfo,
    @SerialName("contents") val contents: List<UserContent>,
    @SerialName("all_content_ids") val allContentIds: List<String>
)
