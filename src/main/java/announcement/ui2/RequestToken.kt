/*
 * Serializable message asking for a token under a request id; "requestToken" is its serial name
 * when encoded as a MethodMessage.
 */
package announcement.ui2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("requestToken")
data class RequestToken(val requestId: String) : MethodMessage()
