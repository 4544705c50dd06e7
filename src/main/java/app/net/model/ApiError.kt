/*
 * Decodes an error body: errorCode and errorType must be present, while errorExtra may be absent
 * and then stays null.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiError(
    @SerialName("error_code") val errorCode: String,
    @SerialName("error_type") val errorType: String,
    @SerialName("error_extra") val errorExtra: ApiErrorExtra? = null,
)
