/*
 * The JSON "method" field picks which subclass an incoming message decodes to.
 */
package announcement.ui2

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("method")
sealed class MethodMessage
