/*
 * Server time and API version, embedded in the GetPremiere and GetRequiredCalendars responses.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserBasicInfo(
    @SerialName(value = "server_time") val serverTime: Long,

    @SerialName(value = "api_version") val apiVersion: String

)
