/*
 * Holds one personalized-contents entry: a UserContent, its section type read from the
 * section_type key, and a score.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetPersonalizedContentsContentsInner")
data class GetPersonalizedContentsContentsInner(
    val content: UserContent,
    @SerialName("section_type")
    val sectionType: Int,
    val score: Double
)
