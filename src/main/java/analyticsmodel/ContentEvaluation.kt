package analyticsmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The evaluation a user gives a content, as the content API numbers it (`evaluation_type`).
 */
@Serializable
data class ContentEvaluation(
    @SerialName("evaluation_type") val evaluationType: Long,
)
