/*
 * Stores a java.net.URL as a string primitive named "URL" for kotlinx.serialization.
 */
package app.codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.net.URL

object UrlCodec : KSerializer<URL> {
    private val TYPE: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "URL",
        kind = PrimitiveKind.STRING,
    )

    override val descriptor: SerialDescriptor
        get() = TYPE

    override fun serialize(encoder: Encoder, value: URL) {
        // toExternalForm writes the URL's full text form, protocol included, which is the form the
        // URL constructor parses back.
        encoder.encodeString(value.toExternalForm())
    }

    override fun deserialize(decoder: Decoder): URL {
        // Text with no protocol, or with an unknown one, makes the constructor throw
        // MalformedURLException.
        return URL(decoder.decodeString())
    }
}
