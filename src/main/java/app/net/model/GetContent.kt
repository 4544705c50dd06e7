/*
 * Holds a decoded content-detail response that combines user info, one UserContent, a list of
 * evaluation entries and optional series info.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only series_info may be missing from the input, since it defaults to null; the other three keys
 * are required for decoding to succeed.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetContent")
data class GetContent(
    @SerialName(value = "user_basic_info") val userBasicInfo: UserBasicInfo,
    @SerialName(value = "user_content") val userContent: UserContent,
    @SerialName(value = "evaluations") val evaluations: kotlin.collections.List<GetContentEvaluationsInner>,
    @SerialName(value = "series_info") val seriesInfo: GetContentSeriesInfo? = null
)
