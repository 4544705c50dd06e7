/*
 * Describes one evaluation entry inside a GetContent response: a numeric type, a percent value and
 * a selected flag.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three keys are required, and evaluationType and percent are decoded as Long values.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetContentEvaluationsInner")
data class GetContentEvaluationsInner(
    @SerialName(value = "evaluation_type") val evaluationType: kotlin.Long,
    @SerialName(value = "percent") val percent: kotlin.Long,
    @SerialName(value = "selected") val selected: kotlin.Boolean
)
