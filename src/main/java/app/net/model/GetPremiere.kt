/*
 * Serializable response pairing the user's basic info with a single premiere; both keys are
 * required.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetPremiere (

    @SerialName("user_basic_info"    ) val userBasicInfo    : UserBasicInfo,
    @SerialName("premiere"           ) val premiere         : Premiere
)
