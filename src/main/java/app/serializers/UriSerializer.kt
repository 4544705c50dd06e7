/*
 * Serializes a java.net.URI as its string form and parses it back with the URI constructor.
 */
package app.serializers

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import java.net.URI

object UriSerializer : KSerializer<URI> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "java.net.URI",
            PrimitiveKind.STRING
        )

    override fun serialize(
        encoder: Encoder,
        value: URI
    ) {
        encoder.encodeString(value.toString())
    }

    /**
     * The URI constructor throws URISyntaxException for an invalid string, so malformed input
     * makes decoding fail instead of producing null.
     */
    override fun deserialize(decoder: Decoder): URI {
        return URI(decoder.decodeString())
    }
}
