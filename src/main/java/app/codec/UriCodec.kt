/*
 * Stores a java.net.URI as a string primitive named "URI" for kotlinx.serialization.
 */
package app.codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.net.URI

object UriCodec : KSerializer<URI> {
    private val TYPE: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "URI",
        kind = PrimitiveKind.STRING,
    )

    override val descriptor: SerialDescriptor
        get() = TYPE

    override fun serialize(encoder: Encoder, value: URI) {
        // toASCIIString percent-escapes non-ASCII characters, so a URI holding ü is written and
        // read back in escaped form, not as it was typed.
        encoder.encodeString(value.toASCIIString())
    }

    override fun deserialize(decoder: Decoder): URI {
        // Malformed text makes the constructor throw URISyntaxException.
        return URI(decoder.decodeString())
    }
}
