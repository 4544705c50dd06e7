/*
 * Incoming message asking for initial data, decoded when "method" is getInitialData.
 */
package announcement.ui2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("getInitialData")
data class InitialData(val requestId: String) : MethodMessage()
