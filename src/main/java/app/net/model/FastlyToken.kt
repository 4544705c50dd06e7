/*
 * Pairs a token string with a URL, read from the JSON keys "token" and "url".
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.FastlyToken")
data class FastlyToken(
    @SerialName("token")
    val token: String,
    @SerialName("url")
    val url: String
)
